/** Stand-in for YCVideoPlayer's VideoPlayer (com.yc.video.player): a FrameLayout holding the url, looping, mute, scale type and play state and hosting the controller. Plain stand-in: no media is decoded or rendered; start/pause/resume/release only move the play state and notify the listener and controller. */
package com.yc.video.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;

public class VideoPlayer extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 4;

    public static final int PLAYER_NORMAL = 1001;
    public static final int PLAYER_FULL_SCREEN = 1002;

    private String url;
    private boolean looping;
    private boolean mute;
    private int screenScaleType;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private BaseVideoController controller;
    private OnVideoStateListener stateListener;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    /** Scale type constant as passed by the app (0 default, 1, 5 …); only stored. */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public int getScreenScaleType() {
        return screenScaleType;
    }

    /** Lays the controller over the player, replacing any previous one. */
    public void setController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
            this.controller.setPlayer(null);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        this.stateListener = listener;
    }

    /** Plays the url: STATE_PLAYING, or STATE_ERROR when no url is set. */
    public void start() {
        setPlayState(TextUtils.isEmpty(url) ? STATE_ERROR : STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    /** Stops playback for good: back to STATE_IDLE. */
    public void release() {
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.dispatchPlayStateChanged(state);
        if (stateListener != null) stateListener.onPlayStateChanged(state);
    }
}
