/*
 * Lets the user type up to 100 characters of feedback, attach up to three photos picked with the
 * Album library, and submit them. The picked photos live in two parallel lists. One feeds the grid
 * adapter and may end with an empty placeholder for the add cell. The other holds only real paths,
 * used for preview and upload. Submitting with photos first uploads them as multipart parts
 * through the image presenter, and its upLoadSuccess callback then sends the feedback with the
 * returned ids; submitting without photos calls the feedback presenter directly, and a successful
 * call opens ResultActivity and closes this screen.
 */
package hc.wancun.com.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.ImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.ipresenter.user.FeedbackPresenter;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.iview.user.FeedbackView;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.presenterimpl.findcar.UpLoadConfigImgPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.FeedbackPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.PackageUtils;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity implements FeedbackView, UpLoadConfigImgView {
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
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    /**
     * Kept in a field because upLoadSuccess sends the text captured when the button was pressed,
     * after the upload has returned.
     */
    private String content;
    private FeedbackPresenter feedbackPresenter;
    private UpLoadConfigImgPresenter imgPresenter;
    /**
     * Both lists get the same paths at the same indexes; imgList may also end with one empty
     * string, so a photo's grid position is also its index in imgFile.
     */
    private List<String> imgList = new ArrayList<>();//图片适配器的数据源
    private List<String> imgFile = new ArrayList<>();//图片上传的数据源
    /**
     * Rebuilt on every submit, one part per upload path.
     */
    private MultipartBody.Part[] parts;
    private ImgConfigAdapter imgConfigAdapter;
    /**
     * Turns false once three photos fill the grid and the placeholder is gone; deletion checks it
     * so the placeholder is re-added only once.
     */
    private boolean isShowAdd = true;//是否显示十字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        textViewTitle.setText("意见反馈");
        okBtn.setText("提交反馈");

        // Both presenters take this activity as their view, so results come back through
        // feedbackSuccess, onError and upLoadSuccess.
        feedbackPresenter = new FeedbackPresenterImpl(this);
        feedbackPresenter.attachView(this);


        imgPresenter = new UpLoadConfigImgPresenterImpl(this);
        imgPresenter.attachView(this);
        initRecyclerView();
    }

    private void initRecyclerView() {

        // imgList is empty when called from onCreate, so only the first branch runs: imgFile stays
        // empty and imgList gets the single "" placeholder that shows the add cell.
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
        } else if (imgList.size() == 3) {
            imgFile.addAll(imgList);
        }

        // Three columns, so up to three photos fit in one row.
        GridLayoutManager manager = new GridLayoutManager(FeedbackActivity.this, 3);
        imgRecyclerView.setLayoutManager(manager);
        imgConfigAdapter = new ImgConfigAdapter(imgList, FeedbackActivity.this);
        imgRecyclerView.setAdapter(imgConfigAdapter);
        imgConfigAdapter.setOnItemChildClickListener((adapter, view, position) -> addPhoto(view, position));

        imgConfigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // makeSceneTransitionAnimation exists only from API 21, so older devices open the
                // preview without the transition.
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(new Intent(FeedbackActivity.this, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                                    .putExtra("position", position + 1),
                            ActivityOptions.makeSceneTransitionAnimation(FeedbackActivity.this).toBundle());
                } else {
                    startActivity(new Intent(FeedbackActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                            .putExtra("position", position + 1));
                }
            }
        });
        //监听文本输入框字数
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole text rather than the inserted chunk, so a paste that crosses
                // the limit is cut too; setText re-enters this listener, but the text is then
                // exactly 100 characters so it doesn't loop, and setSelection puts the cursor back
                // at the end.
                if (inputEt.getText().length() > 100) {
                    showToast("最多只能输入100个字哟~~~");
                    String newStr = inputEt.getText().toString().substring(0, 100);
                    inputEt.setText(newStr);
                    inputEt.setSelection(inputEt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addPhoto(View view, int position) {
        // A child tag of 0 marks the add cell and opens the picker; any other tag removes the
        // photo at position from both lists.
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(result -> {
                        // Fewer than three picks are inserted at index 0 in both lists, so the
                        // placeholder stays last and the lists stay aligned; each insert lands in
                        // front of the previous one, reversing the picked order.
                        if (result.size() < 3) {
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(0, result.get(i).getPath());
                                imgFile.add(0, result.get(i).getPath());
                            }
                            isShowAdd = true;
                        }
                        // Three picks can only happen when the grid was empty, so both lists are
                        // replaced and no placeholder is kept.
                        if (result.size() == 3) {
                            imgList.clear();
                            imgFile.clear();
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(result.get(i).getPath());
                                imgFile.add(result.get(i).getPath());
                            }
                            isShowAdd = false;
                        }
                        // Trims the placeholder when the picks filled every slot, e.g. [a, ""]
                        // plus picks b and c gives [c, b, a, ""], and removing index 3 leaves [c,
                        // b, a].
                        if (imgList.size() > 3) {
                            imgList.remove(3);
                            isShowAdd = false;
                        }
                        imgConfigAdapter.notifyDataSetChanged();
                    })
                    .onCancel(result -> {
                        // User canceled.
                    })
                    .start();

        } else {
            // The same index is valid in both lists since photos sit at matching indexes and the
            // placeholder, when present, comes after them.
            imgList.remove(position);
            imgFile.remove(position);
            // After a deletion from a full grid of three, puts one placeholder back at the end.
            if (imgList.size() < 3 && !isShowAdd) {
                imgList.add("");
                isShowAdd = true;
            }
            imgConfigAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                content = inputEt.getText().toString();
                // Empty text blocks submit with a toast, whether or not photos are attached.
                if (StringUtils.isEmpty(content)) {
                    showToast("请输入您的宝贵意见");
                } else {
                    if (imgFile.size() > 0) {
                        // Each path becomes a part under the form field "uploadFile" with the
                        // file's own name, and the token is sent as a separate part alongside
                        // them.
                        parts = new MultipartBody.Part[imgFile.size()];
                        for (int i = 0; i < imgFile.size(); i++) {
                            File file = new File(imgFile.get(i));
                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
                            parts[i] = body;
                        }
                        RequestBody token =
                                RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                        // Feedback is sent later, from upLoadSuccess, once the server returns the
                        // image ids.
                        imgPresenter.upLoadConfigImg(parts, token);
                    } else {
                        // An empty string fills the image slot here, the slot that upLoadSuccess
                        // fills with the joined ids.
                        feedbackPresenter.feedback("0", content, "", PackageUtils.getVersionCode(this));
                    }
                }
                break;
        }
    }

    @Override
    public void feedbackSuccess() {
        // Finishing after starting the result screen takes the feedback form off the back stack.
        startActivity(new Intent(FeedbackActivity.this, ResultActivity.class).putExtra("type", "feedback"));
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void upLoadSuccess(UpLoadImgConfig upLoadImgConfig) {
        // Joins the ids returned for the uploaded images into one string and sends them with the
        // stored content.
        feedbackPresenter.feedback("0", content, StringUtils.listToString(upLoadImgConfig.getId()), PackageUtils.getVersionCode(this));
    }
}
