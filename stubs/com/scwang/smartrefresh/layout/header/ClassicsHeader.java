/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header with an arrow (while pulling) or a progress drawable (while refreshing), a title that
 * follows the state and an optional "last update" line. The texts are taken from the static
 * REFRESH_HEADER_* fields when the header is created; REFRESH_HEADER_UPDATE is a SimpleDateFormat
 * pattern.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

    protected String mTextPulling = REFRESH_HEADER_PULLING;
    protected String mTextRefreshing = REFRESH_HEADER_REFRESHING;
    protected String mTextLoading = REFRESH_HEADER_LOADING;
    protected String mTextRelease = REFRESH_HEADER_RELEASE;
    protected String mTextFinish = REFRESH_HEADER_FINISH;
    protected String mTextFailed = REFRESH_HEADER_FAILED;
    protected String mTextUpdate = REFRESH_HEADER_UPDATE;

    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;
    protected final TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = SmartUtil.dp2px(15);
        setPadding(0, padding, 0, padding);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        // The progress view starts with no drawable in this stub, so nothing is shown while
        // refreshing until setProgressDrawable is called; the library's header supplies a default
        // spinning progress drawable.
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        int iconSize = SmartUtil.dp2px(20);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = SmartUtil.dp2px(20);
        addView(mArrowView, iconParams);
        addView(mProgressView, new LayoutParams(iconParams));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setText(mTextPulling);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setVisibility(GONE);
        texts.addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        texts.addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Title text size in sp. */
    public ClassicsHeader setTextSizeTitle(int size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Last-update text size in sp. */
    public ClassicsHeader setTextSizeTime(int size) {
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Arrow size in dp. */
    public ClassicsHeader setDrawableArrowSize(int dp) {
        resize(mArrowView, dp);
        return this;
    }

    /** Progress drawable size in dp. */
    public ClassicsHeader setDrawableProgressSize(int dp) {
        resize(mProgressView, dp);
        return this;
    }

    /** Whether the "last update" line is shown after a successful refresh. */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        mEnableLastTime = enabled;
        if (!enabled) {
            mLastUpdateText.setVisibility(GONE);
        }
        return this;
    }

    /** The drawable shown (and started, when Animatable) while refreshing. */
    public ClassicsHeader setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        return this;
    }

    private static void resize(View view, int dp) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = params.height = SmartUtil.dp2px(dp);
        view.setLayoutParams(params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                showArrow(false);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                showArrow(true);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                showProgress();
                break;
            case Loading:
                mTitleText.setText(mTextLoading);
                showProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stopProgress();
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        if (success && mEnableLastTime) {
            // Hidden until the first successful refresh, and the time is held only in this view in
            // this stub; the library's header stores the last update time in shared preferences
            // and shows it from creation.
            mLastUpdateText.setText(new SimpleDateFormat(mTextUpdate, Locale.getDefault()).format(new Date()));
            mLastUpdateText.setVisibility(VISIBLE);
        }
        return 500;
    }

    private void showArrow(boolean up) {
        stopProgress();
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        // Turns the arrow at once in this stub, where the library animates the rotation.
        mArrowView.setRotation(up ? 180 : 0);
    }

    private void showProgress() {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private void stopProgress() {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /** A downward arrow. */
    private static final class ArrowDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable() {
            mPaint.setColor(Color.GRAY);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            float shaft = w / 8f;
            mPath.reset();
            mPath.moveTo(left + w / 2f - shaft, top);
            mPath.lineTo(left + w / 2f + shaft, top);
            mPath.lineTo(left + w / 2f + shaft, top + h * 0.6f);
            mPath.lineTo(left + w, top + h * 0.6f);
            mPath.lineTo(left + w / 2f, top + h);
            mPath.lineTo(left, top + h * 0.6f);
            mPath.lineTo(left + w / 2f - shaft, top + h * 0.6f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
