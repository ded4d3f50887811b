/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * The states a SmartRefreshLayout goes through.
 */
public enum RefreshState {
    /** Idle. */
    None,
    /** The content is dragged down, not yet far enough to refresh. */
    PullDownToRefresh,
    /** The content is dragged down far enough: releasing starts a refresh. */
    ReleaseToRefresh,
    /** The refresh listener has been called and finishRefresh is awaited. */
    Refreshing,
    /** The content is dragged up at its end. */
    PullUpToLoad,
    /** The load-more listener has been called and finishLoadMore is awaited. */
    Loading
}
