/*
 * Shows the bank-transfer details for one payment stage of an order and lets the user attach up to
 * three receipt images and upload them. onCreate reads orderId and an int type from the intent,
 * attaches three presenters and requests payment info. getPayInfoSuccess then picks the entry for
 * that type, fills the views, sets orderStatus and starts a once-per-second countdown. Pressing
 * the confirm button sends the chosen files as multipart parts, uploadSuccess asks for the order
 * update, and updateOrderSuccess opens ResultActivity. imgList feeds the grid and may end with an
 * empty placeholder tile, while imgFile holds only the real paths in the same order.
 */
package hc.wancun.com.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Album;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.ImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.order.PayInfoPersenter;
import hc.wancun.com.mvp.ipresenter.order.UpdateOrderPresenter;
import hc.wancun.com.mvp.ipresenter.order.UploadPayInfoPresenter;
import hc.wancun.com.mvp.iview.order.PayInfoView;
import hc.wancun.com.mvp.iview.order.UpdateOrderView;
import hc.wancun.com.mvp.iview.order.UploadPayInfoView;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.mvp.presenterimpl.order.PayInfoPersenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UpdateOrderPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UploadPayInfoPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传凭证页面
 */
public class UploadPayImgActivity extends BaseActivity implements PayInfoView, UploadPayInfoView, UpdateOrderView {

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
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.pay_name_tv)
    TextView payNameTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.copy_user_name)
    TextView copyUserName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.copy_account)
    TextView copyAccount;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.copy_bank_name)
    TextView copyBankName;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    private ImgConfigAdapter adapter;
    /**
     * Backing list of the grid adapter. Real image paths come first and, while fewer than three
     * are chosen, an empty string is kept last as the add tile, so indices line up with imgFile.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Holds only real file paths; the confirm button uploads them and the photo viewer shows them.
     * Its size stays 0 until the user picks an image.
     */
    private List<String> imgFile = new ArrayList<>();
    /**
     * True while the empty add tile sits at the end of imgList; checked on removal so a removal
     * does not append a second placeholder.
     */
    private boolean isShowAdd = true;

    private PayInfoPersenter payInfoPersenter;
    private UploadPayInfoPresenter uploadPayInfoPresenter;
    private UpdateOrderPresenter updateOrderPresenter;

    /**
     * Set by getPayInfoSuccess; while null the copy buttons do nothing.
     */
    private PayInfo payInfo;
    private String orderId;
    private int type;//0小定金，1大定金，2尾款，3服务，4定金
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only if it
     * still points to this instance, so an older instance being destroyed does not wipe a newer
     * one that replaced it.
     */
    public static UploadPayImgActivity activity;
    /**
     * Stays null until payment info arrives, and the confirm button does nothing while it is null.
     * The same string is sent as the upload's type part and to updateOrder.
     */
    private String orderStatus;//支付状态：small/large/final/service/deposit

    /**
     * Remaining time from the selected PayInfo, decremented by one on each run of the runnable.
     */
    private long time;//倒计时
    private Handler handler = new Handler();//处理倒计时
    /**
     * Countdown tick: shows the formatted remaining time, decrements it and reposts itself 1000 ms
     * later. At 0 or below it shows the timeout text and stops reposting, and once timeTv has been
     * cleared it removes itself. Example: with time 2 the runs show 2, then 1, then the timeout
     * text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //更新时间
            if (timeTv != null && time <= 0) {
                timeTv.setText("已超时");
            } else if (timeTv != null) {
                timeTv.setText(TimeUtil.formatLongToTimeStr(time));
                time--;
                //每秒减1
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pay_img);
        ButterKnife.bind(this);
        okBtn.setText("确定上传");
        // orderId is needed by getPayInfo and is later sent in the upload and update calls; type
        // defaults to 0 when the extra is absent.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);

        payInfoPersenter = new PayInfoPersenterImpl(this);
        payInfoPersenter.attachView(this);
        // Asynchronous; the result arrives in getPayInfoSuccess, which fills the views and sets
        // orderStatus.
        payInfoPersenter.getPayInfo(orderId);//获取数据

        uploadPayInfoPresenter = new UploadPayInfoPresenterImpl(this);
        uploadPayInfoPresenter.attachView(this);

        updateOrderPresenter = new UpdateOrderPresenterImpl(this);
        updateOrderPresenter.attachView(this);

        activity = this;

        // Runs with imgList still empty, so the grid starts with just the single add tile.
        initRecyclerView();
    }

    private void initRecyclerView() {

        // At start-up the lists are empty, so the first branch copies nothing into imgFile and
        // appends one empty placeholder.
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
        } else if (imgList.size() == 3) {
            imgFile.addAll(imgList);
        }
        // Three columns match the three-image limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ImgConfigAdapter(imgList, this);
        recyclerView.setAdapter(adapter);
        // Child-view clicks go to addPhoto, which reads the view's tag to choose between adding
        // and removing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> addPhoto(view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Opens the viewer on imgFile with a 1-based position. The cast holds because
                    // imgFile is created as an ArrayList, and the scene transition is only used
                    // where the platform supports it.
                    startActivity(new Intent(UploadPayImgActivity.this, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                                    .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(UploadPayImgActivity.this).toBundle());
                } else {
                    startActivity(new Intent(UploadPayImgActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1));

                }
            }
        });

    }

    private void addPhoto(View view, int position) {

        // A tag of 0 opens the picker; any other tag removes the image at position. The tag is set
        // outside this class, so it must be an Integer or the cast fails.
        int tag = (int) view.getTag();
        if (tag == 0) {

            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(result -> {
                        // Fewer than three picks are inserted at index 0 one by one, so they land
                        // in reverse pick order ahead of the existing images and the placeholder
                        // stays last.
                        if (result.size() < 3) {
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(0, result.get(i).getPath());
                                imgFile.add(0, result.get(i).getPath());
                            }
                            isShowAdd = true;
                        }
                        // Three picks replace all previous images and drop the placeholder.
                        if (result.size() == 3) {
                            imgList.clear();
                            imgFile.clear();
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(result.get(i).getPath());
                                imgFile.add(result.get(i).getPath());
                            }
                            isShowAdd = false;
                        }
                        // Trims the entry at index 3 when earlier images plus new picks overflow.
                        // Example: two images plus the add tile, pick one, gives size 4, and the
                        // add tile at index 3 is removed.
                        if (imgList.size() > 3) {
                            imgList.remove(3);
                            isShowAdd = false;
                        }
                        adapter.notifyDataSetChanged();
                    })
                    .onCancel(result -> {

                    })
                    .start();

        } else {
            // position indexes both lists alike because the placeholder, when present, is always
            // last.
            imgList.remove(position);
            imgFile.remove(position);
            // Example: three images and no add tile; removing one leaves two, so the placeholder
            // is appended again.
            if (imgList.size() < 3) {
                if (!isShowAdd) {
                    imgList.add("");
                    isShowAdd = true;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }


    @OnClick({R.id.img_back_ll, R.id.copy_user_name, R.id.copy_account, R.id.copy_bank_name, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.copy_user_name:
                if (payInfo == null) break;
                StringUtils.copyInfo(this, payInfo.getName(), null);
                break;
            case R.id.copy_account:
                if (payInfo == null) break;
                StringUtils.copyInfo(this, payInfo.getAccount(), null);
                break;
            case R.id.copy_bank_name:
                if (payInfo == null) break;
                StringUtils.copyInfo(this, payInfo.getBank(), null);
                break;
            case R.id.ok_btn:
                // imgFile never contains the placeholder, so this counts real images only.
                if (imgFile.size() == 0) {
                    showToast("请上传凭证");
                    return;
                }
                // Pay info has not loaded yet, so there is no stage string to send and the click
                // is ignored.
                if (orderStatus == null) {
                    return;
                }
                // Each file becomes a part under the same uploadFile key with its own file name,
                // so all images go in one request.
                parts = new MultipartBody.Part[imgFile.size()];
                for (int i = 0; i < imgFile.size(); i++) {
                    File file = new File(imgFile.get(i));
                    // 创建RequestBody，用于封装构建RequestBody
                    RequestBody picRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // MultipartBody.Part  和后端约定好Key，这里的partName是用uploadFile
                    MultipartBody.Part picPart = MultipartBody.Part.createFormData("uploadFile", file.getName(), picRequestBody);
                    parts[i] = picPart;
                }
                RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                RequestBody order_id = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                // This local name shadows the int type field; it carries the orderStatus string
                // (for example small), not the number.
                RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
                // On success, the flow continues in uploadSuccess.
                uploadPayInfoPresenter.uploadPayInfo(parts, token, order_id, type);
                break;
        }

    }

    /**
     * Rebuilt on every confirm press and only read in onViewClicked.
     */
    private MultipartBody.Part[] parts;


    @Override
    public void onError() {

    }

    @Override
    public void getPayInfoSuccess(List<PayInfo> list) {
        // Stages 0 and 4 read the first list entry and stage 1 reads the second, so the list must
        // hold at least that many entries. Stages 2 and 3 search by the entry's type text instead.
        switch (type) {
            case 0:
                time = list.get(0).getLeftTime();
                textViewTitle.setText("上传小定金凭证");
                orderStatus = "small";
                payInfo = list.get(0);
                payNameTv.setText(payInfo.getType());
                payMoneyTv.setText("¥" + StringUtils.formatPrice(payInfo.getAmount()));
                userName.setText(payInfo.getName());
                account.setText(payInfo.getAccount());
                bankName.setText(payInfo.getBank());
                // A remaining time of zero or less shows the timeout text at once without starting
                // the countdown.
                if (time <= 0) {
                    timeTv.setText("已超时");
                } else {
                    handler.post(runnable);
                }
                break;
            case 1:
                time = list.get(1).getLeftTime();
                textViewTitle.setText("上传大定金凭证");
                orderStatus = "large";
                payInfo = list.get(1);
                payNameTv.setText(payInfo.getType());
                payMoneyTv.setText("¥" + StringUtils.formatPrice(payInfo.getAmount()));
                userName.setText(payInfo.getName());
                account.setText(payInfo.getAccount());
                bankName.setText(payInfo.getBank());
                if (time <= 0) {
                    timeTv.setText("已超时");
                } else {
                    handler.post(runnable);
                }
                break;
            case 2:
                // If no entry matches, payInfo stays null and time keeps its previous value (0 on
                // first load), so the timeout text shows and the copy buttons stay inert. If
                // several entries match, the last one wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType().equals("尾款")) {
                        time = list.get(i).getLeftTime();
                        payInfo = list.get(i);
                        payNameTv.setText(payInfo.getType());
                        payMoneyTv.setText("¥" + StringUtils.formatPrice(payInfo.getAmount()));
                        userName.setText(payInfo.getName());
                        account.setText(payInfo.getAccount());
                        bankName.setText(payInfo.getBank());
                    }
                }
                textViewTitle.setText("上传尾款凭证");
                orderStatus = "final";
                if (time <= 0) {
                    timeTv.setText("已超时");
                } else {
                    handler.post(runnable);
                }
                break;
            case 3:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType().equals("附加服务")) {
                        time = list.get(i).getLeftTime();
                        payInfo = list.get(i);
                        payNameTv.setText(payInfo.getType());
                        payMoneyTv.setText("¥" + StringUtils.formatPrice(payInfo.getAmount()));
                        userName.setText(payInfo.getName());
                        account.setText(payInfo.getAccount());
                        bankName.setText(payInfo.getBank());
                    }
                }
                textViewTitle.setText("上传服务凭证");
                orderStatus = "service";
                if (time <= 0) {
                    timeTv.setText("已超时");
                } else {
                    handler.post(runnable);
                }
                break;
            case 4:
                time = list.get(0).getLeftTime();
                textViewTitle.setText("上传定金凭证");
                orderStatus = "deposit";
                payInfo = list.get(0);
                payNameTv.setText(payInfo.getType());
                payMoneyTv.setText("¥" + StringUtils.formatPrice(payInfo.getAmount()));
                userName.setText(payInfo.getName());
                account.setText(payInfo.getAccount());
                bankName.setText(payInfo.getBank());
                if (time <= 0) {
                    timeTv.setText("已超时");
                } else {
                    handler.post(runnable);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁计时器
        handler.removeCallbacks(runnable);
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void uploadSuccess() {
        // The upload is not the last step: the order is then updated with the same stage string,
        // and the result screen opens only in updateOrderSuccess.
        updateOrderPresenter.updateOrder(orderId, orderStatus);
    }

    @Override
    public void updateOrderSuccess() {
        // The type string passed on matches the orderStatus chosen for the same stage, and the
        // caller's tag extra is forwarded unchanged; this screen itself stays open.
        switch (type) {
            case 0:
                startActivity(new Intent(this, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "small").putExtra("tag", getIntent().getStringExtra("tag")));

                break;
            case 1:
                startActivity(new Intent(this, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "large").putExtra("tag", getIntent().getStringExtra("tag")));

                break;
            case 2:
                startActivity(new Intent(this, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "final").putExtra("tag", getIntent().getStringExtra("tag")));

                break;
            case 3:
                startActivity(new Intent(this, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "service").putExtra("tag", getIntent().getStringExtra("tag")));
                break;
            case 4:
                startActivity(new Intent(this, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "deposit").putExtra("tag", getIntent().getStringExtra("tag")));
                break;
        }
    }
}
