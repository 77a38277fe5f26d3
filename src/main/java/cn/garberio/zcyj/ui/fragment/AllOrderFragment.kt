/*
 * Shows a paged order list in a one-column RecyclerView, fed by an injected AllOrderPresenter.
 * Pull-to-refresh and load-more set the page number and request that page, and the presenter
 * answers through getOrderSuccess, which fills the list the adapter shares and redraws it.
 * mPresenter is lateinit, so onFragmentInject must have injected it before initViews runs.
 */
package cn.garberio.zcyj.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderListData
import cn.garberio.zcyj.pojo.OrderListVo
import cn.garberio.zcyj.ui.adapter.OrderAdapter
import cn.garberio.zcyj.ui.mvpview.AllOrderMvpView
import cn.garberio.zcyj.ui.presenter.AllOrderPresenter

import kotlinx.android.synthetic.main.fragment_business_all_order.*

import javax.inject.Inject

class AllOrderFragment : BaseFragment(), AllOrderMvpView {

    @Inject
    lateinit var mPresenter: AllOrderPresenter

    override fun getContentViewId() = R.layout.fragment_business_all_order
    lateinit var adapter: OrderAdapter

    /**
     * This is the same list instance the adapter holds, so it is changed in place and never
     * reassigned.
     */
    var orderList: MutableList<OrderListData> = mutableListOf()

    /**
     * Zero-based page index; 0 tells getOrderSuccess to replace rather than append.
     */
    var page = 0

    override fun initViews() {
        mPresenter.getOrders(page)

        rv_allOrder.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // Unlike the cancelled list, this adapter is also handed the presenter.
        adapter = OrderAdapter(orderList, allPresenter = mPresenter)

        rv_allOrder.adapter = adapter


        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getOrders(page)
            // The spinner is closed right after the request is sent, without waiting for the
            // reply.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getOrders(page)
            it.finishLoadMore(true)
        }
    }

    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getOrderSuccess(it: OrderListVo) {
        // After a refresh the page is 0, so old rows are dropped; after two load-mores the page is
        // 2, so the new rows are appended.
        if (page == 0) orderList.clear()
        // The !! throws if the response carries null data.
        orderList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun deliverSuccess() {
        ToastUtil.showShort("发货成功")
        // autoRefresh runs the refresh listener, which resets page to 0 and fetches again.
        refresh.autoRefresh()

    }
}
