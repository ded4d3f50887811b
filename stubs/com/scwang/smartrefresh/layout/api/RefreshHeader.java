/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {

    /** The header view; by default the implementing object itself, which must then be a View. */
    @NonNull
    default View getView() {
        return (View) this;
    }

    /** Called on every state change of the layout. */
    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                @NonNull RefreshState newState) {
    }

    /**
     * Called when the refresh ends.
     *
     * @return how long (ms) the header stays visible before it is hidden
     */
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
