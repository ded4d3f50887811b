/*
 * Collects user feedback and posts it: one type chosen from four options, free text, up to six
 * images and a contact toggle. Tapping a type updates typeId. The image grid keeps an empty-string
 * "add" slot at the end of imgList while fewer than six images are chosen. On submit, each image
 * path is uploaded in its own request. Every success appends the returned server path to imgId,
 * and once imgId is as long as imgPath, feedback() sends the form with those paths. With no
 * images, the form is posted directly.
 */
package hc.wancun.com.ui.activity.user;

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

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.FeedbackApi;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FeedbackTypeBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.activity.other.ImageSelectActivity;
import hc.wancun.com.ui.adapter.FeedbackTypeAdapter;
import hc.wancun.com.ui.adapter.ImgUpLoadAdapter;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *@describe 意见反馈
 */
public final class FeedbackActivity extends MyActivity{

    /**
     * 反馈选项
     */
    private RecyclerView typeRecyclerView;
    /**
     * 反馈类型
     */
    private FeedbackTypeAdapter typeAdapter;
    /**
     * The first entry starts selected, and typeId starts with its id.
     */
    private List<FeedbackTypeBean> typeList = new ArrayList<>();




    private AppCompatEditText commentEt;
    private AppCompatTextView textCum;

    /**
     * 图片
     */
    private RecyclerView imgRecyclerView;
    private ImgUpLoadAdapter imgAdapter;


    private AppCompatTextView contactTv;

    private AppCompatButton okBtn;


    /**
     * 问题类型参数
     * 0:其他问题  1:优化建议 2:内容建议 3:功能BUG
     */
    private String typeId = "1";

    /**
     * 图片参数
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * This flag tracks whether imgList currently ends with the "" add slot. It is cleared when a
     * sixth image pushes the slot out and set again when a deletion restores the slot.
     */
    private boolean isShowAdd = true;

    /**
     * 上传图片
     */
    private List<String> imgId = new ArrayList<>();

    /**
     * 本地图片参数
     */
    private List<String> imgPath;


    /**
     * 上传图片返回地址参数
     */
    private String images;



    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        typeRecyclerView = (RecyclerView)findViewById(R.id.feedback_type_recycler_view);
        commentEt = (AppCompatEditText)findViewById(R.id.comment_et);
        textCum = (AppCompatTextView)findViewById(R.id.text_number);
        imgRecyclerView = (RecyclerView)findViewById(R.id.img_recycler_view);
        contactTv = (AppCompatTextView)findViewById(R.id.contact_tv);
        okBtn = (AppCompatButton)findViewById(R.id.ok_btn);

        // Both views route to onClick below, which tells them apart by id.
        setOnClickListener(R.id.contact_tv,R.id.ok_btn);

        //输入监听
        InputTextHelper.with(this)
                .addView(commentEt,1)
                .setMain(okBtn)
                .build();


    }

    @Override
    protected void initData() {
        typeList.add(new FeedbackTypeBean("优化建议","1",true));
        typeList.add(new FeedbackTypeBean("内容建议","2",false));
        typeList.add(new FeedbackTypeBean("功能BUG","3",false));
        typeList.add(new FeedbackTypeBean("其他问题","0",false));
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new FeedbackTypeAdapter(R.layout.feedback_type_item, typeList);
        typeRecyclerView.setAdapter(typeAdapter);



        // This "" entry is the add slot. New images are inserted at index 0, so the slot stays
        // last.
        imgList.add("");
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new ImgUpLoadAdapter(R.layout.img_upload_item, imgList,true);
        imgRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is cast to int, so every clickable child must carry an Integer tag. A
                // tag of 0 opens the picker; any other tag removes the item at that position.
                if ((int)view.getTag()==0){
                    //跳转到图片选择界面
                    ImageSelectActivity.start(FeedbackActivity.this, 6-(imgList.size()-1), new ImageSelectActivity.OnPhotoSelectListener() {
                        @Override
                        public void onSelected(List<String> data) {
                            for (int i = 0; i < data.size(); i++) {
                                // Each picked path is inserted at the front, so the last picked
                                // path ends up first and the add slot stays at the end.
                                imgList.add(0,data.get(i));
                            }
                            // A size above 6 can only mean six images plus the slot. Index 6 is
                            // then the slot, so removing it leaves exactly six images and no add
                            // entry.
                            if (imgList.size()>6){
                                imgList.remove(6);
                                isShowAdd = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    imgList.remove(position);
                    // Deleting from a full grid of six leaves five, so the add slot is appended
                    // again. If the slot was already present, isShowAdd stops a second one from
                    // being added.
                    if (imgList.size()<6){
                        if (!isShowAdd){
                            imgList.add("");
                            isShowAdd = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 内容输入监听
         */
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the full length of the current text, so typing, deleting and
                // pasting all give the right total.
                textCum.setText(String.valueOf(commentEt.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped entry is marked selected, keeping a single choice. Its id then
                // becomes the type sent on submit.
                for (int i = 0; i < typeList.size(); i++) {
                    if (i==position){
                        typeList.get(i).setSelected(true);
                    }else {
                        typeList.get(i).setSelected(false);
                    }
                }
                typeId = typeAdapter.getData().get(position).getId();
                typeAdapter.notifyDataSetChanged();
            }
        });

    }


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.contact_tv) {
            // The selected state is the only stored value for this option. feedback() sends "0"
            // when it is selected and "1" otherwise.
            contactTv.setSelected(!contactTv.isSelected());

        }else if (view.getId() == R.id.ok_btn) {
            // imgPath holds the image paths taken from imgList for this submit. The upload
            // callbacks compare against its size to know when every upload has returned.
            imgPath = StringUtils.listRemoveNull(imgList);
            // Each submit starts with an empty imgId, so the completion check counts only this
            // submit's uploads.
            imgId.clear();
            if (imgPath.size()>0){
                for (String path : imgPath) {
                    upLoadImg(path);
                }
            }else {
                feedback();
            }
        }
    }


    private void upLoadImg(String path){
        EasyHttp.post(this)
                .api(new UpdateImageApi().setUploadFile(new File(path)))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> data) {
                        imgId.add(data.getData().getPath());
                        // Responses can arrive in any order, so imgId fills in arrival order.
                        // feedback() runs once, when the last success brings the count level with
                        // imgPath. A failed upload adds nothing, so the counts never match and
                        // that submit is not sent.
                        if (imgId.size() == imgPath.size()){
                            feedback();
                        }

                    }
                });
    }

    private void feedback() {
        // The type, the text, the contact flag and the uploaded server paths go in one request;
        // imgId is empty when no images were chosen.
        EasyHttp.post(this)
                .api(new FeedbackApi()
                .setType(typeId)
                .setContext(commentEt.getText().toString())
                .setContact(contactTv.isSelected()?"0":"1")
                .setImages(imgId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        toast("感谢您提出宝贵的意见，示例平台祝您生活愉快！");
                        // The screen closes only after the server reports success. On failure it
                        // stays open with its input intact.
                        finish();
                    }
                });
    }

}
