/*
 * Shows a paged list of notices with pull-to-refresh and load-more. initViews binds the adapter to
 * the shared list, registers the activity as the refresh listener and requests page 0. onRefresh
 * resets page to 0, and onLoadMore increments page before asking the presenter again.
 * initNoticeList receives each page of results and uses page to decide whether to replace or
 * append, and which refresh animation to end.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.NoticeData
import cn.garberio.yimancang.ui.adapter.NoticeItemAdapter
import cn.garberio.yimancang.ui.mvpview.NoticeListMvpView
import cn.garberio.yimancang.ui.presenter.NoticeListPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_notice_list.*
import javax.inject.Inject

/**
 * Description:通知列表
 *
 */
class NoticeListActivity : BaseActivity(), NoticeListMvpView, OnRefreshLoadMoreListener {

    override fun getContentViewId(): Int {
        return R.layout.activity_notice_list
    }
    override fun initViews() {

        ofLoadingArea(refresh)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this,ofColor(this,R.color.white),0)

        iv_back.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        adapter = NoticeItemAdapter(list)
        recycler.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)
        mPresenter.queryNotice(page)
    }


    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> {
                finish()
            }
        }
    }

    /**
     * This zero-based page index is written by the listener callbacks and read by initNoticeList
     * to tell a first page from a later one.
     */
    private var page = 0
    var list:ArrayList<NoticeData> = ArrayList()

    lateinit var adapter: NoticeItemAdapter

    @Inject
    lateinit var mPresenter: NoticeListPresenter
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        mPresenter.queryNotice(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter advances before the request, so after pages 0 and 1 are loaded, load-more
        // asks for page 2.
        page++
        mPresenter.queryNotice(page)
    }

    override fun initNoticeList(it: List<NoticeData>) {
        if (page == 0) {
            list.clear()

            // Only a running animation is finished. A page-0 result that arrives outside a refresh
            // gesture just replaces the list.
            if (refresh.getState() == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {

            if (refresh.getState() == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }

        // New items are appended after any clearing, and the whole adapter is then redrawn.
        list.addAll(it)
        adapter.notifyDataSetChanged()

    }
}
