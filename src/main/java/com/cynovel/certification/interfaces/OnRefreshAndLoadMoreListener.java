/*
 * Both handlers receive the SmartRefresh RefreshLayout, which they can use to end the refresh or
 * load-more.
 */
package com.cynovel.certification.interfaces;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新和加载更多，由 MainActivity 转给当前页面
 */
public interface OnRefreshAndLoadMoreListener {
    void OnRefresh(RefreshLayout refreshLayout);

    void LoadMore(RefreshLayout refreshLayout);
}
