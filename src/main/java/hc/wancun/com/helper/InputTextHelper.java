/*
 * Keeps a main button enabled only while every registered text view holds enough trimmed text.
 * Builder collects the views and their minimum lengths in two parallel lists, plus the main view.
 * build attaches this helper as a TextWatcher to each view and runs a first check, and after that
 * every edit runs the check again.
 */
package hc.wancun.com.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：所有输入框的文字都达到各自的最少长度时，主按钮才可点击。
 * <pre>
 * InputTextHelper.with(this).addView(phoneEt, 11).addView(codeEt, 4).setMain(commitBtn).build();
 * </pre>
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> mViews;
    private final List<Integer> mMinLengths;
    private final View mMainView;

    private InputTextHelper(Builder builder) {
        mViews = builder.mViews;
        mMinLengths = builder.mMinLengths;
        mMainView = builder.mMainView;
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        // Initial check, so the button has the right state before the user types anything.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * 重新检查输入并更新主按钮的可用状态。
     */
    public void notifyChanged() {
        // Without setMain there is no button to update, so every check does nothing.
        if (mMainView == null) {
            return;
        }
        boolean enabled = true;
        // Index i pairs each view with the minimum at the same position, and the first field that
        // is too short stops the loop. Example: a minimum of 11 and the text " abcdefghij " trims
        // to 10 characters, so the button is disabled. With no views at all, the loop is skipped
        // and the button is enabled.
        for (int i = 0; i < mViews.size(); i++) {
            CharSequence text = mViews.get(i).getText();
            if (text == null || text.toString().trim().length() < mMinLengths.get(i)) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any change to any watched view; the Editable passed in is not read, because
        // all views are checked again.
        notifyChanged();
    }

    public static final class Builder {

        private final Activity mActivity;
        private final List<TextView> mViews = new ArrayList<>();
        private final List<Integer> mMinLengths = new ArrayList<>();
        private View mMainView;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * 加入一个输入框，文字（去掉首尾空格）至少 minLength 个字符才算填好。
         */
        public Builder addView(TextView view, int minLength) {
            // Views and minimum lengths are appended together so their indexes stay aligned for
            // notifyChanged.
            mViews.add(view);
            mMinLengths.add(minLength);
            return this;
        }

        /**
         * 受控的主按钮。
         */
        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(this);
        }
    }
}
