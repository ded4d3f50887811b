/*
 * Screen for writing a short post made of text, up to nine pictures or a single video, and an
 * optional city label. imgList is shared with AddPhotoAdapter. It holds picture paths plus an
 * optional trailing empty string that the grid draws as the add button, or just the video path.
 * The type field and isShowAdd must be kept in step with that list whenever it changes. When
 * opened with a nonzero note_id, the stored draft is loaded and text and media edits are written
 * back through Note.update(noteId). Publishing posts a SEND_STATUS event and closes the screen.
 * Leaving a new, non-empty post offers to save it as a draft.
 */
package hc.wancun.com.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.database.Note;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.response.SendStatusBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.type.NoteType;
import hc.wancun.com.type.UploadType;
import hc.wancun.com.ui.activity.user.DraftBoxActivity;
import hc.wancun.com.ui.adapter.AddPhotoAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public final class NowReleaseActivity extends MyActivity implements UploadType {
    private LinearLayout mLocationLayout;
    private AppCompatTextView mLocationTv;
    private AppCompatImageView mDeleteIcon;
    private AppCompatTextView mAddPhoto;
    private AppCompatTextView mAddVideo;
    private AppCompatButton mOkBtn;
    private AppCompatEditText mContentEt;
    private RecyclerView mRecyclerView;
    private AddPhotoAdapter adapter;
    private AppCompatTextView mTextNumber;

    /**
     * Passed by reference into AddPhotoAdapter, so every add or remove here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    private List<String> imgList = new ArrayList(); //图片资源列表
    private String videoUrl = ""; //视频资源地址
    private int type = TEXT;  //选择的资源类型 0：未选择 1：选择的是图片 2：选择的是视频
    /**
     * Kept true exactly while the last element of imgList is the empty placeholder; code that
     * counts real pictures or publishes must drop that element first.
     */
    private boolean isShowAdd = false; //列表末尾是否显示了假的加号
    /**
     * Zero is treated throughout as a new post with no stored draft; any other value selects
     * auto-save mode and the draft-load path in initNote.
     */
    private int noteId; //草稿箱的id
    private Note note;
    private SendStatusBean sendStatusBean;
    private ValueAnimator mSaveHintAnimator;

    /**
     * Pass 0 as noteId to compose a new post, or a stored note's id to reopen that draft.
     */
    public static void start(Context context, int noteId) {
        Intent intent = new Intent(context, NowReleaseActivity.class);
        intent.putExtra("note_id", noteId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_release;
    }

    @Override
    protected void initView() {
        mContentEt = findViewById(R.id.content_et);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLocationLayout = findViewById(R.id.location_layout);
        mLocationTv = findViewById(R.id.location_tv);
        mDeleteIcon = findViewById(R.id.delete_icon);
        mAddPhoto = findViewById(R.id.add_photo);
        mAddVideo = findViewById(R.id.add_video);
        mOkBtn = findViewById(R.id.ok_btn);
        mTextNumber = findViewById(R.id.text_number);

        InputTextHelper.with(this)
                .addView(mContentEt, 1)
                .setMain(mOkBtn)
                .build();

        setOnClickListener(mLocationLayout, mAddPhoto, mAddVideo, mOkBtn, mDeleteIcon);

    }

    @Override
    protected void initData() {
        // Placeholder record for a new post; initNote replaces it with the stored row when noteId
        // is nonzero, so later updates act on that row.
        note = new Note();
        noteId = getInt("note_id");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter renders imgList directly, including the empty placeholder as an add cell.
        adapter = new AddPhotoAdapter(R.layout.add_photo_item, imgList);
        mRecyclerView.setAdapter(adapter);
        // 只有加号才监听图片选择；有图片事件就是删除图片
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's tag is read as an int: 0 selects the add cell and opens the
                // picker, 1 selects a delete mark and removes that entry.
                int type = (int) view.getTag();
                if (type == 0) { //点击的是加号
                    addPhoto();  //添加图片
                } else if (type == 1) { //点击的是叉叉
                    imgList.remove(position);
                    adapter.notifyDataSetChanged();

                    if (NowReleaseActivity.this.type == TEXT_IMAGE) { //如果选择的是图片
                        // Re-adds the add cell after a delete from a full grid, e.g. nine pictures
                        // with no placeholder, delete one, leaving eight, then append the empty
                        // string so the list is nine items again and picking is re-enabled.
                        if (imgList.size() < 9 &&
                                imgList.size() > 0 &&
                                !isShowAdd) { //显示加号
                            imgList.add("");
                            isShowAdd = true;
                            isShowImage(true); //恢复图片选择
                        }

                        // After the block above, a size of one can only be the lone placeholder,
                        // e.g. [a, ""] minus a leaves [""]. Clearing it and resetting the type to
                        // TEXT lets the user choose pictures or a video again.
                        if (imgList.size() == 1) { //只剩一项时恢复图片和视频选择
                            NowReleaseActivity.this.type = TEXT;
                            isShowImage(true);
                            isShowVideo(true);
                            if (isShowAdd) {
                                isShowAdd = false;
                                imgList.clear();
                            }
                        }

                        // Stores the remaining paths as JSON, or an empty string when nothing is
                        // left, then stamps the update time and writes the row.
                        note.setImagePath(imgList.size() > 0 ? StringUtils.listToJson(StringUtils.listRemoveNull(imgList)) : "");
                        note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.update(noteId);

                    } else if (NowReleaseActivity.this.type == TEXT_VIDEO) { //如果选择的是视频
                        // Video mode holds a single entry, so any delete empties the media: the
                        // type resets, both buttons re-enable and the stored video path is
                        // blanked.
                        NowReleaseActivity.this.type = TEXT;
                        isShowImage(true);
                        isShowVideo(true);
                        videoUrl = "";
                        note.setShortNoteVideo(videoUrl);
                        note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.update(noteId);
                    }
                }
            }
        });


        //如果草稿箱id不为空说明是从草稿箱进入做的编辑
        initNote();


        //添加输入框监听
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a 200-character limit, e.g. 37 characters
                // displays 37/200.
                mTextNumber.setText(mContentEt.getText().length()
                        + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the full text back to the note after every edit, which is what the
                // auto-save title animation advertises.
                note.setContent(mContentEt.getText().toString());
                note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                note.update(noteId);
            }
        });

    }

    /**
     * 如果草稿箱id不为空说明是从草稿箱进入做的编辑
     */
    private void initNote() {
        // Only drafts get the auto-save title and restored content; a new post starts empty.
        if (noteId != 0) {
            initSaveHint(); //设置’自动保存中‘

            note = LitePal.find(Note.class, noteId);
            // initNote runs before the TextWatcher is attached in initData, so this setText
            // neither triggers a save nor updates the counter, hence the explicit counter update
            // below.
            mContentEt.setText(note.getContent()); //设置草稿箱的内容
            mTextNumber.setText(mContentEt.getText().length()
                    + "/200");

            if (!StringUtils.isEmpty(note.getImagePath())) { //如果草稿箱有图片，则设置
                imgList.addAll(StringUtils.jsonListToList(note.getImagePath()));
                // A restored draft gets the add cell only below nine pictures, e.g. three stored
                // paths become [a, b, c, ""], while nine stay as they are with picking disabled.
                if (imgList.size() < 9) {
                    imgList.add("");
                    isShowAdd = true;
                } else {
                    isShowAdd = false;
                }
                type = TEXT_IMAGE;
                mContentEt.clearFocus();
                adapter.isDelete(true);
                adapter.isVideo(false);
                isShowImage(isShowAdd); //可选图片，不可选视频
                isShowVideo(false);
            }


            // Runs after the picture block, so a draft holding both a picture list and a video
            // ends in video mode with the video path appended to imgList.
            if (!StringUtils.isEmpty(note.getShortNoteVideo())) { //如果草稿箱有视频，则设置
                imgList.add(note.getShortNoteVideo());
                videoUrl = note.getShortNoteVideo();
                type = TEXT_VIDEO;
                mContentEt.clearFocus();
                adapter.isDelete(true);
                adapter.isVideo(true);
                isShowImage(false); //不可选图片，可选视频
                isShowVideo(true);
            }
        }
    }


    //---------------------------- 按键事件 ----------------------------//
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == mLocationLayout) {//位置
            mDeleteIcon.setVisibility(View.VISIBLE);
            // Fills the label with the city held in Constants.userCity and shows the delete mark
            // that clears it again.
            mLocationTv.setText(Constants.userCity);
        } else if (v == mDeleteIcon) { //叉叉
            mDeleteIcon.setVisibility(View.GONE);
            mLocationTv.setText(null);
        } else if (v == mAddPhoto) { //相册
            addPhoto();
            // The mode is set as soon as the picker opens, before any result arrives, so it stays
            // TEXT_IMAGE even if the picker is cancelled.
            type = TEXT_IMAGE;
            mContentEt.clearFocus();
        } else if (v == mAddVideo) {//视频
            addVideo();
            type = TEXT_VIDEO;
            mContentEt.clearFocus();
        } else if (v == mOkBtn) { //发布


            // Drops the add-cell placeholder so the published list holds only real paths, e.g. [a,
            // b, ""] is sent as [a, b].
            if (isShowAdd) { //移除显示的假的加号
                imgList.remove(imgList.size() - 1);
            }

            switch (type) { //图片视频发布格式
                // TEXT, no media, uses the picture form with whatever imgList holds. TEXT_VIDEO
                // sends a null list and the video path instead.
                case TEXT_IMAGE:
                case TEXT:
                    sendStatusBean = new SendStatusBean("", "",
                            mContentEt.getText().toString(),
                            imgList, "", mLocationTv.getText().toString(),
                            type, 0, "", noteId);
                    break;
                case TEXT_VIDEO:
                    sendStatusBean = new SendStatusBean("", "",
                            mContentEt.getText().toString(),
                            null, videoUrl, mLocationTv.getText().toString(),
                            type, 0, "", noteId);
                    break;
            }

            // Closes the draft list screen, if one is open, so finishing here does not return the
            // user to it.
            if (DraftBoxActivity.activity != null) {
                DraftBoxActivity.activity.finish();
            }

            //开始发表并返回之前的页面
            EventBusUtils.post(new EventMessage<>(EventCode.SEND_STATUS, sendStatusBean));
            // The post itself is handled by whoever receives the SEND_STATUS event; this screen
            // only builds the bean and closes.
            finish();
        }

    }

    @Override
    public void onLeftClick(View view) {
        closePage();
    }

    @Override
    public void onBackPressed() { //返回键
        closePage();
    }

    /**
     * 选择直接返回还是提示保存草稿
     */
    private void closePage() {
        // A new post prompts only when it has text, at least one list entry or a video path; an
        // empty one closes at once, and a draft closes directly because its edits were already
        // written back.
        if (noteId == 0) {
            if (!StringUtils.isEmpty(mContentEt.getText().toString()) ||
                    imgList.size() > 0 ||
                    !StringUtils.isEmpty(videoUrl)) {
                closeDialog();
            } else {
                back();
            }
        } else {
            //如果有草稿箱id，则直接返回
            back();
        }
    }

    /**
     * 保存草稿或者不保存
     */
    private void closeDialog() {
        new CheckAdvanceDialog.Builder(this)
                .setTitle("是否保存草稿箱？")
                .setContent("保存后，可进入「我的-草稿箱」查看")
                .setConfirm("保存")
                .setCancel("不保存")
                .setOnClickListener(R.id.tv_ui_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        back();
                    }
                })
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {

                        // The stored UID string is converted to an int for the note's owner field,
                        // and both timestamps use the current time.
                        note.setUid(Integer.parseInt(SharedPreferenceUtils.getUID(NowReleaseActivity.this)));
                        note.setCreateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.setContent(mContentEt.getText().toString());
                        // With TEXT neither picture paths nor a video path are stored, only the
                        // text.
                        if (type == TEXT_IMAGE) {
                            // Saves the picture list only in picture mode and the video path only
                            // in video mode, so the draft reopens in the same mode through
                            // initNote.
                            note.setImagePath(imgList.size() > 0 ? StringUtils.listToJson(StringUtils.listRemoveNull(imgList)) : "");
                        }
                        if (type == TEXT_VIDEO) {
                            note.setShortNoteVideo(videoUrl);
                        }
                        note.setNoteType(NoteType.SHORT_NOTE);
                        // save() inserts the new row; the success toast appears only when
                        // isSaved() confirms it, and the screen closes either way.
                        note.save();
                        if (note.isSaved()) {
                            toast("草稿保存成功");
                        }
                        back();
                    }
                })
                .show();
    }


    /**
     * 返回退出、和进入的动画
     */
    private void back() {
        // The transition is set right after finish so the closing screen uses the bottom slide
        // animations instead of the default.
        finish();
        overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
    }

    //---------------------------- 选择图片和视频+点击效果 ----------------------------//

    /**
     * 选择图片
     */
    private void addPhoto() {

        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(!isShowAdd ?
                        9 :
                        10 - imgList.size())

                .isCamera(true)

                .isGif(false)
                .isCompress(false) // 不压缩

                .filterMaxFileSize(5120L) // 过滤5M以上的不予展示
                .isOriginalImageControl(true)
                .theme(R.style.picture_WeChat_style) //主题
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // The picker limit set above is 9 when there is no placeholder, else 10 minus
                    // the list size, e.g. [a, b, c, ""] gives 10 - 4 = 6, so a full pick brings
                    // the total to nine pictures.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        //如果返回的图片数据不为空
                        if (result.size() > 0) {
                            adapter.isDelete(true);
                            adapter.isVideo(false);
                        }

                        // Both branches rebuild the list the same way: drop the placeholder,
                        // append the picked paths, then re-add the placeholder below nine. The
                        // draft branch also writes the new path list to the stored note.
                        if (noteId != 0) {
                            if (isShowAdd) {
                                isShowAdd = false;
                                imgList.remove(imgList.size() - 1);
                            }
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(result.get(i).getRealPath());
                            }
                            // Example: [a, b, c, d, e, f, ""] plus three picks gives six after the
                            // placeholder is removed, then nine paths, so no add cell and the
                            // picture button is disabled.
                            if (imgList.size() == 9) {
                                if (isShowAdd) {
                                    imgList.remove(imgList.size() - 1);
                                }
                                isShowAdd = false;
                                isShowImage(false);
                            } else if (imgList.size() < 9) {
                                // Below nine, the add cell returns, e.g. two existing plus three
                                // picked gives [p1..p5, ""].
                                isShowAdd = true;
                                imgList.add("");
                            }
                            adapter.notifyDataSetChanged();
                            if (imgList.size() > 0) {
                                // Any picture in the list blocks video choice, since a post
                                // carries either pictures or one video.
                                isShowVideo(false);
                            }

                            note.setImagePath(imgList.size() > 0 ? StringUtils.listToJson(StringUtils.listRemoveNull(imgList)) : "");
                            note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            note.update(noteId);

                        } else {
                            // Same rebuild as the draft branch, but nothing is stored, because a
                            // new post is only saved through the close dialog.
                            if (isShowAdd) { //移除显示的假的加号
                                imgList.remove(imgList.size() - 1);
                                isShowAdd = false;
                            }

                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(result.get(i).getRealPath());
                            }


                            if (imgList.size() < 9) {
                                imgList.add("");
                                isShowAdd = true;
                            } else if (imgList.size() == 9) {
                                // At exactly nine pictures the grid keeps no add cell and the
                                // picture button is disabled.
                                isShowImage(false);

                            }
                            adapter.notifyDataSetChanged();
                            if (imgList.size() > 0) {
                                isShowVideo(false);
                            }

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择视频
     */
    private void addVideo() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1) //最多选择个数
                .isCamera(true)
                .filterMaxFileSize(512000L)
                .theme(R.style.picture_WeChat_style) //主题
                .isPreviewVideo(true) //支持视频预览
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result leaves the previous state untouched; otherwise the whole
                        // list is replaced by the one chosen video path.
                        if (result.size() > 0) {
                            adapter.isDelete(true);
                            adapter.isVideo(true); //设置为视频
                            imgList.clear(); //清理资源
                            imgList.add(result.get(0).getRealPath());
                            videoUrl = result.get(0).getRealPath(); //视频路径
                            adapter.notifyDataSetChanged(); //更新
                            if (imgList.size() > 0) { //只能选择一个，如果资源列表大于0 则禁用图片选择
                                // The list always holds the video here, so picture choice is
                                // disabled while the video button stays usable for replacing it.
                                isShowImage(false);
                            }
                            note.setShortNoteVideo(videoUrl);
                            note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            // Stores the chosen video path on the note and stamps the update time.
                            note.update(noteId);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 是否显示图片不是显示，其实是选择不选择
     *
     * @param isShow
     */
    private void isShowImage(boolean isShow) {
        // Enables or disables the picture button and swaps its text colour and icon; the icon is
        // placed in the top slot, above the label.
        if (isShow) {
            mAddPhoto.setEnabled(true);
            mAddPhoto.setTextColor(this.getResources().getColor(R.color.colorBlack));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.photo_icon);
            mAddPhoto.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        } else {
            mAddPhoto.setEnabled(false);
            mAddPhoto.setTextColor(Color.parseColor("#999999"));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.photo_icon_off);
            mAddPhoto.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
    }

    /**
     * 是否可以选择视频
     *
     * @param isShow
     */
    private void isShowVideo(boolean isShow) {
        // Same pattern as isShowImage, applied to the video button and its on and off icons.
        if (isShow) {
            mAddVideo.setEnabled(true);
            mAddVideo.setTextColor(this.getResources().getColor(R.color.colorBlack));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.video_icon);
            mAddVideo.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        } else {
            mAddVideo.setEnabled(false);
            mAddVideo.setTextColor(Color.parseColor("#999999"));
            Drawable drawableLeft = getResources().getDrawable(R.drawable.video_icon_off);
            mAddVideo.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
    }


    /**
     * 标题栏显示自动保存动画
     */
    private void initSaveHint() {
        // Frames of zero to three dots appended to the title, padded to equal width so the title
        // text does not shift.
        String[] scoreText = {
                "     ",
                ".    ",
                ". .  ",
                ". . ."
        };

        // Animates an int from 0 to 4 over one second; the end value 4 can be delivered, so the
        // update uses modulo, and 4 % 4 = 0 shows the empty frame again.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, scoreText.length).setDuration(1000);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the hint cycles until it is cancelled
        // in onDestroy.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int score = (int) animation.getAnimatedValue();
                getTitleBar().setTitle("自动保存中" + scoreText[score % scoreText.length]);
            }
        });
        valueAnimator.start();
        mSaveHintAnimator = valueAnimator;
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever and updates the title bar, so it is stopped and its
        // listener dropped before the screen is destroyed.
        if (mSaveHintAnimator != null) {
            mSaveHintAnimator.removeAllUpdateListeners();
            mSaveHintAnimator.cancel();
            mSaveHintAnimator = null;
        }
        super.onDestroy();
    }

}
