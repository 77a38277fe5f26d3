/*
 * Lists orders from UnpaidOrderPresenter in rv_order and keeps them current. load requests them,
 * getOrderSuccess replaces orderList with the reply, and cancelOrderSuccess and paySuccess both
 * call load again. mPresenter must be injected in onFragmentInject before initViews runs, because
 * initViews gives it to the adapter.
 */
package cn.garberio.yimancang.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.ui.adapter.OrderUnpaidAdapter
import cn.garberio.yimancang.ui.activity.MyOrderActivity
import cn.garberio.yimancang.ui.mvpview.UnpaidOrderMvpView
import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter
import kotlinx.android.synthetic.main.fragment_order_list.*
import javax.inject.Inject

/**
 * 待付款 tab of MyOrderActivity; reloads (with the activity's search text) each time it resumes.
 */
class UnpaidOrderFragment : BaseFragment(), UnpaidOrderMvpView {

    @Inject
    lateinit var mPresenter: UnpaidOrderPresenter

    var orderList = mutableListOf<OrderListData>()

    override fun getContentViewId(): Int = R.layout.fragment_order_list

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        rv_order.layoutManager = LinearLayoutManager(context)
        // The adapter gets the presenter attached to this fragment, so row actions share it.
        rv_order.adapter = OrderUnpaidAdapter(orderList, mPresenter)
        rv_order.ofLoadingArea()
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    fun load() {
        // The 0 is fixed; the search is null when the host is not MyOrderActivity.
        mPresenter.getUnpaidOrderListData(0, (activity as? MyOrderActivity)?.search)
    }

    override fun getOrderSuccess(data: OrderListVo) {
        orderList.clear()
        // A null data field counts as an empty list and leads to onPageEmpty below.
        orderList.addAll(data.data ?: emptyList())
        rv_order.adapter?.notifyDataSetChanged()
        if (orderList.isEmpty()) onPageEmpty()
    }

    override fun cancelOrderSuccess() {
        // Refetches the whole list rather than editing orderList locally.
        load()
    }

    override fun paySuccess() {
        load()
    }
}
