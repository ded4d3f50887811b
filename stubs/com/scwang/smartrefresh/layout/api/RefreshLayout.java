/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh / load-more container, as seen by its listeners.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    @Nullable
    RefreshHeader getRefreshHeader();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content may be dragged (and springs back) even when nothing is triggered. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Ends a refresh at once. */
    RefreshLayout finishRefresh();

    /** Ends a refresh after the given delay in ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a refresh and marks that there is no more data to load. */
    RefreshLayout finishRefreshWithNoMoreData();

    /** Ends a load-more. */
    RefreshLayout finishLoadMore();

    /** Ends a load-more and marks that there is no more data to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh as if the user had pulled; false when refresh is disabled or busy. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had reached the end; false when not possible. */
    boolean autoLoadMore();

    @NonNull
    RefreshState getState();
}
