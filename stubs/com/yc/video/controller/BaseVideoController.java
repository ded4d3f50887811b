/** Stand-in for YCVideoPlayer's controller base (com.yc.video.controller): a FrameLayout laid over the player, inflated from getLayoutId() and told about state changes. Plain stand-in: there is no decoder, so nothing is rendered. */
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yc.video.player.VideoPlayer;

public abstract class BaseVideoController extends FrameLayout {

    private VideoPlayer player;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        initView();
    }

    /** The controller's layout; 0 for none. */
    protected abstract int getLayoutId();

    /** Called from the constructor after the layout is inflated. */
    protected void initView() {
    }

    /** The player this controller is set on, or null. */
    public VideoPlayer getPlayer() {
        return player;
    }

    /** Called by VideoPlayer.setController. */
    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    /** Playback state changed (VideoPlayer.STATE_*). */
    protected void onPlayStateChanged(int playState) {
    }

    /** Window mode changed (VideoPlayer.PLAYER_*). */
    protected void onPlayerStateChanged(int playerState) {
    }

    /** Called by VideoPlayer to deliver a play state. */
    public final void dispatchPlayStateChanged(int playState) {
        onPlayStateChanged(playState);
    }
}
