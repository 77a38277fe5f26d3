/*
 * Lists refund and exchange records page by page from AuditedPresenter, with the same refresh and
 * load-more paging as the order lists. The adapter is built over refundList and also receives the
 * presenter, and getRefundTable merges each returned page into that list. After agreeSuccess the
 * fragment reloads itself and posts a MessageDataEvent on the app-wide bus, so other subscribers
 * hear of the change.
 */
package cn.garberio.zcyj.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ExchangeListData
import cn.garberio.zcyj.pojo.ExchangeListVo
import cn.garberio.zcyj.ui.adapter.RefundAdapter
import cn.garberio.zcyj.ui.mvpview.AuditedMvpView
import cn.garberio.zcyj.ui.presenter.AuditedPresenter
import cn.garberio.yimancang.utils.net.MessageDataEvent

import kotlinx.android.synthetic.main.fragment_audited.*

import javax.inject.Inject

class AuditedFragment : BaseFragment(), AuditedMvpView {

    @Inject
    lateinit var mPresenter: AuditedPresenter

    override fun getContentViewId() = R.layout.fragment_audited

    /**
     * Zero-based page index; 0 makes getRefundTable clear the list first.
     */
    var page = 0

    /**
     * Shared by reference with the adapter, which reads it directly.
     */
    private var refundList: MutableList<ExchangeListData> = mutableListOf()

    lateinit var adapter: RefundAdapter

    override fun initViews() {
        rv_audited.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        adapter = RefundAdapter(refundList, null, mPresenter)

        rv_audited.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getRefundTable(page)
            // Finishing here does not wait for the presenter's reply.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getRefundTable(page)
            it.finishLoadMore(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because initViews requests nothing itself, this is also the first load, via the refresh
        // listener.
        refresh.autoRefresh()
    }
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    override fun getRefundTable(it: ExchangeListVo) {
        // A refresh sets page to 0 and replaces the rows; a load-more to page 1 keeps them and
        // appends.
        if (page == 0) refundList.clear()
        // The !! throws if the response has null data.
        refundList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun agreeSuccess() {
        refresh.autoRefresh()
        // Posted on the shared bus so that listeners outside this fragment can react too.
        GenApp.bus.post(MessageDataEvent("退换货", "刷新"))
    }
}
