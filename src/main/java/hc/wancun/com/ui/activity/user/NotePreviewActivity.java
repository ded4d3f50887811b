/*
 * Lets the user choose a cover layout of one to four images for a note, fill each slot with a
 * cropped picture, and then either publish the note or go back. initData reads the launch extras
 * and selects the matching option in a horizontal list of four layout choices. It then calls
 * oneImage, twoImage, threeImage or fourImage, which set coverType, flip the ViewFlipper to that
 * layout, preload any given paths and wire each slot to addPhoto. Each layout keeps its own path
 * array, so switching layouts keeps what was picked for the others, and the publish button follows
 * whether the current layout's array is full. Going back returns the current choice as a result
 * and, for a stored note, writes it through updateNote; publishing posts a SendStatusBean on the
 * event bus and closes other open screens.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.database.Note;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.NotePreviewBean;
import hc.wancun.com.http.response.SendStatusBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.type.CoverType;
import hc.wancun.com.type.UploadType;
import hc.wancun.com.ui.activity.NoteEditorActivity;
import hc.wancun.com.ui.adapter.NotePreviewAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * Implementing CoverType lets ONE_IMAGE to FOUR_IMAGE be used unqualified, and the adapter's
 * item-click interface routes taps on the layout options to onItemClick.
 */
public final class NotePreviewActivity extends MyActivity
        implements UploadType, CoverType, BaseQuickAdapter.OnItemClickListener {

    /**
     * Launches the preview with title, describe and noteId extras and the cover type preset to
     * ONE_IMAGE; a noteId of 0 means there is no stored Note to update.
     */
    public static void start(Context context, String title, String describe, int noteId) {
        Intent intent = new Intent(context, NotePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("describe", describe);
        intent.putExtra("noteId", noteId);
        intent.putExtra("coverType", ONE_IMAGE);
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;
    private ConstraintLayout mUserInfoLayout;
    private AppCompatImageView mUserAvatar;
    private AppCompatTextView mUserName;
    private AppCompatTextView mUserTag;
    private AppCompatTextView mNoteTitle;
    private AppCompatEditText mNoteShortTitle;
    private ViewFlipper mViewFlipper;
    private AppCompatTextView mLocationTv;
    private AppCompatButton mPushBtn;
    private AppCompatImageView mCloseImg;

    // 单图
    private AppCompatImageView mOneImage;
    // 双图
    private AppCompatImageView mTwoImageOne;
    private AppCompatImageView mTwoImageTwo;
    // 三图
    private AppCompatImageView mThreeImageOne;
    private AppCompatImageView mThreeImageTwo;
    private AppCompatImageView mThreeImageThree;
    // 四图
    private AppCompatImageView mFourImageOne;
    private AppCompatImageView mFourImageTwo;
    private AppCompatImageView mFourImageThree;
    private AppCompatImageView mFourImageFour;

    // 适配器
    private NotePreviewAdapter mAdapter;

    // item list
    private List<NotePreviewBean> mList = new ArrayList<>();

    // 上传对象
    private SendStatusBean sendStatusBean;

    // 上传图片List
    private String[] mOneImageList = new String[1];
    /**
     * Each layout has its own array of image paths sized to its slot count, where a null entry is
     * an empty slot; the arrays live as long as the activity, so picks survive layout switches.
     */
    private String[] mTwoImageList = new String[2];
    private String[] mThreeImageList = new String[3];
    private String[] mFourImageList = new String[4];

    // 默认单图
    private int coverType = ONE_IMAGE;
    /**
     * Row id of the stored note; 0 means none, in which case note stays null and updateNote is
     * never called.
     */
    private int noteId;
    /**
     * Loaded once in initData and rewritten by updateNote when the user leaves through back or the
     * left button.
     */
    private Note note;

    // 关联ID
    private String articleId = "";

    /**
     * Index in mList of the selected option; onItemClick ignores taps on this index.
     */
    private int lastPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.note_preview_activity;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mUserInfoLayout = findViewById(R.id.user_info_layout);
        mUserAvatar = findViewById(R.id.user_avatar);
        mUserName = findViewById(R.id.user_name);
        mUserTag = findViewById(R.id.user_tag);
        mNoteTitle = findViewById(R.id.note_title);
        mNoteShortTitle = findViewById(R.id.note_short_title);
        mViewFlipper = findViewById(R.id.view_flipper);
        mLocationTv = findViewById(R.id.location_tv);
        mPushBtn = findViewById(R.id.push_btn);
        mCloseImg = findViewById(R.id.close_img);

        // 单图
        mOneImage = findViewById(R.id.image_view);
        // 双图
        mTwoImageOne = findViewById(R.id.image_view_02_01);
        mTwoImageTwo = findViewById(R.id.image_view_02_02);
        // 三图
        mThreeImageOne = findViewById(R.id.image_view_03_01);
        mThreeImageTwo = findViewById(R.id.image_view_03_02);
        mThreeImageThree = findViewById(R.id.image_view_03_03);
        // 四图
        mFourImageOne = findViewById(R.id.image_view_04_01);
        mFourImageTwo = findViewById(R.id.image_view_04_02);
        mFourImageThree = findViewById(R.id.image_view_04_03);
        mFourImageFour = findViewById(R.id.image_view_04_04);

        // Stays disabled until initData checks whether the initial layout's slots are all filled.
        mPushBtn.setEnabled(false);

        // Taps on these three views are handled in onClick.
        setOnClickListener(mPushBtn, mCloseImg, mLocationTv);
    }

    @Override
    protected void initData() {

        noteId = getInt("noteId");
        if (noteId != 0) {
            // Loads the row by id so updateNote can change and save the same record later.
            note = LitePal.find(Note.class, noteId);
        }

        mNoteTitle.setText(getString("title"));
        mNoteShortTitle.setText(getString("shortTitle"));
        // This value is overwritten by the oneImage(null) call below and then set again by
        // whichever layout method matches the extra.
        coverType = getInt("coverType");
        articleId = getString("articleId");
        // 准备数据
        mList.add(new NotePreviewBean("单图", false));
        mList.add(new NotePreviewBean("双图", false));
        mList.add(new NotePreviewBean("三图", false));
        mList.add(new NotePreviewBean("四图", false));
        // Shows the single-image layout and installs its slot listener before the extra's layout
        // is applied; coverType is ONE_IMAGE until a branch below changes it.
        oneImage(null);
        // 行布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        mAdapter = new NotePreviewAdapter(R.layout.note_preview_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        Log.e("====", getInt("coverType") + "");
        // The cover type serves as a one-based index into mList, so the extra must lie between 1
        // and 4, or get throws IndexOutOfBoundsException on this four-item list.
        mList.get(getInt("coverType") - 1).setSelected(true);
        // 记录当前选中项，使切换判断与初始选中一致
        lastPosition = getInt("coverType") - 1;
        mAdapter.notifyDataSetChanged();
        // Preloads the passed paths into the chosen layout; for example, an extra equal to
        // THREE_IMAGE fills mThreeImageList from the first three paths and shows ViewFlipper child
        // 2.
        if (getInt("coverType") == ONE_IMAGE) {
            oneImage(getStringArrayList("imgList"));
        } else if (getInt("coverType") == TWO_IMAGE) {
            twoImage(getStringArrayList("imgList"));
        } else if (getInt("coverType") == THREE_IMAGE) {
            threeImage(getStringArrayList("imgList"));
        } else if (getInt("coverType") == FOUR_IMAGE) {
            fourImage(getStringArrayList("imgList"));
        }

        // Each branch compares the entry count returned by arrayListRemoveNull for that layout's
        // array with coverType, which is treated as the slot count; the button is enabled only on
        // a match.
        if (coverType == ONE_IMAGE) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>
                            (Arrays.asList(mOneImageList))).size() != coverType) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else if (coverType == TWO_IMAGE) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>
                            (Arrays.asList(mTwoImageList))).size() != coverType) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else if (coverType == THREE_IMAGE) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>
                            (Arrays.asList(mThreeImageList))).size() != coverType) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else if (coverType == FOUR_IMAGE) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>
                            (Arrays.asList(mFourImageList))).size() != coverType) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        }

        // From here on, taps on a layout option go to onItemClick.
        mAdapter.setOnItemClickListener(this);

        // Loads the saved avatar from shared preferences and crops it to a circle.
        GlideApp.with(this)
                .load(SharedPreferenceUtils.getAvatar(this))
                .circleCrop()
                .into(mUserAvatar);

        mUserName.setText(SharedPreferenceUtils.getAlias(this));
        mUserTag.setText(SharedPreferenceUtils.getRemark(this));
        // The tag row is hidden when no remark is saved.
        mUserTag.setVisibility(StringUtils.isEmpty(
                SharedPreferenceUtils.getRemark(this)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Hands the current layout, short title and that layout's paths back to the caller;
        // unfilled slots go out as null entries in imgList.
        Intent intent = new Intent();
        intent.putExtra("coverType", coverType);
        intent.putExtra("shortTitle", mNoteShortTitle.getText().toString());
        if (coverType == ONE_IMAGE) {
            // The array is copied into an ArrayList because putStringArrayListExtra needs an
            // ArrayList, while Arrays.asList returns a fixed-size list view.
            intent.putStringArrayListExtra("imgList",
                    mOneImageList != null ? new ArrayList<>(Arrays.asList(mOneImageList)) : null);
        } else if (coverType == TWO_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mTwoImageList != null ? new ArrayList<>(Arrays.asList(mTwoImageList)) : null);
        } else if (coverType == THREE_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mThreeImageList != null ? new ArrayList<>(Arrays.asList(mThreeImageList)) : null);
        } else if (coverType == FOUR_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mFourImageList != null ? new ArrayList<>(Arrays.asList(mFourImageList)) : null);
        }
        // Only a stored note is saved; note is null when noteId is 0, and this guard keeps
        // updateNote from dereferencing it.
        if (noteId != 0) {
            updateNote();
        }
        // The result code is RESULT_CANCELED even though the intent carries the current choice.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onLeftClick(View view) {
        // Behaves the same as onBackPressed: it returns the current choice, saves a stored note
        // and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("coverType", coverType);
        intent.putExtra("shortTitle", mNoteShortTitle.getText().toString());
        if (coverType == ONE_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mOneImageList != null ? new ArrayList<>(Arrays.asList(mOneImageList)) : null);
        } else if (coverType == TWO_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mTwoImageList != null ? new ArrayList<>(Arrays.asList(mTwoImageList)) : null);
        } else if (coverType == THREE_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mThreeImageList != null ? new ArrayList<>(Arrays.asList(mThreeImageList)) : null);
        } else if (coverType == FOUR_IMAGE) {
            intent.putStringArrayListExtra("imgList",
                    mFourImageList != null ? new ArrayList<>(Arrays.asList(mFourImageList)) : null);
        }
        if (noteId != 0) {
            updateNote();
        }
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onClick(View view) {

        if (view == mPushBtn) {
            if (coverType == ONE_IMAGE) {
                // The branches differ only in which layout array supplies the image list;
                // Arrays.asList wraps that array as a fixed-size view rather than copying it. The
                // flag after the location and 1 is 2 when articleId is non-empty, otherwise 1.
                sendStatusBean = new SendStatusBean(getString("title"),
                        mNoteShortTitle.getText().toString(),
                        getString("content"),
                        Arrays.asList(mOneImageList), "",
                        mLocationTv.getText().toString(), 1,
                        !StringUtils.isEmpty(articleId) ? 2 : 1, articleId, noteId);
            } else if (coverType == TWO_IMAGE) {
                sendStatusBean = new SendStatusBean(getString("title"),
                        mNoteShortTitle.getText().toString(),
                        getString("content"),
                        Arrays.asList(mTwoImageList), "",
                        mLocationTv.getText().toString(), 1,
                        !StringUtils.isEmpty(articleId) ? 2 : 1, articleId, noteId);
            } else if (coverType == THREE_IMAGE) {
                sendStatusBean = new SendStatusBean(getString("title"),
                        mNoteShortTitle.getText().toString(),
                        getString("content"),
                        Arrays.asList(mThreeImageList), "",
                        mLocationTv.getText().toString(), 1,
                        !StringUtils.isEmpty(articleId) ? 2 : 1, articleId, noteId);
            } else if (coverType == FOUR_IMAGE) {
                sendStatusBean = new SendStatusBean(getString("title"),
                        mNoteShortTitle.getText().toString(),
                        getString("content"),
                        Arrays.asList(mFourImageList), "",
                        mLocationTv.getText().toString(), 1,
                        !StringUtils.isEmpty(articleId) ? 2 : 1, articleId, noteId);
            }
            // The bean is posted as event SEND_STATUS for whatever subscriber sends it. The editor,
            // message and draft-box screens are then closed if they are open, so the user does not
            // return to them.
            EventBusUtils.post(new EventMessage<>(EventCode.SEND_STATUS, sendStatusBean));
            if (NoteEditorActivity.activity != null) {
                NoteEditorActivity.activity.finish();
            }
            if (MessageActivity.activity != null) {
                MessageActivity.activity.finish();
            }
            if (DraftBoxActivity.activity != null) {
                DraftBoxActivity.activity.finish();
            }
            finish();
        } else if (view == mCloseImg) {
            // The cleared text is what goes into the bean's location; INVISIBLE keeps the close
            // icon's space in the layout.
            mLocationTv.setText(null);
            mCloseImg.setVisibility(View.INVISIBLE);
        } else if (view == mLocationTv) {
            // Fills the location from Constants.userCity, falling back to the fixed city name when
            // it is empty, and shows the close icon so the location can be cleared again.
            mLocationTv.setText(StringUtils.isEmpty(Constants.userCity)
                    ? "上海市" : Constants.userCity);
            mCloseImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the option already selected changes nothing; because lastPosition starts at the
        // initial selection, this also holds for the first tap.
        if (lastPosition == position) {
            return;
        }
        // The button state is computed from the target layout's array before switching; for
        // example, tapping position 2 gives num 3, and publishing is enabled only if
        // mThreeImageList yields three entries.
        int num = position + 1;
        if (num == 1) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>(Arrays.asList(mOneImageList))).size() == num) {
                mPushBtn.setEnabled(true);
            } else {
                mPushBtn.setEnabled(false);
            }
        } else if (num == 2) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>(Arrays.asList(mTwoImageList))).size() == num) {
                mPushBtn.setEnabled(true);
            } else {
                mPushBtn.setEnabled(false);
            }
        } else if (num == 3) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>(Arrays.asList(mThreeImageList))).size() == num) {
                mPushBtn.setEnabled(true);
            } else {
                mPushBtn.setEnabled(false);
            }
        } else if (num == 4) {
            if (StringUtils.arrayListRemoveNull(
                    new ArrayList<>(Arrays.asList(mFourImageList))).size() == num) {
                mPushBtn.setEnabled(true);
            } else {
                mPushBtn.setEnabled(false);
            }
        }

        // Exactly one option ends up marked as selected before the list is redrawn.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelected(true);
            } else {
                mList.get(i).setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();

        // Passing null switches layouts without preloading, so the target layout's array and views
        // keep any paths picked earlier; the layout method also reinstalls that layout's slot
        // listeners.
        if (position == 0) {
            oneImage(null);
        } else if (position == 1) {
            twoImage(null);
        } else if (position == 2) {
            threeImage(null);
        } else if (position == 3) {
            fourImage(null);
        }

        // Updated last so the early return above compares against the new selection on the next
        // tap.
        lastPosition = position;
    }

    /**
     * 标记为单图
     */
    private void oneImage(List<String> list) {
        // The ViewFlipper children are ordered by slot count, with child 0 being the single-image
        // layout.
        coverType = ONE_IMAGE;
        mViewFlipper.setDisplayedChild(0);
        // Only a non-empty first path is preloaded; with a null or empty list, the slot keeps
        // whatever it already had.
        if (list != null && list.size() > 0 && !StringUtils.isEmpty(list.get(0))) {
            // 初始化
            mOneImageList[0] = list.get(0);
            GlideApp.with(this).load(list.get(0)).into(mOneImage);
        }
        // Setting a listener replaces the earlier one, so repeated calls to this method do not
        // stack handlers.
        mOneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mOneImage, 0);
            }
        });
    }

    /**
     * 标记为双图
     */
    private void twoImage(List<String> list) {
        coverType = TWO_IMAGE;
        mViewFlipper.setDisplayedChild(1);
        // A non-empty list must hold at least two entries, because index 1 is read without a size
        // check; empty strings are skipped, so those slots stay empty.
        if (list != null && list.size() > 0) {
            if (!StringUtils.isEmpty(list.get(0))) {
                // 初始化
                mTwoImageList[0] = list.get(0);
                GlideApp.with(this).load(list.get(0)).into(mTwoImageOne);
            }
            if (!StringUtils.isEmpty(list.get(1))) {
                mTwoImageList[1] = list.get(1);
                GlideApp.with(this).load(list.get(1)).into(mTwoImageTwo);
            }
        }
        // Each slot passes its own index, so the picked path lands in the matching array entry.
        mTwoImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mTwoImageOne, 0);
            }
        });
        mTwoImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mTwoImageTwo, 1);
            }
        });
    }

    /**
     * 标记为三图
     */
    private void threeImage(List<String> list) {
        coverType = THREE_IMAGE;
        mViewFlipper.setDisplayedChild(2);
        // A non-empty list must hold at least three entries, because indexes 1 and 2 are read
        // without size checks.
        if (list != null && list.size() > 0) {
            if (!StringUtils.isEmpty(list.get(0))) {
                // 初始化
                mThreeImageList[0] = list.get(0);
                GlideApp.with(this).load(list.get(0)).into(mThreeImageOne);
            }
            if (!StringUtils.isEmpty(list.get(1))) {
                mThreeImageList[1] = list.get(1);
                GlideApp.with(this).load(list.get(1)).into(mThreeImageTwo);
            }
            if (!StringUtils.isEmpty(list.get(2))) {
                mThreeImageList[2] = list.get(2);
                GlideApp.with(this).load(list.get(2)).into(mThreeImageThree);
            }
        }
        // Slot indexes 0 to 2 match the positions in mThreeImageList.
        mThreeImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mThreeImageOne, 0);
            }
        });
        mThreeImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mThreeImageTwo, 1);
            }
        });
        mThreeImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mThreeImageThree, 2);
            }
        });
    }

    /**
     * 标记为四图
     */
    private void fourImage(List<String> list) {
        coverType = FOUR_IMAGE;
        mViewFlipper.setDisplayedChild(3);
        // A non-empty list must hold at least four entries, because indexes 1 to 3 are read
        // without size checks.
        if (list != null && list.size() > 0) {
            if (!StringUtils.isEmpty(list.get(0))) {
                // 初始化
                mFourImageList[0] = list.get(0);
                GlideApp.with(this).load(list.get(0)).into(mFourImageOne);
            }
            if (!StringUtils.isEmpty(list.get(1))) {
                mFourImageList[1] = list.get(1);
                GlideApp.with(this).load(list.get(1)).into(mFourImageTwo);
            }
            if (!StringUtils.isEmpty(list.get(2))) {
                mFourImageList[2] = list.get(2);
                GlideApp.with(this).load(list.get(2)).into(mFourImageThree);
            }
            if (!StringUtils.isEmpty(list.get(3))) {
                mFourImageList[3] = list.get(3);
                GlideApp.with(this).load(list.get(3)).into(mFourImageFour);
            }
        }
        // Slot indexes 0 to 3 match the positions in mFourImageList.
        mFourImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mFourImageOne, 0);
            }
        });
        mFourImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mFourImageTwo, 1);
            }
        });
        mFourImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mFourImageThree, 2);
            }
        });
        mFourImageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto(mFourImageFour, 3);
            }
        });
    }

    /**
     * 添加图片
     */
    private void addPhoto(AppCompatImageView view, int index) {
        // Opens a picker for one image, with camera capture and cropping enabled; the stored path
        // is the cropped file's path from getCutPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .rotateEnabled(false)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .isCompress(false)
                .filterMaxFileSize(5120L)
                .isOriginalImageControl(false)
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The target array is chosen by coverType at the moment the result
                        // arrives, while index is fixed by the slot that was tapped.
                        if (coverType == ONE_IMAGE) {
                            mOneImageList[index] = result.get(0).getCutPath();
                            // With a single slot, any pick fills the layout, so no count is
                            // needed.
                            mPushBtn.setEnabled(true);
                        } else if (coverType == TWO_IMAGE) {
                            mTwoImageList[index] = result.get(0).getCutPath();
                            // Re-checks the fill count after each pick: for two slots, picking
                            // slot 1 first leaves index 0 null, so the button stays off until slot
                            // 0 is also filled, provided arrayListRemoveNull drops the null.
                            if (StringUtils.arrayListRemoveNull(
                                    new ArrayList<>
                                            (Arrays.asList(mTwoImageList))).size() != coverType) {
                                mPushBtn.setEnabled(false);
                            } else {
                                mPushBtn.setEnabled(true);
                            }
                        } else if (coverType == THREE_IMAGE) {
                            mThreeImageList[index] = result.get(0).getCutPath();
                            if (StringUtils.arrayListRemoveNull(
                                    new ArrayList<>
                                            (Arrays.asList(mThreeImageList))).size() != coverType) {
                                mPushBtn.setEnabled(false);
                            } else {
                                mPushBtn.setEnabled(true);
                            }
                        } else if (coverType == FOUR_IMAGE) {
                            mFourImageList[index] = result.get(0).getCutPath();
                            if (StringUtils.arrayListRemoveNull(
                                    new ArrayList<>
                                            (Arrays.asList(mFourImageList))).size() != coverType) {
                                mPushBtn.setEnabled(false);
                            } else {
                                mPushBtn.setEnabled(true);
                            }
                        }
                        // Shows the cropped image in the tapped slot whatever the current layout
                        // is.
                        GlideApp.with(NotePreviewActivity.this)
                                .load(result.get(0).getCutPath())
                                .into(view);
                    }

                    // Cancelling the picker leaves the slot, the arrays and the button unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void updateNote() {
        // Copies the current layout, the short title and the layout's paths, serialized with
        // listToJson, into the loaded note, then saves it by its row id.
        note.setCoverType(coverType);
        note.setShortTitle(mNoteShortTitle.getText().toString());
        // Only the current layout's array is written; picks made in other layouts are not stored
        // on the note.
        if (coverType == ONE_IMAGE) {
            note.setImagePath(StringUtils.listToJson(Arrays.asList(mOneImageList)));
        } else if (coverType == TWO_IMAGE) {
            note.setImagePath(StringUtils.listToJson(Arrays.asList(mTwoImageList)));
        } else if (coverType == THREE_IMAGE) {
            note.setImagePath(StringUtils.listToJson(Arrays.asList(mThreeImageList)));
        } else if (coverType == FOUR_IMAGE) {
            note.setImagePath(StringUtils.listToJson(Arrays.asList(mFourImageList)));
        }
        note.update(noteId);
    }
}
