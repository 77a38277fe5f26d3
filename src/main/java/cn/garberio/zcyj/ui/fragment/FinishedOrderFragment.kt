/*
 * Shows two single-column order lists. The first is filled by getOrderSuccess and is hidden when
 * empty; the second is filled by getOrderSuccess2. Each refresh or load-more asks
 * FinishedOrderPresenter for the same page twice, passing 10 and then 11 as the second argument.
 * The presenter decides which callback each result reaches. Both lists share one page counter, so
 * page 0 clears both before new rows are appended, and onResume starts an automatic refresh.
 */
package cn.garberio.zcyj.ui.fragment

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderListData
import cn.garberio.zcyj.pojo.OrderListVo
import cn.garberio.zcyj.ui.adapter.OrderAdapter
import cn.garberio.zcyj.ui.mvpview.FinishedOrderMvpView
import cn.garberio.zcyj.ui.presenter.FinishedOrderPresenter

import kotlinx.android.synthetic.main.fragment_finished_order.*

import javax.inject.Inject

class FinishedOrderFragment : BaseFragment() ,FinishedOrderMvpView{
    @Inject
    lateinit var mPresenter: FinishedOrderPresenter
    private val contentViewId = R.layout.fragment_finished_order
    private val orderList = mutableListOf<OrderListData>()
    var orderList2 = mutableListOf<OrderListData>()
    var page=0
    lateinit var adapter : OrderAdapter
    lateinit var adapter2: OrderAdapter
    override fun initViews() {
        rv_finished.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter  = OrderAdapter(orderList)
        rv_finished.adapter = adapter
        rv_finished_assessed.layoutManager=StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter2 = OrderAdapter(orderList2)
        rv_finished_assessed.adapter = adapter2
        refresh.setOnRefreshListener {
            page=0
            // Page is reset before both requests, so either callback sees 0 and clears its list
            // before adding rows.
            mPresenter.getOrders(page,10)
            mPresenter.getOrders(page,11)
            it.finishRefresh(true)
        }
        // Advancing the shared counter makes both callbacks append instead of clearing.
        refresh.setOnLoadMoreListener {
            page++
            mPresenter.getOrders(page,10)
            mPresenter.getOrders(page,11)
            it.finishLoadMore(true)
        }

    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
    override fun getContentViewId(): Int {
        return contentViewId
    }

    /**
     * Reloads from page 0 on every resume, which resets both lists through the page-0 branch in
     * each callback.
     */
    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }
    override fun getOrderSuccess(it: OrderListVo) {
        if (page==0){
            orderList.clear()
        }
        orderList.addAll(it.data!!)
        // Hides the first list when it holds nothing after this update, for example an empty first
        // page. The second list is never hidden this way.
        if (orderList.size==0){
            rv_finished.visibility=View.GONE
        }else{
            rv_finished.visibility=View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }



    override fun getOrderSuccess2(it: OrderListVo) {
        if (page==0){
            orderList2.clear()
        }
        // A null data throws here; otherwise the rows are appended to orderList2, which adapter2
        // displays.
        orderList2.addAll(it.data!!)
        adapter2.notifyDataSetChanged()


    }

}
