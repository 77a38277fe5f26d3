/*
 * Payment success screen that shows a red-package dialog for the payment and a paged grid of
 * recommended products. initViews reads pay_id and order_id, asks PaySuccessPresenter for the red
 * package, and sets up the two-column RecyclerView with refresh and load-more handlers. The
 * presenter answers through onRedPackage and getHomeProductsRecommandSuccess. Each product
 * response is added to productRecommendList, and page decides whether it replaces or extends the
 * list. onResume reloads page 0 every time and uses the confirmAd extra to swap the notice text.
 */
package cn.garberio.yimancang.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.RedPackageData
import cn.garberio.yimancang.ui.adapter.RecommendGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.PaySuccessMvpView
import cn.garberio.yimancang.ui.presenter.PaySuccessPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import kotlinx.android.synthetic.main.activity_pay_success.*

import javax.inject.Inject

/**
 * 付款成功页面
 *
 */
class PaySuccessActivity : BaseActivity(), PaySuccessMvpView {

    override fun getContentViewId(): Int = R.layout.activity_pay_success
    lateinit var adapter: RecommendGoodsAdapter
    var page = 0
    /**
     * Page 0 means a fresh load, so old items are cleared first; later pages append, so page 2
     * data lands after pages 0 and 1.
     */
    override fun getHomeProductsRecommandSuccess(it: ProductsRecommendVo) {
        if (page == 0) {
            productRecommendList.clear()
        }
        productRecommendList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun onRedPackage(redPackage: RedPackageData) {
        // Posting to toolbar runs the dialog call from the toolbar's message queue rather than
        // inside the presenter callback.
        toolbar.post {
            ShowDialogIntegration.showRedPackages(this@PaySuccessActivity, redPackage, payId)
        }
    }

    /**
     * Read from the "confirmAd" extra in onResume; 1 selects the alternative notice text, and any
     * other value leaves the layout's text.
     */
    var confirmAd = -1
    var productRecommendList: MutableList<ProductsData> = ArrayList()

    var payId = ""
    var mOrderId = ""
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        val data = intent.extras
        if (data != null) {
            // Missing keys default to empty strings, and the red-package request is made only when
            // extras exist.
            payId = data.getString("pay_id", "")
            mOrderId = data.getString("order_id", "")
            // mPresenter is lateinit, so onActivityInject must already have run before initViews
            // reaches this call.
            mPresenter.getRedPackage(payId)
        }

        rv_recommand.layoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        adapter = RecommendGoodsAdapter(4, productRecommendList)
        rv_recommand.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getProductsRecommandList(page)
            // finishRefresh(true) is called right after the request call, not from the success
            // callback.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // page only grows here; a pull-to-refresh or onResume sets it back to 0.
            page++
            mPresenter.getProductsRecommandList(page)
            it.finishLoadMore(true)
        }
        iv_back.setOnClickListener(this)
        tv_see_order.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            tv_see_order -> {
                //查看订单详情
                val bundle = Bundle()
                // These keys are payId and orderId, unlike the pay_id and order_id read from this
                // screen's own extras.
                bundle.putString("payId", payId)
                bundle.putString("orderId", mOrderId)
                this.startActivity(tv_see_order, OrderDetailActivity::class.java, bundle)
                // Finishing after the start means going back from the order detail skips this
                // screen.
                finish()
            }
        }
    }

    @Inject
    lateinit var mPresenter: PaySuccessPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume from page 0, which replaces the list.
        page = 0
        mPresenter.getProductsRecommandList(page)
        // Unlike the null check in initViews, this assumes extras exist; getInt gives 0 when the
        // key is absent.
        confirmAd = intent.extras!!.getInt("confirmAd")
        if (confirmAd == 1) {
            text.setText("当前商品拼团成功后可发货 \n拼团失败原路退还")
        }
    }
}
