/*
 * Shows a sequence of drawable resources on one ImageView, one frame per fixed delay, driven
 * entirely by Runnables posted to a main-looper Handler. The constructor posts the start step.
 * That step resets the index, fires onAnimationStart and posts the frame step. Each frame step
 * shows the current frame, advances or wraps the index, and reposts itself after the duration.
 * release sets a flag that both steps check and drops every pending post, so no frame or callback
 * follows it.
 */
package hc.wancun.com.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：按固定间隔把一组图片依次设置到 ImageView 上，创建后立即开始播放。
 * isRepeat 为 true 时循环播放（每轮结束回调 onAnimationRepeat），否则播完一轮停在最后一帧并回调 onAnimationEnd。
 * 不再使用时调用 release 停止播放。
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    /**
     * Bound to the main looper, so frame updates and listener callbacks run on the UI thread
     * whichever thread built the object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimationListener mListener;
    private int mIndex;
    private boolean mReleased;

    /**
     * @param imageView 显示动画的控件
     * @param frameRes  每一帧的图片资源
     * @param duration  每帧时长（毫秒）
     * @param isRepeat  是否循环播放
     */
    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
        // 在下一次消息循环开始，调用方可以先设置监听再收到 onAnimationStart
        mHandler.post(mStartRunnable);
    }

    public void setAnimationListener(AnimationListener listener) {
        mListener = listener;
    }

    /**
     * 停止播放，之后不再回调
     */
    public void release() {
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    private final Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            // A null or empty frame array ends here without any callback, so no frame step is ever
            // scheduled.
            if (mReleased || mFrameRes == null || mFrameRes.length == 0) {
                return;
            }
            mIndex = 0;
            if (mListener != null) {
                mListener.onAnimationStart();
            }
            mHandler.post(mFrameRunnable);
        }
    };

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (mReleased) {
                return;
            }
            mImageView.setImageResource(mFrameRes[mIndex]);
            // The repeat or end callback fires as the last frame is set, not after it has been
            // shown for the duration. With three frames at 100 ms, frame 2 appears at 200 ms
            // together with onAnimationRepeat, and frame 0 returns at 300 ms.
            if (mIndex == mFrameRes.length - 1) {
                if (mIsRepeat) {
                    if (mListener != null) {
                        mListener.onAnimationRepeat();
                    }
                    mIndex = 0;
                } else {
                    if (mListener != null) {
                        mListener.onAnimationEnd();
                    }
                    // Returning without reposting stops the loop and leaves the last frame on
                    // screen.
                    return;
                }
            } else {
                mIndex++;
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }
}
