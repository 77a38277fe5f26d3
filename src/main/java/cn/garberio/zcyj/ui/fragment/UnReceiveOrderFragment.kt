/*
 * Shows a one-column, pull-to-refresh list of orders. The refresh and load-more gestures ask the
 * injected presenter for a page. The presenter answers through getOrderSuccess, which replaces or
 * extends orderList in place for the adapter. The page counter links each request to how its
 * result is merged.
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
import cn.garberio.zcyj.ui.mvpview.UnReceiveOrderMvpView
import cn.garberio.zcyj.ui.presenter.UnReceiveOrderPresenter
import kotlinx.android.synthetic.main.fragment_business_unreceive_order.*
import javax.inject.Inject

class UnReceiveOrderFragment : BaseFragment(), UnReceiveOrderMvpView {

    private val contentViewId = R.layout.fragment_business_unreceive_order

    override fun getContentViewId(): Int = contentViewId

    @Inject
    lateinit var mPresenter: UnReceiveOrderPresenter
    /**
     * This is the page of the latest request; getOrderSuccess reads it to choose between replace
     * and append.
     */
    var page = 0
    lateinit var adapter: OrderAdapter
    /**
     * The adapter holds this exact instance, so it is changed in place and never reassigned.
     */
    var orderList = mutableListOf<OrderListData>()

    override fun initViews() {
        rv_unReceive.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        adapter = OrderAdapter(orderList)
        rv_unReceive.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getOrders(page)
            it.finishRefresh(true)
        }

        refresh.setOnLoadMoreListener {
            page++
            mPresenter.getOrders(page)
            it.finishLoadMore(true)
        }
    }

    override fun onFragmentInject() {
        // Injection must come before attachView, and before any listener fires, because mPresenter
        // is lateinit.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getOrderSuccess(it: OrderListVo) {
        // Page 0 replaces the rows; after two load-mores, page is 2 and the results are appended.
        // Null data throws at the !! below.
        if(page == 0){
            orderList.clear()
        }
        orderList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // A refresh starts on every resume, so the list reloads from page 0.
        refresh.autoRefresh()
    }
}
