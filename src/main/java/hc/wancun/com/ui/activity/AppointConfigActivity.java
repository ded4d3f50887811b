/*
 * Collects a car-finding request (region, store, salesperson, phone, price, notes and two
 * three-column image grids) and passes it to the order-creation screen. onCreate fills the form
 * either from a serialized car object or from prefilled extras. In the prefilled case it downloads
 * remote images on worker threads, and the main-thread handler uses the results to patch the image
 * lists. Each grid keeps two index-aligned lists: one feeds the adapter and may end with an empty
 * add slot, the other holds the same images without the slot and is what gets sent on. The region
 * field and the next button each call a presenter, and their callbacks come back into this
 * activity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Album;

import hc.wancun.com.R;
import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.adapter.ImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.AppointVerifyPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.iview.findcar.AppointVerifyView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.presenterimpl.findcar.AppointVerifyPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;


/**
 * Implements both presenter view interfaces, so the two presenters built in onCreate report back
 * into getAreasSuccess, verifySuccess and onError on this instance.
 */
public class AppointConfigActivity extends BaseActivity implements AppointVerifyView, GetAddressVIew {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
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
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.store_name_et)
    EditText storeNameEt;
    @BindView(R.id.sale_name_et)
    EditText saleNameEt;
    @BindView(R.id.sale_phone_et)
    EditText salePhoneEt;
    @BindView(R.id.car_money_title)
    TextView carMoneyTitle;
    @BindView(R.id.car_money_et)
    EditText carMoneyEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.config_et)
    EditText configEt;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.change_btn)
    ImageView changeBtn;
    @BindView(R.id.contentView)
    ConstraintLayout contentView;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    /**
     * This is set in onCreate so other screens can reach the live instance. onDestroy clears it.
     */
    public static AppointConfigActivity activity;
    /**
     * Grid source for the first section: local paths, remote URLs, or the empty add slot at the
     * end. For every real image, index i here matches index i in imgFile.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Upload list for the first section, sent to the photo viewer and to the next screen, so it
     * must never hold the add slot.
     */
    private List<String> imgFile = new ArrayList<>();
    /**
     * Same pair for the second section, patched by handler messages 2 and 4 instead of 1 and 3.
     */
    private List<String> imgList2 = new ArrayList<>();
    private List<String> imgFile2 = new ArrayList<>();
    private Bundle bundle;
    private NowCarDetail.ExtraBean extraBean;
    private ImgConfigAdapter adapter, adapter2;
    private AppointVerifyPresenter appointVerifyPresenter;
    /**
     * True while the matching grid list ends with the add slot. The removal paths check it so that
     * deleting an image does not append a second slot.
     */
    private boolean isShowAdd = true, isShowAdd2 = true;
    private String carTitle, carImg;
    /**
     * Records which branch onCreate took: 1 for a serialized car, 0 for prefilled extras.
     */
    private int tag = 0;
    /**
     * Extras lists as received. onCreate walks them front to back and prepends each item, so the
     * grids show them in reverse order.
     */
    private List<String> intentList1 = new ArrayList<>();
    private List<String> intentList2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_config);
        ButterKnife.bind(this);
        this.activity = this;
        // Both presenters are attached before any click can reach onViewClicked, which calls them
        // without null checks.
        this.appointVerifyPresenter = new AppointVerifyPresenterImpl(this);
        this.appointVerifyPresenter.attachView(this);
        this.getAreasPresenter = new GetAreasPresenterImpl(this);
        this.getAreasPresenter.attachView(this);
        this.textViewTitle.setText("指定寻车");
        this.imgRight.setImageResource(R.drawable.service_icon);
        this.okBtn.setText("下一步");
        // Runs before the extras are read, so both grid lists are still empty and each gets only
        // its add slot; the loops below prepend in front of that slot.
        initRecyclerView();
        // 0 是立即下单 1是 指定找车
        if (StringUtils.isEmpty(getIntent().getStringExtra("carName"))) {
            // 指定找车
            bundle = getIntent().getExtras();
            // This branch requires a "car" extra holding a NowCarDetail.ExtraBean; verifySuccess
            // reads extraBean again when building the next screen's bundle.
            extraBean = (NowCarDetail.ExtraBean) bundle.getSerializable("car");
            carName.setText(extraBean.getModel());
            Glide.with(this).load(extraBean.getIcon()).into(carIcon);
            tag = 1;
        } else {
            //立即下单
            Intent intent = getIntent();
            carTitle = intent.getStringExtra("carName");
            carImg = intent.getStringExtra("carImg");
            carName.setText(carTitle);
            addrTv.setText(intent.getStringExtra("addr"));
            storeNameEt.setText(intent.getStringExtra("store"));
            saleNameEt.setText(intent.getStringExtra("sale"));
            salePhoneEt.setText(intent.getStringExtra("sale_phone"));
            carMoneyEt.setText(intent.getStringExtra("price"));
            configEt.setText(intent.getStringExtra("other"));

            // Example: price_img [a, b] gives imgList [b, a, ""] and imgFile [b, a], still
            // index-aligned because both lists take each item at position 0.
            if (intent.getStringArrayListExtra("price_img") != null) {
                intentList1 = getIntent().getStringArrayListExtra("price_img");

                for (int i = 0; i < intentList1.size(); i++) {
                    imgList.add(0, intentList1.get(i));
                    // 动态判断 url还是字符串
                    if (StringUtils.isUrl(intentList1.get(i))) {
                        // Remote entries keep their URL in imgFile, at the same position as in
                        // imgList, until their download finishes. Handler message 1 then swaps in
                        // the saved file path, and message 3 drops the entry if the download fails.
                        imgFile.add(0, intentList1.get(i));
                        // Starts a background download; the grid already shows the URL, and only
                        // imgFile is patched when the file is saved.
                        returnBitMap(intentList1.get(i));
                    } else {
                        imgFile.add(0, intentList1.get(i));
                    }
                }
                // Three prefilled images leave no room for the add slot.
                if (imgList.size() > 3) {
                    imgList.remove(imgList.size() - 1);
                    isShowAdd = false;
                }
                adapter.notifyDataSetChanged();
            }
            // Same prepend pattern for config_img, with downloads reported through handler
            // messages 2 and 4.
            if (intent.getStringArrayListExtra("config_img") != null) {
                intentList2 = getIntent().getStringArrayListExtra("config_img");
                for (int i = 0; i < intentList2.size(); i++) {
                    imgList2.add(0, intentList2.get(i));
                    if (StringUtils.isUrl(intentList2.get(i))) {
                        imgFile2.add(0, intentList2.get(i));
                        returnBitMap2(intentList2.get(i));
                    } else {
                        imgFile2.add(0, intentList2.get(i));
                    }
                }
                adapter2.notifyDataSetChanged();
            }

            Glide.with(this).load(carImg).into(carIcon);
            // The car picture comes from the "carImg" extra in this mode, not from a serialized
            // object.
            tag = 0;
        }

        // Each edit to the salesperson phone is passed to EditTextInputUtils.phoneNumberFormat
        // along with the changed range.
        salePhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextInputUtils.phoneNumberFormat(salePhoneEt, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static reference, so only this instance's
        // own entry is cleared.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * imgList feeds the grid and carries a trailing "" add slot while it has fewer than three
     * entries. imgFile holds the same images without the slot (a remote one by its URL until its
     * download is saved). With three entries there is no slot.
     */
    private void initRecyclerView() {
        // From onCreate the lists are empty, so the first branch is taken and each list ends up
        // holding just "".
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
        } else {
            if (imgList.size() == 3) {
                imgFile.addAll(imgList);
            }
        }

        if (imgList2.size() < 3) {
            imgFile2.addAll(imgList2);
            imgList2.add("");
        } else {
            if (imgList2.size() == 3) {
                imgFile2.addAll(imgList2);
            }
        }

        // Three columns fit a full section of three images, or up to two images plus the add slot,
        // on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ImgConfigAdapter(imgList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            addPhoto(view, position);
        });
        // Tapping an image opens the viewer with imgFile, the slot-free list, and the tapped
        // position plus one.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ActivityOptions.makeSceneTransitionAnimation exists only from Lollipop on, so
                // older devices start the viewer without a transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(new Intent(AppointConfigActivity.this,
                                    PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                                    .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(AppointConfigActivity.this).toBundle());
                } else {
                    startActivity(new Intent(AppointConfigActivity.this,
                            PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1));
                }
            }
        });


        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        recyclerView2.setLayoutManager(gridLayoutManager2);
        adapter2 = new ImgConfigAdapter(imgList2, this);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemChildClickListener((adapter1, view, position) -> {
            addPhoto2(view, position);
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(new Intent(AppointConfigActivity.this,
                                    PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgFile2)
                                    .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(AppointConfigActivity.this).toBundle());
                } else {
                    startActivity(new Intent(AppointConfigActivity.this,
                            PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile2)
                            .putExtra("position", position + 1));
                }
            }
        });
    }

    private void addPhoto(View view, int position) {
        // A tag of 0 opens the album picker. Any other tag removes the entry at the tapped
        // position.
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(result -> {
                                // Fewer than three picks are prepended, so the add slot stays last
                                // and both lists stay aligned.
                                if (result.size() < 3) {
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList.add(0, result.get(i).getPath());
                                        imgFile.add(0, result.get(i).getPath());
                                    }
                                    isShowAdd = true;
                                }
                                // Exactly three picks replace both lists outright, which also
                                // drops the add slot.
                                if (result.size() == 3) {

                                    imgList.clear();
                                    imgFile.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList.add(result.get(i).getPath());
                                        imgFile.add(result.get(i).getPath());
                                    }
                                    isShowAdd = false;
                                }

                                // Example: [x, ""] plus two picks becomes [p2, p1, x, ""]. Index 3
                                // is then the slot, and removing it leaves three images with no
                                // slot.
                                if (imgList.size() > 3) {
                                    imgList.remove(3);
                                    isShowAdd = false;
                                }
                                adapter.notifyDataSetChanged();

                            }
                    )
                    .onCancel(result -> {
                    })
                    .start();

        } else {
            // The slot is always last, so a real image's position is the same in imgList and
            // imgFile and both removals hit the same image.
            imgList.remove(position);
            imgFile.remove(position);
            // If the grid was full with no slot, removing one image brings back the slot so more
            // can be added.
            if (imgList.size() < 3 && !isShowAdd) {
                imgList.add("");
                isShowAdd = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void addPhoto2(View view, int position) {
        // Mirrors addPhoto for the second section, using imgList2, imgFile2, adapter2 and
        // isShowAdd2.
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList2.size() - 1))
                    .onResult(result -> {
                                if (result.size() < 3) {
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList2.add(0, result.get(i).getPath());
                                        imgFile2.add(0, result.get(i).getPath());
                                    }
                                    isShowAdd2 = true;
                                }
                                if (result.size() == 3) {
                                    imgList2.clear();
                                    imgFile2.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList2.add(result.get(i).getPath());
                                        imgFile2.add(result.get(i).getPath());
                                    }
                                    isShowAdd2 = false;
                                }


                                if (imgList2.size() > 3) {
                                    imgList2.remove(3);
                                    isShowAdd2 = false;
                                }

                                adapter2.notifyDataSetChanged();

                            }
                    )
                    .onCancel(result -> {
                    })
                    .start();
        } else {
            imgList2.remove(position);
            imgFile2.remove(position);
            if (imgList2.size() < 3 && !isShowAdd2) {
                imgList2.add("");
                isShowAdd2 = true;
            }
            adapter2.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.change_btn, R.id.img_back_ll, R.id.img_right_l, R.id.addr_tv, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addr_tv:
                // The area data comes back through getAreasSuccess, which builds and shows the
                // region picker.
                getAreasPresenter.getAreas();
                break;
            case R.id.change_btn:
                startActivity(new Intent(this, SelectCarActivity.class)
                        .putExtra("find_type", "1"));
                break;
            // Back closes the selection screen too, through its static instance, if that screen is
            // still live.
            case R.id.img_back_ll:
                // 关闭上一层Activity
                if (SelectCarActivity.activity != null)
                    SelectCarActivity.activity.finish();
                finish();
                break;
            case R.id.img_right_l:
                // Opens the customer service entry with empty arguments.
                ServiceUtil.initService(this, "", "");
                break;
            case R.id.ok_btn:
                // Only the region is required here; the store, salesperson, price and image fields
                // pass through unchecked.
                if (StringUtils.isEmpty(addrTv.getText().toString())) {
                    ToastUtils.toast(this, " 请选择寻车地区");
                    return;
                }

                // The result comes back through verifySuccess, which decides whether the next
                // screen opens.
                appointVerifyPresenter.appointVerify(false);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also closes the selection screen through its static instance, if that
        // screen is still live. The method returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SelectCarActivity.activity != null)
                SelectCarActivity.activity.finish();
            finish();

        }
        return false;
    }

    /**
     * Presenter errors leave the screen unchanged, with no toast and no state reset.
     */
    @Override
    public void onError() {

    }

    /**
     * Each field holds the most recently decoded download for its section and is written from a
     * worker thread.
     */
    private Bitmap bitmap, bitmap2;

    /**
     * Downloads one first-section image on a new thread. The result reaches the lists only through
     * handler message 1, or message 3 on an I/O failure, not through the returned field value.
     */
    private Bitmap returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The image is decoded on the worker thread. The message carries the bitmap as
                    // obj and the URL in its data bundle, which the handler uses to find the
                    // entry.
                    Bitmap result = BitmapFactory.decodeStream(is);
                    bitmap = result;
                    is.close();
                    Message msg = handler.obtainMessage(1, result);
                    msg.getData().putString("url", url);
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the URL itself is the message object, so the handler can find and
                    // drop the matching entry.
                    handler.obtainMessage(3, url).sendToTarget();
                }

            }
        }).start();

        return bitmap;
    }


    /**
     * Same download flow for the second section, reporting through messages 2 and 4.
     */
    private Bitmap returnBitMap2(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap result = BitmapFactory.decodeStream(is);
                    bitmap2 = result;
                    is.close();
                    Message msg = handler.obtainMessage(2, result);
                    msg.getData().putString("url", url);
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.obtainMessage(4, url).sendToTarget();
                }

            }
        }).start();

        return bitmap2;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // indexOf finds the first match. With a duplicate URL, the first message
                    // replaces the first copy and the next message then finds the second.
                    int index = imgFile.indexOf(msg.getData().getString("url"));
                    if (index >= 0) {
                        // Swaps the URL for the path of the saved file. imgList keeps the URL for
                        // display, so the grid does not need a refresh.
                        imgFile.set(index, FileUitls.getFile((Bitmap) msg.obj).getPath());
                    }
                    break;
                case 3:
                    // The entry is removed at the same index from both lists, and the add slot
                    // comes back if the section is no longer full.
                    int failed = imgFile.indexOf((String) msg.obj);
                    if (failed >= 0) {
                        imgFile.remove(failed);
                        imgList.remove(failed);
                        if (imgList.size() < 3 && !isShowAdd) {
                            imgList.add("");
                            isShowAdd = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    // Second-section counterpart of message 1.
                    int index2 = imgFile2.indexOf(msg.getData().getString("url"));
                    if (index2 >= 0) {
                        imgFile2.set(index2, FileUitls.getFile((Bitmap) msg.obj).getPath());
                    }
                    break;
                case 4:
                    // Second-section counterpart of message 3.
                    int failed2 = imgFile2.indexOf((String) msg.obj);
                    if (failed2 >= 0) {
                        imgFile2.remove(failed2);
                        imgList2.remove(failed2);
                        if (imgList2.size() < 3 && !isShowAdd2) {
                            imgList2.add("");
                            isShowAdd2 = true;
                        }
                        adapter2.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    /**
     * ------------------------------------------------------------------------------------------------------------------------------
     *
     * @param areas M V P的接口回调
     */

    private GetAreasPresenter getAreasPresenter;
    /**
     * province and city are set by the picker callback; the address text is rebuilt from them.
     */
    private String province, city, district;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Rebuilds the picker data from scratch on every response, so tapping the region field again
     * does not stack duplicate entries.
     */
    @Override
    public void getAreasSuccess(Areas areas) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Cities and counties are indexed by province position i and city position j, so
        // getCity().get(i) and getCounty().get(i).get(j) must exist for each province and city
        // listed.
        for (int i = 0; i < areas.getProvince().size(); i++) {
            List<String> optionsItems2 = new ArrayList<>();
            List<List<String>> list = new ArrayList<>();

            for (int j = 0; j < areas.getCity().get(i).size(); j++) {
                optionsItems2.add(areas.getCity().get(i).get(j));
                List<String> optionsItems3 = new ArrayList<>();
                for (int q = 0; q < areas.getCounty().get(i).get(j).size(); q++) {
                    optionsItems3.add(areas.getCounty().get(i).get(j).get(q));
                }
                list.add(optionsItems3);
            }

            options1Items.add(areas.getProvince().get(i));
            options2Items.add(optionsItems2);
            options3Items.add(list);

        }


        // The picker is attached to contentView and writes its choice straight into the region
        // field.
        OptionsPickerView<String> pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
        {
            //返回的分别是三个级别的选中位置
            province = options1Items.get(options1);
            // Example: options1 = 1 and option2 = 0 pick the second province and its first city,
            // and the field shows them joined by one space.
            city = options2Items.get(options1).get(option2);
            addrTv.setText(province + " " + city);

        })
                .setCancelColor(getResources().getColor(R.color.btn_black))
                .setSubmitColor(getResources().getColor(R.color.btn_black))
                .setDecorView(contentView)
                .build();

        // Only the province and city lists go to setPicker, so the callback's third index is not
        // read.
        pvNoLinkOptions.setPicker(options1Items, options2Items);
        pvNoLinkOptions.show();
    }

    @Override
     public void verifySuccess(CheckIntent checkIntent) {
        // A false result shows a toast and keeps the user on this screen.
        if (!checkIntent.isResult()) {
            showToast("当前有未支付订单，请至个人中心-订单完成支付");
        } else {
            Bundle bundle = new Bundle();
            // Uses the same "carName" test as onCreate, so car details come from whichever source
            // that branch filled.
            if (StringUtils.isEmpty(getIntent().getStringExtra("carName"))) {
                bundle.putString("carName", extraBean.getBrand() + " " + extraBean.getModel());
                bundle.putString("carImg", extraBean.getIcon());
                bundle.putInt("modelId", extraBean.getModelId());
            } else {
                bundle.putString("carName", carTitle);
                bundle.putString("carImg", carImg);
                // If no "modelId" extra is present, the model id sent on is 0.
                bundle.putInt("modelId", getIntent().getIntExtra("modelId", 0));
            }
            // These outgoing keys differ from some incoming ones; for example, the phone arrives
            // as "sale_phone" and leaves as "salePhone".
            bundle.putString("addr", addrTv.getText().toString());
            bundle.putString("store", storeNameEt.getText().toString());
            bundle.putString("sale", saleNameEt.getText().toString());
            bundle.putString("salePhone", salePhoneEt.getText().toString());
            bundle.putString("price", carMoneyEt.getText().toString());
            bundle.putString("addr", addrTv.getText().toString());
            bundle.putString("config", configEt.getText().toString());
            // imgFile is created as an ArrayList and never reassigned, so the cast holds. It
            // carries the paths without the add slot.
            bundle.putStringArrayList("imgList", (ArrayList<String>) imgFile);
            // Both image extras carry the slot-free lists, with any completed downloads already
            // swapped to local file paths.
            bundle.putStringArrayList("imgList2", (ArrayList<String>) imgFile2);

            startActivity(new Intent(this, CreateAppointOrderActivity.class)
                    .putExtras(bundle));
        }


    }
}
