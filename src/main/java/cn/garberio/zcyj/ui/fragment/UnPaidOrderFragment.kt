/*
 * Shows a paged single-column order list loaded by an injected UnPaidOrderPresenter, which replies
 * through getOrderSucess. Refresh sets page to 0 and load-more increments it before requesting
 * that page. onResume calls autoRefresh, so each return to the fragment starts again from page 0.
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
import cn.garberio.zcyj.ui.mvpview.UnPaidOrderMvpView
import cn.garberio.zcyj.ui.presenter.UnPaidOrderPresenter

import kotlinx.android.synthetic.main.fragment_business_unpaid_order.*

import javax.inject.Inject

class UnPaidOrderFragment : BaseFragment(),UnPaidOrderMvpView {
    @Inject
    lateinit var mPresenter: UnPaidOrderPresenter
    var page = 0
    lateinit var adapter: OrderAdapter
    override fun getContentViewId(): Int = R.layout.fragment_business_unpaid_order
    var orderList:MutableList<OrderListData> = mutableListOf()
    override fun initViews() {
        rv_unPaidOrder.layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        // Built from orderList alone, with no presenter passed, unlike the adapters in
        // UnDeliverOrderFragment.
        adapter = OrderAdapter(orderList)
        rv_unPaidOrder.adapter= adapter
        refresh.apply {
            setOnRefreshListener {
                page = 0
                mPresenter.getOrders(page)
                it.finishRefresh(true)
            }
            setOnLoadMoreListener {
                page++
                mPresenter.getOrders(page)
                it.finishLoadMore(true)
            }
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun getOrderSucess(it: OrderListVo) {
        // Page 0 replaces the contents; page 3, for example, appends its rows after those of pages
        // 0 to 2. A null data field throws NullPointerException.
        if (page == 0){
            orderList.clear()
        }
        orderList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }

}
