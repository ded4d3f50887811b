/*
 * Collects a car, a free-text configuration and up to three photos, then asks the presenter to
 * verify the order intent and, on success, forwards everything to CountersignOrderActivity. There
 * are two entry modes: without a "carName" extra, the car comes from a serialized "car" extra;
 * otherwise the name, image, configuration and photos come from separate extras. imgList backs the
 * 3-column grid and may end with an empty "" add slot, while imgFile holds the same photos at the
 * same indices without the slot and is the list sent onward. Remote photo URLs in imgFile are
 * swapped for local file paths by a background download that reports to the main-thread handler.
 */
package hc.wancun.com.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import hc.wancun.com.R;
import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.adapter.ImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.order.VerifyIntentPeresent;
import hc.wancun.com.mvp.iview.order.VerifyIntentView;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.presenterimpl.order.VerifyIntentPeresentImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SelectConfigActivity extends BaseActivity implements VerifyIntentView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.car_icon)
    ImageView carIcon;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.config_et)
    EditText configEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.change_btn)
    ImageView changeBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;

    private ImgConfigAdapter adapter;
    /**
     * imgList is the adapter's display list; imgFile mirrors its photo entries index for index and
     * never contains the "" slot.
     */
    private List<String> imgList = new ArrayList<>(), imgFile = new ArrayList<>();
    private Bundle bundle;
    private NowCarDetail.ExtraBean extraBean;
    /**
     * True while imgList ends with the "" add slot.
     */
    private boolean isShowAdd = true;
    /**
     * Set to 1 in the "car" extra mode and to 0 in the "carName" mode.
     */
    private int tag = 0;
    private VerifyIntentPeresent verifyIntentPeresent;
    private List<String> intentList = new ArrayList<>();
    /**
     * Written by the download thread with the last decoded image.
     */
    private Bitmap bitmap;
    private String carTitle, carImg;
    public static SelectConfigActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_config);
        ButterKnife.bind(this);

        activity = this;

        // The presenter needs attachView before verifyIntent, whose outcome comes back through
        // verifyResult or onError.
        verifyIntentPeresent = new VerifyIntentPeresentImpl(this);
        verifyIntentPeresent.attachView(this);

        textViewTitle.setText("全国寻车");
        imgRight.setImageResource(R.drawable.service_icon);
        okBtn.setText("下一步");

        // Must come before the mode branch, which calls adapter.notifyDataSetChanged. imgList is
        // still empty here, so it leaves imgList as [""] and imgFile empty.
        initRecyclerView();

        if (StringUtils.isEmpty(getIntent().getStringExtra("carName"))) {
            bundle = getIntent().getExtras();
            // Assumes this mode always carries a "car" extra.
            extraBean = (NowCarDetail.ExtraBean) bundle.getSerializable("car");
            carName.setText(extraBean.getModel());
            Glide.with(this)
                    .load(extraBean.getIcon())
                    .into(carIcon);

            tag = 1;
        } else {
            carTitle = getIntent().getStringExtra("carName");
            carImg = getIntent().getStringExtra("carImg");
            carName.setText(carTitle);
            configEt.setText(!StringUtils.isEmpty(getIntent().getStringExtra("config")) ? getIntent().getStringExtra("config") : "");
            if (getIntent().getStringArrayListExtra("img") != null) {
                intentList = getIntent().getStringArrayListExtra("img");

                for (int i = 0; i < intentList.size(); i++) {
                    // Inserting at index 0 reverses the order and keeps the "" slot last: extras
                    // [a, b] give imgList [b, a, ""] and imgFile [b, a].
                    imgList.add(0, intentList.get(i));
                    if (StringUtils.isUrl(intentList.get(i))) {
                        // The URL keeps its place in imgFile. The background download replaces it
                        // with a local file path later, through the handler.
                        imgFile.add(0, intentList.get(i));
                        returnBitMap(intentList.get(i));
                    } else {
                        imgFile.add(0, intentList.get(i));
                    }
                }

                // With three photos, imgList is [c, b, a, ""], so index 3 is the add slot;
                // removing it hides the add button.
                if (imgList.size() > 3) {
                    imgList.remove(3);
                    isShowAdd = false;
                }

                adapter.notifyDataSetChanged();
            }

            Glide.with(this)
                    .load(carImg)
                    .into(carIcon);

            tag = 0;
        }

    }

    private void initRecyclerView() {
        // At startup imgList is empty, so only the first branch applies.
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
        } else if (imgList.size() == 3) {
            imgFile.addAll(imgList);
        }

        // Three columns, matching the three-photo limit.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);

        adapter = new ImgConfigAdapter(imgList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> addPhoto(view, position));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The viewer receives imgFile, which may still hold URLs whose downloads have
                    // not finished, and a position one greater than the tapped index.
                    startActivity(new Intent(SelectConfigActivity.this, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                                    .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(SelectConfigActivity.this).toBundle());

                } else {
                    startActivity(new Intent(SelectConfigActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1));
                }
            }
        });

    }

    private void addPhoto(View view, int position) {
        // A view tag of 0 opens the album picker; any other tag removes the photo at that
        // position.
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {

                            // Fewer than three picks are prepended to both lists, so the slot
                            // stays last.
                            if (result.size() < 3) {
                                for (int i = 0; i < result.size(); i++) {
                                    imgList.add(0, result.get(i).getPath());
                                    imgFile.add(0, result.get(i).getPath());
                                }
                                isShowAdd = true;
                            }

                            // Exactly three picks replace all existing photos, leaving no slot.
                            if (result.size() == 3) {
                                imgList.clear();
                                imgFile.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    imgList.add(result.get(i).getPath());
                                    imgFile.add(result.get(i).getPath());
                                }
                                isShowAdd = false;
                            }

                            // Trims the overflow: two existing photos plus one pick give [n, p1,
                            // p2, ""], and removing index 3 drops the slot.
                            if (imgList.size() > 3) {
                                imgList.remove(3);
                                isShowAdd = false;
                            }

                            adapter.notifyDataSetChanged();
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {

                        }
                    })
                    .start();
        } else {
            // Removes the same index from both lists, which relies on their alignment.
            imgList.remove(position);
            imgFile.remove(position);
            // Restores the add slot once there is room again, at most once because of the
            // isShowAdd check.
            if (imgList.size() < 3 && !isShowAdd) {
                imgList.add("");
                isShowAdd = true;
            }

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back_ll, R.id.img_right_l, R.id.change_btn,
            R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                // Leaving also finishes the SelectCarActivity instance if one is still registered.
                if (SelectCarActivity.activity != null) {
                    SelectCarActivity.activity.finish();
                }
                finish();
                break;
            case R.id.img_right_l:
                ServiceUtil.initService(this, "", "");
                break;
            case R.id.change_btn:
                // Opens the car picker with "find_type" set to "0".
                startActivity(new Intent(this, SelectCarActivity.class)
                        .putExtra("find_type", "0"));
                break;
            case R.id.ok_btn:
                // The result arrives asynchronously in verifyResult.
                verifyIntentPeresent.verifyIntent();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 gets the same handling as the back icon; the method returns false for every
        // key without calling super.
        if (keyCode == 4) {
            if (SelectCarActivity.activity != null) {
                SelectCarActivity.activity.finish();
            }
            finish();
        }
        return false;
    }

    @Override
    public void verifyResult(CheckIntent result) {
        if (!result.isResult()) {
            showToast("当前有未支付订单，请至个人中心-订单完成支付");
        } else {
            Bundle bundle = new Bundle();
            // Uses the same extra test as onCreate to pick where the car name, image and model id
            // come from; modelId defaults to 0 when absent.
            if (StringUtils.isEmpty(getIntent().getStringExtra("carName"))) {
                bundle.putString("carName", extraBean.getBrand() + " " + extraBean.getModel());
                bundle.putString("carImg", extraBean.getIcon());
                bundle.putInt("modelId", extraBean.getModelId());
            } else {
                bundle.putString("carName", carTitle);
                bundle.putString("carImg", carImg);
                bundle.putInt("modelId", getIntent().getIntExtra("modelId", 0));
            }
            bundle.putString("config", configEt.getText().toString());
            // imgFile is sent, so the "" slot is never included, but URLs whose downloads are
            // still running are sent as they are.
            bundle.putStringArrayList("imgList", (ArrayList<String>) imgFile);
            startActivity(new Intent(this, CountersignOrderActivity.class)
                    .putExtras(bundle));
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        // Lets the presenter release its resources along with this screen.
        verifyIntentPeresent.onDestroy();
        super.onDestroy();
    }

    /**
     * Starts one thread per URL and returns at once with the current bitmap field, which is
     * whatever an earlier download left there, or null; the caller ignores the return value.
     */
    private Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The local variable goes into the message, not the shared field, so each
                    // message carries its own image even when several downloads overlap.
                    Bitmap loaded = BitmapFactory.decodeStream(is);
                    bitmap = loaded;
                    is.close();

                    // Handled on the main thread, where the bitmap is saved to a file and its path
                    // replaces the URL in imgFile.
                    handler.obtainMessage(1, new Object[]{url, loaded}).sendToTarget();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }


    /**
     * Built during activity construction on the main thread, so handleMessage runs there and can
     * change imgFile without racing the UI code.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Object[] data = (Object[]) msg.obj;
                // indexOf finds the first entry equal to the URL. If the user removed that photo
                // first, it returns -1 and nothing changes. With duplicate URLs, each message
                // replaces the next remaining copy.
                int index = imgFile.indexOf(data[0]);
                if (index >= 0) {
                    imgFile.set(index, FileUitls.getFile((Bitmap) data[1]).getPath());
                }
            }
        }
    };
}
