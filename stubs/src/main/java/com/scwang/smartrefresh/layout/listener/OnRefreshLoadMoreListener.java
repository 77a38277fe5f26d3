/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): one listener for both. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
