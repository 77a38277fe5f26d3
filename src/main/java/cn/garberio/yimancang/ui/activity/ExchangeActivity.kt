/*
 * Lists after-sale orders from ExchangePresenter. initViews attaches an ExchangeOrderAdapter built
 * over orderList. Each resumeViews asks for the list again, and getExchangeOrderListSuccess swaps
 * the contents of orderList in place and tells the adapter. Because the adapter holds that same
 * list object, the list must be changed in place and never replaced.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ExchangeOrderVo
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.adapter.ExchangeOrderAdapter
import cn.garberio.yimancang.ui.mvpview.ExchangeMvpView
import cn.garberio.yimancang.ui.presenter.ExchangePresenter
import kotlinx.android.synthetic.main.activity_exchange.*
import javax.inject.Inject

/**
 * 退款/售后 (from the mine page): my refund, return and exchange orders; reloads on each resume, so
 * an application undone in its detail is shown as it now stands.
 */
class ExchangeActivity : BaseActivity(), ExchangeMvpView {

    @Inject
    lateinit var mPresenter: ExchangePresenter

    override fun getContentViewId(): Int = R.layout.activity_exchange

    /**
     * The activity owns this list and passes it to the adapter once; it is cleared and refilled on
     * each response.
     */
    val orderList = mutableListOf<OrderListData>()

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        rv_exchange.layoutManager = LinearLayoutManager(this)
        rv_exchange.adapter = ExchangeOrderAdapter(orderList)
        // This marks the list as the area that onPageEmpty acts on.
        ofLoadingArea(rv_exchange)
    }

    override fun resumeViews() {
        mPresenter.getExchangeOrderList()
    }

    override fun getExchangeOrderListSuccess(data: ExchangeOrderVo) {
        // The list is cleared first, so repeated resumes don't stack copies of the same orders.
        orderList.clear()
        // A null list from the server counts as empty.
        orderList.addAll(data.data ?: emptyList())
        rv_exchange.adapter?.notifyDataSetChanged()
        if (orderList.isEmpty()) onPageEmpty()
    }

    override fun onClick(v: View?) {
        // There is no !! here, so a null view simply matches nothing.
        when (v) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
