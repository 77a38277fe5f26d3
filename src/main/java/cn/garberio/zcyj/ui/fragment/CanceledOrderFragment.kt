/*
 * Displays cancelled orders in a paged one-column list driven by CanceledOrderPresenter. Each
 * refresh or load-more sets page and asks the presenter for it, and getOrderSuccess then rebuilds
 * or extends orderList, which the adapter reads directly. Here the adapter gets only the list, not
 * the presenter.
 */
package cn.garberio.zcyj.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderListData
import cn.garberio.zcyj.pojo.OrderListVo
import cn.garberio.zcyj.ui.adapter.OrderAdapter
import cn.garberio.zcyj.ui.mvpview.CanceledOrderMvpView
import cn.garberio.zcyj.ui.presenter.CanceledOrderPresenter

import kotlinx.android.synthetic.main.fragment_canceled_order.*

import javax.inject.Inject

class CanceledOrderFragment : BaseFragment(), CanceledOrderMvpView {
    @Inject
    lateinit var mPresenter: CanceledOrderPresenter

    override fun getContentViewId() = R.layout.fragment_canceled_order
    lateinit var adapter: OrderAdapter

    var orderList: MutableList<OrderListData> = mutableListOf()

    /**
     * Zero-based page index; 0 marks a full reload.
     */
    var page = 0

    override fun initViews() {
        rv_canceled.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        adapter = OrderAdapter(orderList)

        rv_canceled.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getOrders(page)
            // The refresh is finished at once, not when the orders arrive.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getOrders(page)
            it.finishLoadMore(true)
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // First and repeat loads both start here, through the refresh listener's page reset.
        refresh.autoRefresh()
    }

    override fun getOrderSuccess(it: OrderListVo) {
        // For example, after a refresh page is 0 and old rows go; after two load-mores page is 2
        // and rows are appended.
        if (page == 0) orderList.clear()
        // The !! throws when the response's data is null.
        orderList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }


}
