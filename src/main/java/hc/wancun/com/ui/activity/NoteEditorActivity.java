/*
 * Hosts a note editor with a plain title field and a RichEditor body, and leads to a preview
 * screen for publishing. initView binds the views and click handlers, then initData fills the
 * fields, either from a published article fetched over HTTP when an "id" extra is given, or from a
 * LitePal draft row when "note_id" is nonzero; initData ends by calling initEditor, which installs
 * the text, style-state and focus listeners. Every edit re-checks the title and HTML lengths to
 * enable publishing, and for a draft also writes the change back to its row. The image button runs
 * a path from the gallery picker to a Qiniu token request, the upload, and insertion of the
 * resulting URL into the editor. resultIntent is shared between nextPage, onActivityResult and
 * closeDialog, so the cover settings from the last preview are reused when saving a draft.
 */
package hc.wancun.com.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.database.Note;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.helper.KeyboardHelper;
import hc.wancun.com.helper.KeyboardUtils;
import hc.wancun.com.helper.OnKeyboardListener;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ArticleDetailApi;
import hc.wancun.com.http.request.user.QiNiuTokenApi;
import hc.wancun.com.http.response.ArticleDetailBean;
import hc.wancun.com.http.response.QiNiuTokenBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.CoverType;
import hc.wancun.com.type.NoteType;
import hc.wancun.com.ui.activity.user.NotePreviewActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;
import hc.wancun.com.widget.editor.RichEditor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public final class NoteEditorActivity extends MyActivity {

    /**
     * Static handle to the running editor, assigned in initView and cleared in onDestroy only when
     * it still points to the instance being destroyed.
     */
    public static  NoteEditorActivity activity;

    /**
     * An empty id means the note is not an already published article; a noteId of 0 means it is
     * not a saved draft. initData reads both extras to choose how to fill the fields.
     */
    public static void start(Context context, String id,int noteId) {
        Intent intent = new Intent(context, NoteEditorActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("note_id",noteId);
        context.startActivity(intent);
    }
    private AppCompatImageView mTxtFinish;
    private AppCompatEditText mEditTitle;
    private RichEditor mEditorContent;
    private AppCompatImageView mButtonImage;
    private AppCompatImageView mButtonFont;
    private AppCompatImageView mButtonAlign;
    private AppCompatImageView mButtonSort;
    private AppCompatImageView mButtonRichUndo;
    private AppCompatImageView mButtonRichDo;
    private AppCompatImageView mButtonKeyboard;
    private AppCompatTextView mTxtPublish;
    private RelativeLayout mRootView;
    private LinearLayout mButtonDialog;
    private LinearLayout mLeoBar;
    private ViewFlipper mViewFlipper;
    private AppCompatImageView mEditFontB;
    private AppCompatImageView mEditFontU;
    private AppCompatImageView mEditFontI;
    private AppCompatImageView mEditFontS;
    private ConstraintLayout mAlignFull;
    private AppCompatImageView mAlignFullImg;
    private ConstraintLayout mAlignLeft;
    private AppCompatImageView mAlignLiftImg;
    private ConstraintLayout mAlignCenter;
    private AppCompatImageView mAlignCenterImg;
    private ConstraintLayout mAlignRight;
    private AppCompatImageView mAlignRightImg;
    private ConstraintLayout mSortPoint;
    private AppCompatImageView mSortPointImg;
    private ConstraintLayout mSortNumber;
    private AppCompatImageView mSortNumberImg;
    private LinearLayout mButtonBar;
    private AppCompatTextView mSaveHint;

    /**
     * Becomes true once the tool panel has been given the keyboard's height; after that the layout
     * listener only switches the panel's visibility.
     */
    private boolean isHasHeight = false;
    /**
     * Keyboard height taken from the first event that reports the keyboard as visible; it stays 0
     * until then and is not updated later.
     */
    private int keyBoardHeight;
    //  是否来自工具栏
    private boolean isShowMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.note_editor_layout;
    }

    @Override
    protected void initView() {
        // Views are looked up here and not in initData, because initData and initEditor reach
        // these fields right after this method.
        mTxtFinish = (AppCompatImageView) findViewById(R.id.txt_finish);
        mEditTitle = (AppCompatEditText) findViewById(R.id.edit_title);
        mEditorContent = (RichEditor) findViewById(R.id.editor_content);
        mButtonImage = (AppCompatImageView) findViewById(R.id.button_image);
        mButtonFont = (AppCompatImageView) findViewById(R.id.button_font);
        mButtonAlign = (AppCompatImageView) findViewById(R.id.button_align);
        mButtonSort = (AppCompatImageView) findViewById(R.id.button_sort);
        mButtonRichUndo = (AppCompatImageView) findViewById(R.id.button_rich_undo);
        mButtonRichDo = (AppCompatImageView) findViewById(R.id.button_rich_do);
        mButtonKeyboard = (AppCompatImageView) findViewById(R.id.button_keyboard);
        mTxtPublish = (AppCompatTextView) findViewById(R.id.txt_publish);
        mRootView = findViewById(R.id.root_view);
        mButtonDialog = (LinearLayout) findViewById(R.id.button_dialog);
        mLeoBar = (LinearLayout) findViewById(R.id.leoBar);
        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mEditFontB = (AppCompatImageView) findViewById(R.id.edit_font_b);
        mEditFontU = (AppCompatImageView) findViewById(R.id.edit_font_u);
        mEditFontI = (AppCompatImageView) findViewById(R.id.edit_font_i);
        mEditFontS = (AppCompatImageView) findViewById(R.id.edit_font_s);
        mAlignFull = (ConstraintLayout) findViewById(R.id.align_full);
        mAlignFullImg = (AppCompatImageView) findViewById(R.id.align_full_img);
        mAlignLeft = (ConstraintLayout) findViewById(R.id.align_left);
        mAlignLiftImg = (AppCompatImageView) findViewById(R.id.align_left_img);
        mAlignCenter = (ConstraintLayout) findViewById(R.id.align_center);
        mAlignCenterImg = (AppCompatImageView) findViewById(R.id.align_center_img);
        mAlignRight = (ConstraintLayout) findViewById(R.id.align_right);
        mAlignRightImg = (AppCompatImageView) findViewById(R.id.align_right_img);
        mSortPoint = (ConstraintLayout) findViewById(R.id.sort_point);
        mSortPointImg = (AppCompatImageView) findViewById(R.id.sort_point_img);
        mSortNumber = (ConstraintLayout) findViewById(R.id.sort_number);
        mSortNumberImg = (AppCompatImageView) findViewById(R.id.sort_number_img);
        mButtonBar = (LinearLayout) findViewById(R.id.button_bar);
        mSaveHint = (AppCompatTextView) findViewById(R.id.save_hint);
        //  自动获取焦点
        mEditTitle.setFocusable(true);
        mEditTitle.setFocusableInTouchMode(true);
        // Focusing the title first means the keyboard opens on the title, and the title's focus
        // listener in initEditor hides the formatting bar.
        mEditTitle.requestFocus();
        // Published through the static field so other code can reach this instance while it is
        // alive.
        activity = this;
        //   过滤空格
        mEditTitle.setFilters(new InputFilter[]{filter});
        //  设置状态栏
        ImmersionBar.setTitleBar(this, mLeoBar);
        // Pressing the keyboard's NEXT action in the title moves the cursor into the rich editor;
        // returning true consumes the action so the default focus search does not run.
        mEditTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {        //判断是否是“NEXT”键
                    mEditorContent.focusEditor();
                    return true;
                }
                return false;
            }
        });
        // Every toolbar and sub-panel view is routed to onClick; publish gets its own listener so
        // the SingleClick aspect can drop rapid repeated taps before nextPage runs twice.
        setOnClickListener(mTxtFinish, mButtonImage, mButtonFont, mButtonAlign, mButtonSort, mButtonRichUndo
                , mButtonRichDo, mButtonKeyboard, mEditFontB, mEditFontU, mEditFontI, mEditFontS
                , mAlignFull, mAlignLeft, mAlignCenter, mAlignRight, mSortPoint, mSortNumber);
        //   阻止快速点击
        mTxtPublish.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
    }

    /**
     * A nonzero value makes every title or body edit update the draft row with this id, and makes
     * the finish and back actions close without the save dialog.
     */
    private int noteId;
    /**
     * LitePal record used for autosave updates and for the save-draft dialog.
     */
    private Note note;

    @Override
    protected void initData() {
        noteId = getInt("note_id");
        // Publishing stays disabled until the length checks pass, or until a published article
        // finishes loading.
        mTxtPublish.setEnabled(false);
        // A non-empty article id takes priority, so a draft id passed along with it is not loaded
        // here.
        if (!StringUtils.isEmpty(getString("id"))) {
            //  是从我的已发布来的
            getArticleDetail(getString("id"));
        } else {
            //  有可能是草稿箱传过来的
            if (noteId != 0) {
                // Loads the draft row and then seeds the fields, the publish state, the autosave
                // hint and the preview settings from it.
                note = LitePal.find(Note.class, noteId);
                mEditTitle.setText(note.getTitle());
                mEditorContent.setHtml(note.getContent());
                mEditTitle.setSelection(mEditTitle.length());
                // Same thresholds as the live checks: for example, a 5-character title with the
                // body "<p>hello</p>" (12 characters of HTML) enables publishing. The body length
                // counts markup, not visible text.
                if (mEditTitle.getText().toString().length() > 4 && mEditorContent.getHtml().length() > 10) {
                    mTxtPublish.setEnabled(true);
                }
                initSaveHint();
                initPreviewPage();
            }
        }
        // Records the keyboard height from the first visible event and unregisters right away, so
        // later keyboard resizes do not change keyBoardHeight.
        KeyboardHelper.registerKeyboardListener(this, new OnKeyboardListener() {
            @Override
            public void onKeyBoardEvent(boolean visible, int keyboardHeight) {
                if (visible) {
                    keyBoardHeight = keyboardHeight;
                    KeyboardHelper.unregisterKeyboardListener(NoteEditorActivity.this);
                }
            }
        });
        //  监听键盘高度的变换，当发现是从更多按钮进入时，收起键盘后，不再显示更多工具栏
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Infers whether the keyboard is open by comparing the window's visible frame with
                // the root height. For example, a 2000 px root with a 1200 px visible frame gives
                // 800, which is above 2000 / 3 = 666, so the keyboard counts as open.
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRootView.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                if (heightDifference > screenHeight / 3) {
                    // On the first open, sizes the tool panel to the keyboard height so the font,
                    // align or sort panel fills the same space once the keyboard is dismissed.
                    if (!isHasHeight) {
                        LinearLayout.LayoutParams buttonDialogParams = (LinearLayout.LayoutParams) mButtonDialog.getLayoutParams();
                        buttonDialogParams.height = keyBoardHeight;
                        mButtonDialog.setLayoutParams(buttonDialogParams);
                        isHasHeight = true;
                    } else {
                        mButtonDialog.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When the keyboard closes, the panel is hidden unless the close came from a
                    // font, align or sort tap, which set isShowMore just before hiding the
                    // keyboard.
                    if (!isShowMore) {
                        mButtonDialog.setVisibility(View.GONE);
                    }
                    // Clears the flag after 500 ms, giving the layout passes from the tapped hide
                    // time to see it, so a later ordinary keyboard close hides the panel again.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowMore = false;
                        }
                    }, 500);
                }
            }
        });
        // Runs after the fields are filled, so the text listeners it adds are not triggered by the
        // initial setText and setHtml calls made above.
        initEditor();
    }

    private void initEditor() {
        // Assigns a fresh Note object to note; the autosave listeners below and closeDialog write
        // through this object.
        note = new Note();
        //   设置默认值
        mEditorContent.setEditorFontSize(20);
        mEditorContent.setEditorFontColor(getResources().getColor(R.color.colorBlack));
        mEditorContent.setEditorBackgroundColor(Color.WHITE);
        mEditorContent.setPadding(15, 0, 10, 15);
        //    输入框的提示文字
        mEditorContent.setPlaceholder("正文（10字以上）");
        // Fires on every body change. For drafts it writes the current HTML and a formatted update
        // time to the row with noteId, then re-evaluates the publish button.
        mEditorContent.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
                if (noteId != 0) {
                    note.setContent(mEditorContent.getHtml());
                    note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    note.update(noteId);

                }
                // Publish needs a non-empty title longer than 4 characters and non-empty HTML
                // longer than 10 characters; both must hold, so a long body with a 4-character
                // title keeps the button disabled.
                if (!StringUtils.isEmpty(mEditTitle.getText().toString()) && mEditTitle.getText().toString().length() > 4 && !StringUtils.isEmpty(mEditorContent.getHtml()) && mEditorContent.getHtml().length() > 10) {
                    mTxtPublish.setEnabled(true);
                } else {
                    mTxtPublish.setEnabled(false);
                }
            }
        });
        // Title counterpart of the body listener: only afterTextChanged does work, saving the
        // title for drafts and applying the same publish thresholds.
        mEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (noteId != 0) {
                    note.setTitle(mEditTitle.getText().toString());
                    note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    note.update(noteId);
                }
                if (!StringUtils.isEmpty(mEditTitle.getText().toString()) && mEditTitle.getText().toString().length() > 4 && !StringUtils.isEmpty(mEditorContent.getHtml()) && mEditorContent.getHtml().length() > 10) {
                    mTxtPublish.setEnabled(true);
                } else {
                    mTxtPublish.setEnabled(false);
                }
            }
        });
        // Keeps the toolbar in step with the styles at the cursor. Each group button gets the
        // highlight tint if any of its styles is active, and each sub-button is tinted on its own.
        mEditorContent.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Compares by enum name, so the checks below match the RichEditor.Type constant
                // names exactly.
                ArrayList<String> typeList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    typeList.add(types.get(i).name());
                }
                if (typeList.contains("BOLD") || typeList.contains("UNDERLINE") || typeList.contains("ITALIC") || typeList.contains("STRIKETHROUGH")) {
                    mButtonFont.getDrawable().setTint(Color.parseColor("#2953FF"));
                    if (typeList.contains("BOLD")) {
                        mEditFontB.getDrawable().setTint(Color.parseColor("#2953FF"));
                    } else {
                        mEditFontB.getDrawable().setTint(Color.parseColor("#333333"));
                    }
                    if (typeList.contains("UNDERLINE")) {
                        mEditFontU.getDrawable().setTint(Color.parseColor("#2953FF"));
                    } else {
                        mEditFontU.getDrawable().setTint(Color.parseColor("#333333"));
                    }
                    if (typeList.contains("ITALIC")) {
                        mEditFontI.getDrawable().setTint(Color.parseColor("#2953FF"));
                    } else {
                        mEditFontI.getDrawable().setTint(Color.parseColor("#333333"));
                    }
                    if (typeList.contains("STRIKETHROUGH")) {
                        mEditFontS.getDrawable().setTint(Color.parseColor("#2953FF"));
                    } else {
                        mEditFontS.getDrawable().setTint(Color.parseColor("#333333"));
                    }
                } else {
                    mEditFontS.getDrawable().setTint(Color.parseColor("#333333"));
                    mEditFontI.getDrawable().setTint(Color.parseColor("#333333"));
                    mEditFontU.getDrawable().setTint(Color.parseColor("#333333"));
                    mEditFontB.getDrawable().setTint(Color.parseColor("#333333"));
                    mButtonFont.getDrawable().setTint(Color.parseColor("#333333"));
                }
                // Shows a check image only on the active alignment. When several are reported, the
                // checks run in the order full, left, center, right, and the last match stays
                // visible.
                if (typeList.contains("JUSTIFYFULL") || typeList.contains("JUSTIFYLEFT") || typeList.contains("JUSTIFYRIGHT") || typeList.contains("JUSTIFYCENTER")) {
                    mButtonAlign.getDrawable().setTint(Color.parseColor("#2953FF"));
                    if (typeList.contains("JUSTIFYFULL")) {
                        mAlignFullImg.setVisibility(View.VISIBLE);
                        mAlignLiftImg.setVisibility(View.INVISIBLE);
                        mAlignCenterImg.setVisibility(View.INVISIBLE);
                        mAlignRightImg.setVisibility(View.INVISIBLE);
                    } else {
                        mAlignFullImg.setVisibility(View.INVISIBLE);
                    }
                    if (typeList.contains("JUSTIFYLEFT")) {
                        mAlignFullImg.setVisibility(View.INVISIBLE);
                        mAlignLiftImg.setVisibility(View.VISIBLE);
                        mAlignCenterImg.setVisibility(View.INVISIBLE);
                        mAlignRightImg.setVisibility(View.INVISIBLE);
                    } else {
                        mAlignLiftImg.setVisibility(View.INVISIBLE);
                    }
                    if (typeList.contains("JUSTIFYCENTER")) {
                        mAlignFullImg.setVisibility(View.INVISIBLE);
                        mAlignLiftImg.setVisibility(View.INVISIBLE);
                        mAlignCenterImg.setVisibility(View.VISIBLE);
                        mAlignRightImg.setVisibility(View.INVISIBLE);
                    } else {
                        mAlignCenterImg.setVisibility(View.INVISIBLE);
                    }
                    if (typeList.contains("JUSTIFYRIGHT")) {
                        mAlignFullImg.setVisibility(View.INVISIBLE);
                        mAlignLiftImg.setVisibility(View.INVISIBLE);
                        mAlignCenterImg.setVisibility(View.INVISIBLE);
                        mAlignRightImg.setVisibility(View.VISIBLE);
                    } else {
                        mAlignRightImg.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mButtonAlign.getDrawable().setTint(Color.parseColor("#333333"));
                }
                // Same scheme for lists: if both kinds are reported, the unordered check runs
                // last, so the bullet image is the one left visible.
                if (typeList.contains("ORDEREDLIST") || typeList.contains("UNORDEREDLIST")) {
                    mButtonSort.getDrawable().setTint(Color.parseColor("#2953FF"));
                    if (typeList.contains("ORDEREDLIST")) {
                        mSortPointImg.setVisibility(View.INVISIBLE);
                        mSortNumberImg.setVisibility(View.VISIBLE);
                    } else {
                        mSortNumberImg.setVisibility(View.INVISIBLE);
                    }
                    if (typeList.contains("UNORDEREDLIST")) {
                        mSortPointImg.setVisibility(View.VISIBLE);
                        mSortNumberImg.setVisibility(View.INVISIBLE);
                    } else {
                        mSortPointImg.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mSortPointImg.setVisibility(View.INVISIBLE);
                    mSortNumberImg.setVisibility(View.INVISIBLE);
                    mButtonSort.getDrawable().setTint(Color.parseColor("#333333"));
                }

            }
        });
        // Focus on the title hides the formatting bar; focus on the body shows it again. Losing
        // focus changes nothing.
        mEditTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mButtonBar.setVisibility(View.GONE);
                }
            }
        });
        //    监听输入框焦点
        mEditorContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mButtonBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Cover settings (coverType, shortTitle, imgList) from the last preview screen, or built by
     * initPreviewPage for a draft; nextPage forwards them and closeDialog saves them.
     */
    private Intent resultIntent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used by nextPage. A null data from the preview clears the
        // stored settings, so the defaults apply again.
        if (requestCode == 0) {
            resultIntent = data;
        }
    }

    @Override
    public void onClick(View v) {
        // For a new note, close at once only when both title and body are empty, otherwise ask
        // whether to keep a draft; an existing draft is already autosaved, so it closes directly.
        if (v == mTxtFinish) {
            if (noteId == 0) {
                if (StringUtils.isEmpty(mEditTitle.getText().toString()) && StringUtils.isEmpty(mEditorContent.getHtml())) {
                    back();
                } else {
                    //   出现弹窗
                    closeDialog();
                }
            } else {
                back();
            }
        } else if (v == mButtonImage) {
            // The keyboard is hidden before the picker opens; onResult focuses the editor again.
            KeyboardUtils.hideKeyboard(mEditorContent);
            addPhoto();
        } else if (v == mButtonFont) {
            // Panel 0 of the flipper holds font styles, 1 alignment, 2 list types. isShowMore is
            // set before hiding the keyboard so the layout listener keeps the panel shown.
            mViewFlipper.setDisplayedChild(0);
            isShowMore = true;
            KeyboardUtils.hideKeyboard(mEditorContent);
        } else if (v == mButtonAlign) {
            mViewFlipper.setDisplayedChild(1);
            isShowMore = true;
            KeyboardUtils.hideKeyboard(mEditorContent);
        } else if (v == mButtonSort) {
            mViewFlipper.setDisplayedChild(2);
            isShowMore = true;
            KeyboardUtils.hideKeyboard(mEditorContent);
        } else if (v == mButtonRichUndo) {
            //   撤销
            mEditorContent.undo();
        } else if (v == mButtonRichDo) {
            //   重做
            mEditorContent.redo();
        } else if (v == mButtonKeyboard) {
            // Toggles the keyboard for the body, going between typing and the current tool panel.
            KeyboardUtils.toggleSoftInput(mEditorContent);
        } else if (v == mEditFontB) {
            // Font styles refocus the editor and bring the keyboard back first, so the style
            // applies at the cursor and typing can continue.
            againEdit();
            mEditorContent.setBold();
        } else if (v == mEditFontU) {
            againEdit();
            mEditorContent.setUnderline();
        } else if (v == mEditFontI) {
            againEdit();
            mEditorContent.setItalic();
        } else if (v == mEditFontS) {
            againEdit();
            mEditorContent.setStrikeThrough();
        } else if (v == mAlignFull) {
            // Alignment and list buttons apply to the current block without bringing the keyboard
            // back, so the panel stays visible.
            mEditorContent.setAlignFull();
        } else if (v == mAlignLeft) {
            mEditorContent.setAlignLeft();
        } else if (v == mAlignCenter) {
            mEditorContent.setAlignCenter();
        } else if (v == mAlignRight) {
            mEditorContent.setAlignRight();
        } else if (v == mSortPoint) {
            mEditorContent.setBullets();
        } else if (v == mSortNumber) {
            mEditorContent.setNumbers();
        }
    }

    /**
     * Focuses the body and then asks for the keyboard through the title view; the IME opens for
     * the window and the body keeps the focus it was just given.
     */
    private void againEdit() {
        mEditorContent.focusEditor();
        KeyboardUtils.showKeyboard(mEditTitle);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the finish button. super is not called, so leaving always goes through back(),
        // directly or from the dialog.
        if (noteId == 0) {
            if (StringUtils.isEmpty(mEditTitle.getText().toString()) && StringUtils.isEmpty(mEditorContent.getHtml())) {
                back();
            } else {
                //   出现弹窗
                closeDialog();
            }
        } else {
            back();
        }

    }

    /**
     * 返回主页面
     */
    private void back() {
        // The custom slide animation has to follow finish() to replace the default exit
        // transition; the keyboard is then hidden so it does not stay over the previous screen.
        finish();
        overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        KeyboardUtils.hideKeyboard(mEditorContent);
    }

    /**
     * 跳转到预览页面
     */
    final void nextPage() {
        // Packs the current title, body HTML, article id and draft id for the preview screen, plus
        // any cover settings kept in resultIntent.
        KeyboardUtils.hideKeyboard(mEditorContent);
        //   组装参数
        Intent intent = new Intent(this, NotePreviewActivity.class);
        // Cover settings are forwarded only when a preview result or a loaded draft supplied them;
        // otherwise the preview receives just the default cover type.
        if (resultIntent != null) {
            // Cover type ONE_IMAGE is the default, both here and when there is no result at all.
            int coverType = resultIntent.getIntExtra("coverType", CoverType.ONE_IMAGE);
            intent.putExtra("coverType", coverType);
            String shortTitle = resultIntent.getStringExtra("shortTitle");
            intent.putExtra("shortTitle", shortTitle);
            ArrayList<String> imgList = resultIntent.getStringArrayListExtra("imgList");
            intent.putExtra("imgList", imgList);
        } else {
            intent.putExtra("coverType", CoverType.ONE_IMAGE);
        }
        intent.putExtra("title", mEditTitle.getText().toString());
        intent.putExtra("content", mEditorContent.getHtml());
        intent.putExtra("articleId", getString("id"));
        intent.putExtra("noteId", noteId);
        // Request code 0 lets onActivityResult pick up the cover choices made on the preview
        // screen.
        startActivityForResult(intent, 0);
    }

    /**
     * 控制底部按钮的显示隐藏
     * @param visible
     */
    private void showButtonBar(boolean visible) {
        //  默认为显示状态，将隐藏按钮需要位移掉的高度作为参数。
        ValueAnimator animator;
        if (!visible) {
            animator = ValueAnimator.ofFloat(0, mButtonBar.getHeight());
        } else {
            animator = ValueAnimator.ofFloat(mButtonBar.getHeight(), 0);
        }
        animator.setDuration(200);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mButtonBar.setTranslationY((Float) animator.getAnimatedValue());
                if ((Float) animator.getAnimatedValue() == 0) {
                    //  Y方向的位移为0说明完全显示无隐藏。
                    mButtonBar.setVisibility(View.VISIBLE);
                } else if ((Float) animator.getAnimatedValue() == mButtonBar.getHeight()) {
                    //  Y方向的位移差等于Button高度为完全隐藏，设置GONE状态。
                    mButtonBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开相册
     */
    private void addPhoto() {
        // Opens the gallery for one still image (GIFs excluded), with camera capture and free-form
        // cropping, no compression, and a file-size filter of 5120 passed straight to the picker.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .rotateEnabled(false)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .isGif(false)
                .isCompress(false)
                .filterMaxFileSize(5120L)
                .isOriginalImageControl(true)
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Refocuses the editor for the insertion. Only the first result is read,
                        // since at most one can be selected; the cropped file is preferred when a
                        // crop was made.
                        againEdit();
                        if (result.get(0).isCut()) {
                            getQiNiuToken(result.get(0).getCutPath());
                        } else {
                            getQiNiuToken(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询七牛token
     * @param imagePath
     */
    private void getQiNiuToken(String imagePath) {
        // A token is requested for each upload; only the success path continues, on to upload with
        // that token and path.
        EasyHttp.post(this).api(new QiNiuTokenApi()).request(new HttpCallback<HttpData<QiNiuTokenBean>>(this) {
            @Override
            public void onSucceed(HttpData<QiNiuTokenBean> data) {
                upload(data.getData().getToken(), imagePath);
            }
        });
    }

    /**
     * 将图片上传
     * @param token
     * @param imagePath
     */
    private void upload(String token, String imagePath) {
        // Builds a new upload manager on every call, set to run at most three tasks at once.
        Configuration config = new Configuration.Builder()
                .concurrentTaskCount(3)
                .build();
        final UploadManager uploadManager = new UploadManager(config);
        // A null key is passed to put, so the response's "key" field is the value used for the
        // image URL.
        String key = null;
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {

                    }
                }, null);
        uploadManager.put(imagePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success, the response key is appended to the image base path from
                        // ReleaseServer to form the src of the inserted image. A response without
                        // "key" is logged and nothing is inserted.
                        if (info.isOK()) {
                            try {
                                String hash = res.getString("key");
                                mEditorContent.insertImage(ReleaseServer.getImagePath() + hash, "dachshund");
                                // Scrolls after 200 ms so the editor can lay out the new image
                                // first; the null check covers the view having been cleared in the
                                // meantime.
                                mEditorContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mEditorContent != null) {
                                            mEditorContent.scrollToBottom();
                                        }
                                    }
                                }, 200);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        } else {
                            // Any upload response that is not OK only shows a failure toast; the
                            // editor is left unchanged.
                            toast("上传失败");
                        }

                    }
                }, options);
    }

    /**
     * 过滤空格
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returns "" to drop an insertion that equals the one-space String; any other
            // insertion, such as "a b", is kept, since returning null accepts it as is.
            if (source.equals(" ")) return "";
            return null;
        }
    };

    /**
     * 通过文章id获取文章详情
     * @param articleId
     */
    private void getArticleDetail(String articleId) {
        // Fills the fields from the published article and enables publishing right away, without
        // the length checks used while typing.
        EasyHttp.post(this).api(new ArticleDetailApi().setId(articleId)).request(new HttpCallback<HttpData<ArticleDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<ArticleDetailBean> data) {
                mEditTitle.setText(data.getData().getTitle());
                mEditorContent.setHtml(data.getData().getConnect());
                //   光标移到标题末尾
                mEditTitle.setSelection(mEditTitle.length());
                mTxtPublish.setEnabled(true);
            }
        });
    }

    /**
     * 关闭编辑页面时是否选择保存草稿
     */
    private void closeDialog() {
        // Offered only for new notes that have some text. "Do not save" just closes; "Save" writes
        // a new draft row from the current fields.
        CheckAdvanceDialog.Builder builder = new CheckAdvanceDialog.Builder(this);
        builder.setTitle("是否保存草稿箱？")
                .setContent("保存后，可进入「我的-草稿箱」查看")
                .setConfirm("保存")
                .setCancel("不保存")
                .setOnClickListener(R.id.tv_ui_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //   不保存
                        back();
                    }
                })
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //  保存，要考虑到，草稿箱内更改的情况
                        note.setUid(Integer.parseInt(SharedPreferenceUtils.getUID(NoteEditorActivity.this)));
                        // Creation and update times get the same formatted timestamp, because this
                        // record is being stored for the first time.
                        note.setCreateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.setUpdateTime(TimeUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        note.setTitle(mEditTitle.getText().toString());
                        // If the preview screen never returned, the draft keeps an empty short
                        // title, cover type ONE_IMAGE and an empty image path.
                        note.setShortTitle(resultIntent != null ? resultIntent.getStringExtra("shortTitle") : "");
                        note.setContent(mEditorContent.getHtml());
                        note.setCoverType(resultIntent != null ? resultIntent.getIntExtra("coverType", CoverType.ONE_IMAGE) : CoverType.ONE_IMAGE);
                        note.setImagePath(resultIntent != null ? StringUtils.listToJson(resultIntent.getStringArrayListExtra("imgList")) : "");
                        // Tags the row as a note draft; the screen closes after the save whether
                        // or not isSaved() reports success, and only the toast depends on it.
                        note.setNoteType(NoteType.NOTE);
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
     * Runs only for drafts, to animate the autosave hint; onDestroy cancels it.
     */
    private ValueAnimator mValueAnimator;

    private void initSaveHint() {
        // Four dot suffixes of equal width keep the label from shifting. ofInt(0, 4) over 1000 ms
        // can reach 4, and the modulo wraps that to 0, so a value of 2 gives ". .  " and 4 gives
        // the blank suffix.
        final String[] scoreText = {"     ", ".    ", ". .  ", ". . ."};
        mValueAnimator = ValueAnimator.ofInt(0, scoreText.length).setDuration(1000);
        // Repeats without end, so it keeps updating mSaveHint until cancelled in onDestroy.
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画的进度值,整型， 1,2,3 ，，， n
                int currentValue = (Integer) animation.getAnimatedValue();
                mSaveHint.setText("自动保存中" + scoreText[currentValue % scoreText.length]);
            }
        });
        mValueAnimator.start();
    }

    private void initPreviewPage() {
        // Seeds resultIntent with the draft's stored cover type, short title and image list,
        // turned back from JSON, so nextPage passes them on as if a preview had returned.
        resultIntent = new Intent();
        resultIntent.putExtra("coverType", note.getCoverType());
        resultIntent.putExtra("shortTitle", note.getShortTitle());
        resultIntent.putExtra("imgList", StringUtils.jsonListToList(note.getImagePath()));
    }

    @Override
    protected void onDestroy() {
        // Stops the endless hint animation so it no longer updates the view after the screen is
        // gone.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // A newer editor may already have replaced the static handle, so it is cleared only when
        // it still refers to this instance.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
