/*
 * Wraps a RefreshLayout so that a posted or delayed run ends its refresh animation.
 */
package cn.garberio.yimancang.ui.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Posted by the home page's pull-to-refresh: closes the refresh header once the reloads are sent.
 */
class HomeRefreshRunnable(private val refreshLayout: RefreshLayout) : Runnable {
    override fun run() {
        refreshLayout.finishRefresh()
    }
}
