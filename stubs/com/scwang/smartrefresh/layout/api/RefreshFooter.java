/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown below the content while more data is loading.
 */
public interface RefreshFooter {

    /** The footer view; by default the implementing object itself, which must then be a View. */
    @NonNull
    default View getView() {
        return (View) this;
    }

    /** Called on every state change of the layout. */
    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                @NonNull RefreshState newState) {
    }

    /**
     * Called when loading ends.
     *
     * @return how long (ms) the footer stays visible before it is hidden
     */
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** Shows or clears the "no more data" state. */
    default void setNoMoreData(boolean noMoreData) {
    }
}
