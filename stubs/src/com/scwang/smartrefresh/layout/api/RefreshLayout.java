// Stand-in for SmartRefreshLayout 1.x: the layout as the listeners receive it, with the methods the app
// calls on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after {@code delayed} ms. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    /** Ends the load more after {@code delayed} ms. */
    RefreshLayout finishLoadMore(int delayed);

    /** While true, pulling up at the end of the content loads nothing more. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
