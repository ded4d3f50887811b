/*
 * Runs a countdown on a TextView. Each tick disables the view and shows the seconds left, rounded
 * up. The finish callback puts back the retry text and enables the view again. Call start() to
 * begin.
 */
package hc.wancun.com.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为“重新获取”。
 */
public class TimeCount extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Adding 999 before dividing rounds up, so 1500 ms left shows 2 rather than 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
