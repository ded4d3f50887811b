/*
 * Lets the user rate an order on four star bars, add optional text and up to three photos, then
 * submit the evaluation. With photos, the files go first through the upload presenter, and
 * uploadSuccess then sends the rating; without photos, the rating is sent at once. Both presenters
 * are created and attached in onCreate before any submit can happen. On rating success
 * ResultActivity opens with the order id and the caller's tag. The photo grid is driven by two
 * lists kept in step: one for the adapter that may end in an empty add-tile entry, and one holding
 * only real paths.
 */
package hc.wancun.com.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import hc.wancun.com.mvp.ipresenter.order.RatingPresenter;
import hc.wancun.com.mvp.ipresenter.order.UploadPayInfoPresenter;
import hc.wancun.com.mvp.iview.order.RatingView;
import hc.wancun.com.mvp.iview.order.UploadPayInfoView;
import hc.wancun.com.mvp.presenterimpl.order.RatingPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UploadPayInfoPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.MyRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluationActivity extends BaseActivity implements RatingView, UploadPayInfoView {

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
    @BindView(R.id.all_rating)
    MyRatingBar allRating;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shipping_rating)
    MyRatingBar shippingRating;
    @BindView(R.id.sales_rating)
    MyRatingBar salesRating;
    @BindView(R.id.app_rating)
    MyRatingBar appRating;
    @BindView(R.id.ok_btn)
    TextView okBtn;

    private String orderId;
    private RatingPresenter presenter;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so an
     * older instance ending late doesn't clear a newer one.
     */
    public static EvaluationActivity activity;

    /**
     * Read from the views on submit and kept in fields so uploadSuccess can send the same values
     * once the photo upload has finished.
     */
    private String total;//总体评价
    private String content;//文字评价
    private String process;//物流评价
    private String sale;//销售评价
    private String soft;//software_evaluation

    private MultipartBody.Part[] parts;

    private ImgConfigAdapter adapter;
    /**
     * Backs the adapter: real paths first, then an empty string for the add tile while fewer than
     * three photos are shown.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Holds only real photo paths, matching the start of imgList, so a grid position is also an
     * index here.
     */
    private List<String> imgFile = new ArrayList<>();
    /**
     * Tracks whether imgList currently ends with the empty add-tile entry; removal checks it to
     * avoid adding a second one.
     */
    private boolean isShowAdd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        textViewTitle.setText("评价");
        okBtn.setText("提交评价");

        orderId = getIntent().getStringExtra("orderId");

        initRecyclerView();

        presenter = new RatingPresenterImpl(this);
        presenter.attachView(this);
        uploadPayInfoPresenter = new UploadPayInfoPresenterImpl(this);
        uploadPayInfoPresenter.attachView(this);

        activity = this;
    }

    /**
     * Starts the grid as a single add tile: imgList is empty here, so the first branch copies
     * nothing into imgFile and appends the empty entry, giving [""].
     */
    private void initRecyclerView() {
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
        } else if (imgList.size() == 3) {
            imgFile.addAll(imgList);
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new ImgConfigAdapter(imgList, this);
        recyclerView.setAdapter(adapter);

        // A child click goes to addPhoto, which adds or removes photos; a click on the whole item
        // opens the viewer below.
        adapter.setOnItemChildClickListener((adapter, view, position) -> addPhoto(view, position));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens PhotoPageActivity with the real paths and the position plus one; from
                // Lollipop on it also adds a scene transition, which older versions lack.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(new Intent(EvaluationActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(EvaluationActivity.this).toBundle());
                } else {
                    startActivity(new Intent(EvaluationActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1));
                }
            }
        });
    }

    /**
     * Handles a click inside a grid cell by the view's tag: 0 is the add tile and opens the Album
     * picker, any other value removes the photo at that position.
     */
    private void addPhoto(View view, int position) {
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(list -> {

                        // Fewer than three picks are inserted at index 0 one by one, so they land
                        // ahead of existing photos in reverse pick order and the add tile stays
                        // last.
                        if (list.size() < 3) {
                            for (int i = 0; i < list.size(); i++) {
                                imgList.add(0, list.get(i).getPath());
                                imgFile.add(0, list.get(i).getPath());
                            }
                            isShowAdd = true;
                        }
                        if (list.size() == 3) {
                            imgList.clear();
                            imgFile.clear();
                            for (int i = 0; i < list.size(); i++) {
                                imgList.add(list.get(i).getPath());
                                imgFile.add(list.get(i).getPath());
                            }

                            isShowAdd = false;
                        }

                        // Trims the add tile on overflow: from [a, ""] picking b and c gives [c,
                        // b, a, ""], and removing index 3 leaves three photos and no add tile.
                        if (imgList.size() > 3) {
                            imgList.remove(3);
                            isShowAdd = false;
                        }

                        adapter.notifyDataSetChanged();
                    })
                    .onCancel(s -> {
                    })
                    .start();
        } else {
            // Removing the same position from both lists lines up because the add tile sits after
            // the real photos.
            imgList.remove(position);
            imgFile.remove(position);
            // Dropping below three photos brings the add tile back once: [a, b, c] minus b becomes
            // [a, c, ""].
            if (imgList.size() < 3) {
                if (!isShowAdd) {
                    imgList.add("");
                    isShowAdd = true;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                // Star values are compared as strings; a step of 0 on any of the four bars stops
                // submission with a prompt, while the text may be empty.
                total = String.valueOf(allRating.getStarStep());
                content = inputEt.getText().toString();
                process = String.valueOf(shippingRating.getStarStep());
                sale = String.valueOf(salesRating.getStarStep());
                soft = String.valueOf(appRating.getStarStep());

                if (total.equals("0")) {
                    showToast("请对69豪车总体评价");
                    return;
                }

                if (process.equals("0")) {
                    showToast("请对交付/物流人员评价");
                    return;
                }

                if (sale.equals("0")) {
                    showToast("请对置车顾问评价");
                    return;
                }

                if (soft.equals("0")) {
                    showToast("请对软件使用评价");
                    return;
                }

                // Each path becomes a part under form field uploadFile named after the file, and
                // the token, order id and fixed type "evaluation" go as extra bodies; the rating
                // is sent later from uploadSuccess.
                if (imgFile.size() > 0) {
                    //1.创建文件.
                    parts = new MultipartBody.Part[imgFile.size()];
                    for (int i = 0; i < imgFile.size(); i++) {
                        File file = new File(imgFile.get(i));
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), photoRequestBody);
                        parts[i] = part;
                    }

                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                    RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                    RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), "evaluation");
                    uploadPayInfoPresenter.uploadPayInfo(parts, body, body1, body2);
                } else {
                    presenter.rating(orderId, total, content, process, sale, soft);
                }
                break;
        }
    }

    @Override
    public void ratingSuccess() {
        // Forwards the tag extra this activity was started with, unchanged.
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", "rating")
                .putExtra("tag", getIntent().getStringExtra("tag")));
    }

    private UploadPayInfoPresenter uploadPayInfoPresenter;

    /**
     * Second step of a submit with photos: sends the rating with the values stored when the button
     * was pressed.
     */
    @Override
    public void uploadSuccess() {
        presenter.rating(orderId, total, content, process, sale, soft);
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
