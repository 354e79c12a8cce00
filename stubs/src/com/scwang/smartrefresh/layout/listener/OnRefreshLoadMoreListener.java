// Stand-in for SmartRefreshLayout 1.x: both callbacks in one interface.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
