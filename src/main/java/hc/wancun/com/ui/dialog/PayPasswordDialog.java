/*
 * Payment password dialog with a row of six boxes above a three-column keypad, all drawn in code.
 * Digits are kept in a list: inputNumber appends one, deleteNumber removes the last one, and
 * refreshPassword redraws the boxes after each change. When the sixth digit lands, the digits are
 * joined and handed to the listener; the cancel button is routed through onClick.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;

import java.util.LinkedList;

/**
 * 支付密码对话框：6 个密码格加数字键盘。输满 6 位回调 onCompleted（开启 autoDismiss 时先关闭对话框），
 * 点“取消”关闭并回调 onCancel。支付失败后调用 cleanText 清空输入重新输入。
 */
public final class PayPasswordDialog {

    /**
     * Fixes both the number of boxes and the input length at which the password is submitted.
     */
    private static final int PASSWORD_LENGTH = 6;

    public static final class Builder extends UIDialog.Builder<Builder> {

        /**
         * Holds the typed digits in order and never more than PASSWORD_LENGTH; removeLast serves
         * as backspace.
         */
        private final LinkedList<String> mPassword = new LinkedList<>();
        private final TextView[] mPasswordViews = new TextView[PASSWORD_LENGTH];
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setTitle("请输入支付密码");
            // Completion comes from the keypad, so only the cancel label is given here.
            setConfirm(null);
            setCancel("取消");
            setCustomView(createContent(context));
            // Registers the cancel view so that its clicks reach onClick below.
            setOnClickListener(R.id.tv_ui_cancel);
        }

        private View createContent(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (15 * density);
            layout.setPadding(padding, padding, padding, padding);

            // 密码格
            LinearLayout boxes = new LinearLayout(context);
            boxes.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable border = new GradientDrawable();
            // The stroke is at least 1 px: on a density 0.75 screen it stays 1 px, and on density
            // 3 it is 3 px.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            boxes.setBackground(border);
            int boxHeight = (int) (44 * density);
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                TextView box = new TextView(context);
                box.setGravity(Gravity.CENTER);
                box.setTextSize(20);
                box.setTextColor(Color.parseColor("#333333"));
                // Zero width with weight 1 splits the row equally among the six boxes.
                boxes.addView(box, new LinearLayout.LayoutParams(0, boxHeight, 1));
                mPasswordViews[i] = box;
            }
            layout.addView(boxes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxHeight));

            // 数字键盘：1~9，空，0，删除
            GridLayout keyboard = new GridLayout(context);
            keyboard.setColumnCount(3);
            // The blank key keeps the grid aligned so that 0 sits in the middle column; it gets no
            // click listener.
            String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
            int keyHeight = (int) (48 * density);
            for (String key : keys) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // Single characters use 20 sp; the delete label and the blank key use 15 sp.
                keyView.setTextSize(key.length() == 1 ? 20 : 15);
                keyView.setTextColor(Color.parseColor("#333333"));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.height = keyHeight;
                keyboard.addView(keyView, params);
                if ("删除".equals(key)) {
                    keyView.setOnClickListener(v -> deleteNumber());
                } else if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> inputNumber(key));
                }
            }
            LinearLayout.LayoutParams keyboardParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            keyboardParams.topMargin = padding;
            layout.addView(keyboard, keyboardParams);
            return layout;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 清空已输入的密码
         */
        public void cleanText() {
            mPassword.clear();
            refreshPassword();
        }

        private void inputNumber(String number) {
            // Taps after the sixth digit are dropped, so onCompleted fires once per full input
            // until cleanText or delete frees a slot.
            if (mPassword.size() >= PASSWORD_LENGTH) {
                return;
            }
            mPassword.add(number);
            refreshPassword();
            if (mPassword.size() == PASSWORD_LENGTH) {
                // Example: the taps 1, 2, 3, 4, 5, 6 give "123456", which is passed to
                // onCompleted.
                StringBuilder password = new StringBuilder();
                for (String s : mPassword) {
                    password.append(s);
                }
                autoDismiss();
                if (mListener != null) {
                    mListener.onCompleted(getDialog(), password.toString());
                }
            }
        }

        private void deleteNumber() {
            // Deleting when nothing has been typed does nothing.
            if (!mPassword.isEmpty()) {
                mPassword.removeLast();
                refreshPassword();
            }
        }

        private void refreshPassword() {
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                // Each box shows a dot for a typed digit and stays blank otherwise; the digits
                // themselves are never displayed.
                mPasswordViews[i].setText(i < mPassword.size() ? "●" : "");
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ui_cancel) {
                // Cancel always dismisses, then calls onCancel if a listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 输入完成
         */
        void onCompleted(BaseDialog dialog, String password);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
