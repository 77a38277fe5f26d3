/*
 * Shows two single-column order lists, each in its own RecyclerView with its own OrderAdapter,
 * both fed by one injected UnDeliverOrderPresenter. Every refresh or load-more makes two getOrders
 * calls for the same page, with second arguments 1 and 20. The presenter replies through
 * getOrderSuccess and getOrder2Success, and each of these clears its list on page 0 and appends
 * otherwise. Resuming the fragment and a successful delivery both call autoRefresh, which restarts
 * at page 0.
 */
package cn.garberio.zcyj.ui.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderListData
import cn.garberio.zcyj.pojo.OrderListVo
import cn.garberio.zcyj.ui.adapter.OrderAdapter
import cn.garberio.zcyj.ui.mvpview.UnDeliverOrderMvpView
import cn.garberio.zcyj.ui.presenter.UnDeliverOrderPresenter

import kotlinx.android.synthetic.main.fragment_undeliver_order.*

import javax.inject.Inject

class UnDeliverOrderFragment : BaseFragment(), UnDeliverOrderMvpView {
    @Inject
    lateinit var mPresenter: UnDeliverOrderPresenter
    /**
     * One counter serves both lists, so they always advance together.
     */
    var page = 0
    lateinit var adapter: OrderAdapter
    lateinit var adapter2: OrderAdapter
    override fun getContentViewId(): Int = R.layout.fragment_undeliver_order
    private val orderList = mutableListOf<OrderListData>()
    var orderList2 = mutableListOf<OrderListData>()
    override fun initViews() {
        rv_unDeliverOrder.layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        adapter =
            OrderAdapter(
                orderList,
                mPresenter
            )
        rv_unDeliverOrder.adapter = adapter
        rv_unDeliverOrder_group.layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        adapter2 =
            OrderAdapter(
                orderList2,
                mPresenter
            )
        rv_unDeliverOrder_group.adapter = adapter2
        refresh.apply {
            // Both requests use the same page value, and each list is cleared only when its result
            // arrives while page is still 0.
            setOnRefreshListener {
                page = 0
                mPresenter.getOrders(page, 1)
                mPresenter.getOrders(page, 20)
                it.finishRefresh(true)
            }
            setOnLoadMoreListener {
                page++
                mPresenter.getOrders(page, 1)
                mPresenter.getOrders(page, 20)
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

    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }

    override fun getOrderSuccess(it: OrderListVo) {
        if (page == 0) {
            orderList.clear()
        }
        orderList += it.data!!
        // Only the first list hides when empty. For example, a page-0 reply with no rows leaves
        // orderList empty and sets it GONE, while the second list keeps its visibility.
        if (orderList.isEmpty()) {
            rv_unDeliverOrder.visibility = GONE
        } else {
            rv_unDeliverOrder.visibility = VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    override fun getOrder2Success(it: OrderListVo) {
        if (page == 0) {
            orderList2.clear()
        }
        orderList2.addAll(it.data!!)
        adapter2.notifyDataSetChanged()
    }

    override fun deliverSuccess() {
        // Reports success with a short toast, then reloads both lists from page 0.
        ToastUtil.showShort("发货成功")
        refresh.autoRefresh()
    }

}
