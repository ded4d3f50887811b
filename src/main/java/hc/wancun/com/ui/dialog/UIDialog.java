/*
 * Builds the shared dialog frame from the ui_dialog layout: a title, a container that holds one
 * caller-supplied content view, and a cancel/confirm button bar. The constructor binds every frame
 * view once, and the setters then change text and visibility. Each button setter ends in
 * updateButtons, so the separator and the bar follow whichever buttons are showing. Subclasses
 * pass their own type as B so chained setters keep returning the subclass. After handling an
 * action they call autoDismiss, which closes the dialog only while mAutoDismiss is set.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;

/**
 * 项目通用对话框的 Builder 基类：标题、自定义内容区、底部“取消 / 确定”两个按钮（ui_dialog 布局）。
 * 按钮文字为空时隐藏该按钮；autoDismiss（默认 true）供子类决定操作完成后是否自动关闭。
 */
public final class UIDialog {

    private UIDialog() {
    }

    /**
     * B is the concrete subclass type; every setter casts this to B, which is why unchecked
     * warnings are suppressed and why a subclass must declare itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        /**
         * Read only by autoDismiss; it defaults to true, so actions close the dialog unless a
         * caller turns this off.
         */
        private boolean mAutoDismiss = true;

        private final FrameLayout mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final View mButtonLineView;
        private final TextView mConfirmView;
        private final View mButtonsLayout;
        private final View mLineView;

        public Builder(Context context) {
            super(context);
            // The content view must be set before the findViewById calls below, since they look up
            // ids inside ui_dialog.
            setContentView(R.layout.ui_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);

            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mButtonLineView = findViewById(R.id.v_ui_button_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mButtonsLayout = findViewById(R.id.ll_ui_buttons);
            mLineView = findViewById(R.id.v_ui_line);
        }

        /**
         * 设置内容区布局
         */
        public B setCustomView(@LayoutRes int id) {
            // Inflating against mContainerLayout with attachToRoot false gives the view
            // FrameLayout params from its XML root without adding it, so the overload below can
            // reuse those params.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            // Only one content view is kept: setting a new one replaces the previous one.
            mContainerLayout.removeAllViews();
            // Views built in code often have no params yet, so they fall back to full width and
            // wrap-content height.
            mContainerLayout.addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Empty or null text removes the title row entirely instead of leaving blank space.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            updateButtons();
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            mConfirmView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            updateButtons();
            return (B) this;
        }

        /**
         * 设置对话框里某个 View 的可见性（如隐藏取消按钮），按钮栏随之调整
         */
        public B setVisibility(@IdRes int id, int visibility) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
            // Runs even when the id was not found, so the button bar is re-synced after any
            // visibility change to a button.
            updateButtons();
            return (B) this;
        }

        /**
         * 两个按钮都显示时才有中间的分隔线，都隐藏时去掉整个按钮栏
         */
        private void updateButtons() {
            // Example: cancel hidden and confirm shown gives a hidden separator with the bar and
            // its top line shown; both hidden removes the bar and the line.
            boolean cancel = mCancelView.getVisibility() == View.VISIBLE;
            boolean confirm = mConfirmView.getVisibility() == View.VISIBLE;
            mButtonLineView.setVisibility(cancel && confirm ? View.VISIBLE : View.GONE);
            mButtonsLayout.setVisibility(cancel || confirm ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(cancel || confirm ? View.VISIBLE : View.GONE);
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /**
         * 开启自动关闭时关闭对话框
         */
        protected void autoDismiss() {
            // With mAutoDismiss false the dialog stays open after the action, and the caller must
            // dismiss it.
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
