/** Stand-in for the widget module (com.hjq.widget): only the members this app calls. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A "send code" button that, once started, shows the seconds left and stays disabled until the
 * count reaches zero; then its original text comes back.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** Length of one countdown in seconds. */
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the countdown; a second call while counting restarts it.
     */
    public void start() {
        removeCallbacks(this);
        if (mCurrentSecond <= 0) {
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    /**
     * Stops counting and restores the original text.
     */
    public void stop() {
        removeCallbacks(this);
        mCurrentSecond = 0;
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            stop();
        } else {
            setText(mCurrentSecond + " s");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
