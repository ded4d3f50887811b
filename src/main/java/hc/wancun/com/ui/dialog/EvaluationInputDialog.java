/*
 * Builds an undimmed, scale-animated input dialog for review text. Text can be submitted by the
 * send button or by the keyboard's send action. Both paths dismiss first when auto-dismiss is on,
 * then hand the current text and the dialog to the listener. Each time the dialog shows, it waits
 * briefly and then opens the soft keyboard on the input field. Hint, initial text, the
 * auto-dismiss flag and the listener are set by chained setters before showing.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;

/**
 * 评价输入框
 */
public final class EvaluationInputDialog {

    public interface OnListener {

        /**
         * 点击发送时回调
         */
        void onConfirm(BaseDialog dialog, String content);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        /**
         * 自动关闭
         */
        private boolean isAutoDismiss = true;
        /**
         * 输入 view
         */
        private final AppCompatEditText mInputView;
        /**
         * 监听器
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.input_dialog_layout);
            setAnimStyle(BaseDialog.ANIM_SCALE);

            mInputView = findViewById(R.id.input_et);

            // 设置点击事件
            setOnClickListener(R.id.send_tv);

            // 关闭窗口背景遮盖
            setBackgroundDimEnabled(false);

            // Registering itself as a show listener makes onShow run whenever the dialog appears,
            // and that is where the keyboard is opened.
            addOnShowListener(this);
            mInputView.requestFocus();

            mInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 判断当前输入法是否是发送按钮
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        // This mirrors the send button in onClick. With auto-dismiss off, the
                        // dialog stays open and the caller can close it through the dialog passed
                        // to onConfirm.
                        if (isAutoDismiss) {
                            dismiss();
                        }
                        if (mListener != null) {
                            // The text is read after dismissal as a plain String, so it holds
                            // exactly what the field contained at send time.
                            mListener.onConfirm(getDialog(), mInputView.getText().toString());
                        }
                        // Returning true consumes the send action. Any other action returns false
                        // and keeps the editor's default handling.
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * 设置提示文本
         */
        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        /**
         * 设置是否自动关闭
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setAutoDismiss(boolean dismiss) {
            isAutoDismiss = dismiss;
            return this;
        }

        /**
         * 设置输入的内容
         */
        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // The text length places the cursor after the last character; for example, five
            // characters select position 5. Empty text skips both focusing and selection.
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        /**
         * 设置监听
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // 延迟弹出输入法
            postDelayed(() -> {
                // This runs 100 ms after the dialog shows. The field already requested focus in
                // the constructor, so the keyboard opens on it with no extra flags.
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                imm.showSoftInput(mInputView, 0);
            }, 100);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Only the send button is registered in the constructor, but the id is still checked,
            // so clicks from any other view are ignored.
            if (v.getId() == R.id.send_tv) {
                if (isAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            }
        }
    }
}
