/*
 * Builds a video control overlay entirely in code on top of BaseVideoController: a full-size cover
 * image, a title strip at the top, a round play button in the centre and a bottom bar holding a
 * second play button and an orientation toggle. initView creates every child view once. After
 * that, onPlayStateChanged hides the cover when playback starts and shows it again on idle or
 * error. Both play buttons go through togglePlay to the player the base class holds. The
 * orientation toggle and onBackPressed both unwrap the context to reach the hosting Activity and
 * switch its requested orientation.
 */
package hc.wancun.com.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.video.controller.BaseVideoController;
import com.yc.video.player.VideoPlayer;

/**
 * 视频控制层：封面图（开始播放后隐藏）、顶部标题、中间播放/暂停按钮，
 * 以及底部栏（播放/暂停和横竖屏切换按钮，切换按钮是否显示由 isSpinScreen 决定）。
 * 横屏时按返回先回到竖屏，竖屏时按返回关闭页面。
 */
public class MyVideoController extends BaseVideoController {

    /**
     * Cover image that fills the controller; getThumb hands it to the caller to fill, and it is
     * hidden while the video plays.
     */
    private ImageView mThumb;
    private TextView mTitle;
    private TextView mCenterPlay;
    private BottomView mBottomView;

    public MyVideoController(Context context) {
        super(context);
    }

    public MyVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // 控件在 initView 中用代码创建
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        Context context = getContext();
        // Pixel sizes below are dp values times this density. For example, at density 3 the 12 dp
        // title padding becomes 36 px and the 56 dp centre button becomes 168 px.
        float density = getResources().getDisplayMetrics().density;

        mThumb = new ImageView(context);
        // Added first, so every later child of this frame is drawn over it and the cover sits
        // underneath the title and buttons.
        addView(mThumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(15);
        mTitle.setSingleLine();
        int padding = (int) (12 * density);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterPlay = new TextView(context);
        mCenterPlay.setGravity(Gravity.CENTER);
        mCenterPlay.setTextColor(Color.WHITE);
        mCenterPlay.setTextSize(22);
        // The centre button is a fixed-size circle with a translucent dark fill, so the white
        // glyph stays readable over any frame.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#80000000"));
        mCenterPlay.setBackground(circle);
        int size = (int) (56 * density);
        addView(mCenterPlay, new LayoutParams(size, size, Gravity.CENTER));
        // The bottom bar's play button uses the same togglePlay handler, so the two buttons always
        // act alike.
        mCenterPlay.setOnClickListener(v -> togglePlay());

        mBottomView = new BottomView(context);
        addView(mBottomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 点击画面显示或隐藏中间按钮
        setOnClickListener(v -> mCenterPlay.setVisibility(
                mCenterPlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Starts in the not-playing look: both buttons show ▶ and the centre button is visible,
        // matching a player that has not started.
        showPlaying(false);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public BottomView getBottomView() {
        return mBottomView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 是否为横向视频：横向视频显示横竖屏切换按钮
     */
    public void setOrientation(boolean landscape) {
        // Only decides whether the toggle button shows; the screen itself is not rotated here.
        mBottomView.isSpinScreen(landscape);
    }

    /**
     * 横屏时回到竖屏并返回 true；竖屏时返回 false，由所在页面自己处理返回
     */
    public boolean onBackPressed() {
        // Without an Activity in the context chain the page must handle back itself, so false is
        // returned.
        Activity activity = findActivity();
        if (activity == null) {
            return false;
        }
        // Only an explicit SCREEN_ORIENTATION_LANDSCAPE request counts as landscape. Any other
        // requested value leaves the back press to the page.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Playing hides the cover. Idle and error bring it back. Every other state keeps the cover
        // as it is and only switches the buttons to ▶.
        if (playState == VideoPlayer.STATE_PLAYING) {
            mThumb.setVisibility(View.GONE);
            showPlaying(true);
        } else {
            if (playState == VideoPlayer.STATE_IDLE || playState == VideoPlayer.STATE_ERROR) {
                mThumb.setVisibility(View.VISIBLE);
            }
            showPlaying(false);
        }
    }

    private void showPlaying(boolean playing) {
        // Both play buttons carry the same glyph: ❚❚ while playing, ▶ otherwise.
        mCenterPlay.setText(playing ? "❚❚" : "▶");
        // 播放中隐藏中间按钮，点击画面时再显示
        mCenterPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        mBottomView.mPlay.setText(playing ? "❚❚" : "▶");
    }

    private void togglePlay() {
        // With no player attached (null) the click is ignored.
        VideoPlayer player = getPlayer();
        if (player == null) {
            return;
        }
        // The branch order matters. A paused player is resumed so it keeps its position, while any
        // other non-playing state, such as idle or error, goes through start.
        if (player.isPlaying()) {
            player.pause();
        } else if (player.getCurrentPlayState() == VideoPlayer.STATE_PAUSED) {
            player.resume();
        } else {
            player.start();
        }
    }

    private void spinScreen() {
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        // Any requested orientation other than landscape, unspecified included, switches to
        // landscape, so the first tap from a portrait page always turns the screen.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // The view's context may be a wrapper around the Activity, for example a theme wrapper, so
        // base contexts are unwrapped until an Activity turns up. If the chain ends without one,
        // null is returned and callers do nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 底部控制栏：播放/暂停、横竖屏切换
     */
    public class BottomView extends LinearLayout {

        /**
         * Inner (non-static) class: its click handlers call the enclosing controller's togglePlay
         * and spinScreen, and showPlaying writes mPlay's text directly.
         */
        private final TextView mPlay;
        private final TextView mSpin;

        BottomView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.parseColor("#40000000"));
            int padding = (int) (10 * density);
            setPadding(padding, padding, padding, padding);

            mPlay = new TextView(context);
            mPlay.setTextColor(Color.WHITE);
            mPlay.setTextSize(16);
            mPlay.setOnClickListener(v -> togglePlay());
            // Width 0 with weight 1 gives the play button all the leftover width, which pushes the
            // orientation toggle to the right edge.
            addView(mPlay, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            mSpin = new TextView(context);
            mSpin.setTextColor(Color.WHITE);
            mSpin.setTextSize(14);
            mSpin.setText("横竖屏");
            // Stays hidden until setOrientation(true) calls isSpinScreen.
            mSpin.setVisibility(View.GONE);
            mSpin.setOnClickListener(v -> spinScreen());
            addView(mSpin);
        }

        /**
         * 是否显示横竖屏切换按钮
         */
        public void isSpinScreen(boolean spin) {
            mSpin.setVisibility(spin ? View.VISIBLE : View.GONE);
        }
    }
}
