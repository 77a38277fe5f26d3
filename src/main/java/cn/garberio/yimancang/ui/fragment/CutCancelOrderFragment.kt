/*
 * Fetches all of the user's orders through AllOrderPresenter, keeps only the closed bargain orders
 * and shows them with OrderAllAdapter. Every fetch result replaces orderList in place and notifies
 * the adapter. Every order action the adapter triggers (cancel, confirm, pay, delete) ends in a
 * fresh fetch, so the list follows the server after an action.
 */
package cn.garberio.yimancang.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.ui.adapter.OrderAllAdapter
import cn.garberio.yimancang.ui.mvpview.AllOrderMvpView
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter

import javax.inject.Inject

/**
 * 已取消: the user's bargain orders (type 2) that were closed (status 100), from all orders.
 */
class CutCancelOrderFragment : BaseFragment(), AllOrderMvpView {

    @Inject
    lateinit var mPresenter: AllOrderPresenter

    val orderList = mutableListOf<OrderListData>()
    lateinit var adapter: OrderAllAdapter

    override fun getContentViewId(): Int = R.layout.fragment_cut_order

    override fun onFragmentInject() {
        // Injection has to come before attachView: mPresenter is lateinit, and reading it earlier
        // throws.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        val rvCutOrder = requireView().findViewById<RecyclerView>(R.id.rv_cut_order)
        rvCutOrder.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same orderList object, so the callbacks must change it in place
        // rather than replace it, and the adapter must exist before the first response arrives.
        adapter = OrderAllAdapter(requireActivity(), orderList, mPresenter)
        rvCutOrder.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume picks up orders that changed while another screen was in
        // front.
        mPresenter.getAllOrder(0, 0)
    }

    override fun getAllOrderSuccess(it: OrderListVo) {
        orderList.clear()
        // Example: orders of type 2 with statuses 100 and 0 leave a one-row list; a null data
        // leaves an empty list.
        orderList.addAll((it.data ?: listOf()).filter { order -> order.type == 2 && order.status == 100 })
        adapter.notifyDataSetChanged()
    }

    override fun cancelOrderSuccess() {
        mPresenter.getAllOrder(0, 0)
    }

    override fun confirmProductSuccess() {
        mPresenter.getAllOrder(0, 0)
    }

    override fun paySuccess() {
        mPresenter.getAllOrder(0, 0)
    }

    override fun deleteSuccess() {
        mPresenter.getAllOrder(0, 0)
    }

    override fun getShareCodeSuccess(it: ShareCodePostVo) {
    }
}
