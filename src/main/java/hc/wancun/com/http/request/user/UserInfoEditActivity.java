/*
 * Screen for editing the user's self-description. start passes the current text as the "describe"
 * extra, initData loads it into the editor, and a TextWatcher keeps the character count and the
 * publish button in step with the text. Finish and back both leave at once when the text is empty
 * or unchanged from that extra; otherwise the user must accept a confirmation dialog first.
 * Publishing posts the text through SaveUserIntroApi, and on success the screen broadcasts an
 * event, shows a toast and closes.
 */
package hc.wancun.com.http.request.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.SaveUserIntroApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

public class UserInfoEditActivity extends MyActivity {

    /**
     * The extra key here matches the one later passed to getString in initData and in the exit
     * checks.
     */
    public static void start(Context context,String describe) {
        Intent intent = new Intent(context, UserInfoEditActivity.class);
        intent.putExtra("describe",describe);
        context.startActivity(intent);
    }

    private LinearLayout mLeoBar;
    private AppCompatTextView mTxtFinish;
    private AppCompatTextView mTxtPublish;
    private AppCompatEditText mCommentEt;
    private AppCompatTextView mTv;
    private AppCompatTextView mTextNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_user_info;
    }

    @Override
    protected void initView() {
        mLeoBar = (LinearLayout) findViewById(R.id.leoBar);
        mTxtFinish = (AppCompatTextView) findViewById(R.id.txt_finish);
        mTxtPublish = (AppCompatTextView) findViewById(R.id.txt_publish);
        mCommentEt = (AppCompatEditText) findViewById(R.id.comment_et);
        mTv = (AppCompatTextView) findViewById(R.id.tv);
        mTextNumber = (AppCompatTextView) findViewById(R.id.text_number);
        // Only these two views react to clicks; onClick tells them apart by reference.
        setOnClickListener(mTxtFinish, mTxtPublish);
    }
    @Override
    protected void initData() {
        // Starts disabled; the watcher below enables it once text is present.
        mTxtPublish.setEnabled(false);

        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the chars of the whole current text: "abc" shows 3, and an emoji made of
                // a surrogate pair counts as 2.
                mTextNumber.setText(String.valueOf(mCommentEt.getText().length()));

                // Publish stays enabled only while StringUtils.isEmpty reports the text as
                // non-empty.
                if (StringUtils.isEmpty(mCommentEt.getText().toString())) {
                    mTxtPublish.setEnabled(false);
                } else {
                    mTxtPublish.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Set after the watcher is attached, so the counter and the publish button reflect the
        // preloaded text at once. Setting it first would leave the count blank and publish
        // disabled.
        mCommentEt.setText(StringUtils.isEmpty(getString("describe")) ? "" : getString("describe"));
    }

    @Override
    public void onClick(View view) {
        if (view == mTxtFinish) {
            // Leaving is silent when nothing would be lost: the text is empty or equals the
            // description passed in. Clearing the field, for example, also exits without asking.
            if (StringUtils.isEmpty(mCommentEt.getText().toString()) || mCommentEt.getText().toString().equals(getString("describe"))) {
                finish();
            } else {
                // Only the confirm view id gets a listener, so only that button finishes the
                // activity.
                new CheckAdvanceDialog.Builder(this)
                        .setTitle("确认返回吗？")
                        .setContent("返回后，重新编辑内容将不保存")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                finish();
                            }
                        })
                        .show();
            }
        } else if (view == mTxtPublish) {
            saveInfo(mCommentEt.getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the finish button, so both exit paths behave alike; a change to one check
        // has to be copied to the other.
        if (StringUtils.isEmpty(mCommentEt.getText().toString()) || mCommentEt.getText().toString().equals(getString("describe"))) {
            finish();
        } else {
            new CheckAdvanceDialog.Builder(this)
                    .setTitle("确认返回吗？")
                    .setContent("返回后，重新编辑内容将不保存")
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            finish();
                        }
                    })
                    .show();
        }
    }


    private void saveInfo(String describe) {
        // Uses this activity for both the request and the callback; only onSucceed is overridden
        // here.
        EasyHttp.post(this)
                .api(new SaveUserIntroApi()
                        .setData(describe))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Posts event MINE with an empty payload. Receivers match on that code,
                        // so it must not change on one side only.
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE,""));
                        // The toast and finish come after the event is posted, so receivers get
                        // the event even as this screen closes.
                        toast("保存成功");
                        finish();
                    }

                });
    }

}
