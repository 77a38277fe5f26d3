/*
 * Shows a paged single-column list of ExchangeListData, loaded through an injected
 * ToAuditFragmentPresenter. Pull-to-refresh sets page to 0 and load-more increments it. The
 * presenter answers through getRefundTable, which clears refundList on page 0 and appends
 * otherwise. Resuming the fragment, or a successful agree or reject, calls autoRefresh, so the
 * list reloads from the first page.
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
import cn.garberio.zcyj.ui.mvpview.ToAuditFragmentMvpView
import cn.garberio.zcyj.ui.presenter.ToAuditFragmentPresenter
import cn.garberio.yimancang.utils.net.MessageDataEvent

import kotlinx.android.synthetic.main.fragment_toaudit.*

import javax.inject.Inject

class ToAuditFragment : BaseFragment(), ToAuditFragmentMvpView{

    @Inject
    lateinit var mPresenter: ToAuditFragmentPresenter
    /**
     * Current page index, shared by the listeners and getRefundTable; 0 means the next result
     * replaces the list.
     */
    var page = 0
    lateinit var adapter: RefundAdapter

    override fun getContentViewId(): Int = R.layout.fragment_toaudit
    private val refundList:MutableList<ExchangeListData> = mutableListOf()
    override fun initViews() {

        rv_toAudit.layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        // The adapter keeps refundList itself, so later edits to that list appear after
        // notifyDataSetChanged; mPresenter must already be injected here.
        adapter = RefundAdapter(refundList,mPresenter,null)

        rv_toAudit.adapter= adapter
        refresh.apply {
            setOnRefreshListener {
                page = 0
                mPresenter.getRefundTable(page)
                it.finishRefresh(true)
            }
            setOnLoadMoreListener {
                page++
                mPresenter.getRefundTable(page)
                it.finishLoadMore(true)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }
    override fun onFragmentInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)

    }

    override fun getRefundTable(it:ExchangeListVo) {
        if (page == 0){
            refundList.clear()
        }
        // A null data field throws NullPointerException here. For example, after two load-mores
        // page is 2, and the new rows are appended after the earlier ones.
        refundList+=it.data!!
        adapter.notifyDataSetChanged()

    }

    override fun agreeSuccess() {
        refresh.autoRefresh()
        // Besides reloading this list, the outcome is posted as a MessageDataEvent on the shared
        // GenApp.bus.
        GenApp.bus.post(MessageDataEvent("退换货","刷新"))
    }

    override fun rejectSuccess() {
        refresh.autoRefresh()
        GenApp.bus.post(MessageDataEvent("退换货","刷新"))
    }


}
