/*
 * Lets the user rate an order with stars, write a comment and attach up to six images, then posts
 * the review. initData wires the three-column image grid, the rating bar and a character counter.
 * imgList carries an empty-string placeholder for the add tile while fewer than six images are
 * picked. A submit click uploads each image separately, and once every upload of that click
 * succeeds, evaluation posts the order id, score, text and returned paths. On success it posts
 * order-list and order-detail events and closes the screen.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.xl.ratingbar.MyRatingBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.request.order.OrderStarApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.activity.other.ImageSelectActivity;
import hc.wancun.com.ui.adapter.ImgUpLoadAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 订单评价
 */
public final class OrderStarActivity extends MyActivity {
    private MyRatingBar ratingBar;
    private AppCompatEditText commentEt;
    private AppCompatTextView textCum;
    private RecyclerView recyclerView;
    private AppCompatButton okBtn;
    /**
     * Picked image paths, newest first, with the "" add-tile placeholder kept last while isShowAdd
     * is true; at most six entries.
     */
    private List<String> imgList = new ArrayList<>();
    private ImgUpLoadAdapter adapter;
    /**
     * Last value reported by the rating bar; stays 0 if the user never touches it.
     */
    private float starNum;
    /**
     * Rebuilt from imgList on every submit click; its size is the number of uploads that click
     * waits for.
     */
    private List<String> imgPath;
    private List<String> imgId = new ArrayList<>();
    /**
     * True while the placeholder is in imgList.
     */
    private boolean isShowAdd = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_star;
    }

    @Override
    protected void initView() {
        ratingBar = findViewById(R.id.rating_bar);
        commentEt = findViewById(R.id.comment_et);
        textCum = findViewById(R.id.text_number);
        recyclerView = findViewById(R.id.recycler_view);
        okBtn = findViewById(R.id.ok_btn);
        setOnClickListener(R.id.ok_btn);
    }

    /**
     * The order id travels in extra "id" and is read back by evaluation through getString("id").
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderStarActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Seeds the placeholder so the empty grid shows only the add tile.
        imgList.add("");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImgUpLoadAdapter(R.layout.img_upload_item, imgList, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tag of 0 opens the image picker; any other tag removes the entry at position.
                if ((int) view.getTag() == 0) {
                    // Remaining slots exclude the placeholder: with two images plus placeholder,
                    // size 3, so 6 - 2 = 4 more may be picked.
                    ImageSelectActivity.start(OrderStarActivity.this, 6 - (imgList.size() - 1), new ImageSelectActivity.OnPhotoSelectListener() {
                        @Override
                        public void onSelected(List<String> data) {
                            for (int i = 0; i < data.size(); i++) {
                                // Inserting at index 0 keeps the placeholder at the end of the
                                // list.
                                imgList.add(0, data.get(i));
                            }
                            // Example: five images plus the placeholder, picking one gives size 7,
                            // so remove(6) drops the placeholder and hides the add tile at the
                            // cap.
                            if (imgList.size() > 6) {
                                imgList.remove(6);
                                isShowAdd = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    imgList.remove(position);
                    // Puts the add tile back once a removal brings the list below six after it was
                    // hidden.
                    if (imgList.size() < 6 && !isShowAdd) {
                        imgList.add("");
                        isShowAdd = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(MyRatingBar ratingBar, float ratingCount) {
                starNum = ratingCount;
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textCum.setText(String.valueOf(commentEt.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // imgId gets a fresh list so uploads still running from an earlier click cannot count
        // toward this one.
        imgPath = StringUtils.listRemoveNull(imgList);
        imgId = new ArrayList<>();
        if (view.getId() == R.id.ok_btn) {
            // With no images the review is posted at once, without uploading.
            if (imgPath.size() > 0) {
                for (String s : imgPath) {
                    upLoadImg(s);
                }
            } else {
                evaluation();
            }
        }
    }

    private void upLoadImg(String file) {
        // Captures this click's lists; a later click replaces imgId, so late results from this
        // click no longer match it.
        final List<String> ids = imgId;
        final List<String> paths = imgPath;
        EasyHttp.post(this)
                .api(new UpdateImageApi().setUploadFile(new File(file)))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> data) {
                        ids.add(data.getData().getPath());
                        // Posts only when the last of this click's uploads succeeds, e.g. three
                        // paths, third success makes size 3. An upload that does not succeed adds
                        // nothing, so that click never submits. Paths arrive in completion order.
                        if (ids == imgId && ids.size() == paths.size()) {
                            evaluation();
                        }
                    }
                });
    }

    private void evaluation() {
        EasyHttp.post(this)
                .api(new OrderStarApi()
                        .setOrderNumber(getString("id"))
                        .setScore(String.valueOf(starNum * 2f))
                        .setContext(commentEt.getText().toString())
                        .setAnnex(imgId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        toast("评价成功");
                        // Both events let the order list and order detail screens refresh after
                        // the review.
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_LIST, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        finish();
                    }
                });
    }
}
