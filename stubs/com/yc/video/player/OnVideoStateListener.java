/** Stand-in for YCVideoPlayer's OnVideoStateListener (com.yc.video.player): player (window mode) and play state changes. */
package com.yc.video.player;

public interface OnVideoStateListener {
    /** Window mode: VideoPlayer.PLAYER_NORMAL or VideoPlayer.PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);

    /** Playback: VideoPlayer.STATE_* values. */
    void onPlayStateChanged(int playState);
}
