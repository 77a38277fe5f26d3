/*
 * Shows a started bargain and lets a helper cut its price or the owner buy at the current price.
 * initViews fires two separate requests, the join details and the product detail, whose callbacks
 * fill joinData and productDetail. Buying needs both replies to have arrived. A successful help
 * cut reloads the join details so the shown price and time left are updated.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainUserJoinData
import cn.garberio.yimancang.pojo.ConfirmOrderData
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductListData
import cn.garberio.yimancang.pojo.ShopListData
import cn.garberio.yimancang.ui.mvpview.CutSuccessMvpView
import cn.garberio.yimancang.ui.presenter.CutSuccessPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration

import com.bumptech.glide.Glide
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_cut_success.*

import javax.inject.Inject

/**
 * One started bargain ("bargainUserJoinId", "productAliasId", "bargainProductId"): the product,
 * the price reached so far against the bargain price and the time left. A friend may cut once
 * more; the owner may buy at the price reached (order type 2, 砍价).
 */
class CutSuccessActivity : BaseActivity(), CutSuccessMvpView {

    @Inject
    lateinit var mPresenter: CutSuccessPresenter

    var userJoinId = 0
    var aliasId = ""
    var bargainProductId = 0
    /**
     * joinData and productDetail stay null until their replies arrive, and toConfirmOrder checks
     * both.
     */
    var joinData: BargainUserJoinData? = null
    var productDetail: ProductDetailData? = null

    override fun getContentViewId(): Int = R.layout.activity_cut_success

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        // Read from a string extra; a missing or non-numeric value gives 0.
        userJoinId = intent.getStringExtra("bargainUserJoinId")?.toIntOrNull() ?: 0
        aliasId = intent.getStringExtra("productAliasId") ?: ""
        // The product id arrives as an Int extra, which getSerializableExtra returns boxed. When
        // it is absent, the value is 0.
        bargainProductId = (intent.getSerializableExtra("bargainProductId") as Int?) ?: 0
        iv_back.setOnClickListener(this)
        tv_btn_help.setOnClickListener(this)
        tv_btn_buy.setOnClickListener(this)
        mPresenter.queryUserJoinBargainDetails(userJoinId)
        mPresenter.getCutDetail(aliasId, bargainProductId)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_btn_help -> {
                // A helper must be signed in, with a UID other than 0, before cutting.
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                    return
                }
                mPresenter.helpBargain(userJoinId)
            }
            tv_btn_buy -> toConfirmOrder()
        }
    }

    /**
     * Orders the product at the price reached: ConfirmOrderActivity prepares and places the
     * bargain order for this bargainUserJoinId.
     */
    private fun toConfirmOrder() {
        val join = joinData
        val detail = productDetail
        if (join == null || detail == null) {
            ToastUtil.showShort("请稍后再试")
            return
        }
        // Builds one product line from the join. Quantity defaults to 1 and the price to the
        // current price or 0.0. The title is bargainTitle, else the product name, else an empty
        // string.
        val product = ProductListData(0, null, join.quantity ?: 1, join.currentPrice ?: 0.0,
            join.bargainTitle ?: detail.name ?: "", detail.cover ?: "", aliasId)
        // Wrapped as a single shop holding that one line, under the product's merchantId or 0.
        val confirmOrderData = ConfirmOrderData(listOf(ShopListData(detail.merchantId ?: 0, "", "", listOf(product))))
        val intent = Intent(this, ConfirmOrderActivity::class.java)
        intent.putExtra("confirmOrderData", Gson().toJson(confirmOrderData))
        intent.putExtra("confirm_order_type", 2)
        // Here the join id is sent as an Int, not as the string form this screen reads at start.
        intent.putExtra("bargainUserJoinId", userJoinId)
        intent.putExtra("confirmAd", 0)
        startActivity(intent)
    }

    override fun queryUserJoinBargainDetailsSuccess(it: BargainSuccessVo) {
        val data = it.data ?: return
        joinData = data
        // productImgUrl is split on commas and only the first entry is shown, so "a.jpg,b.jpg"
        // loads a.jpg.
        Glide.with(this).load(data.productImgUrl?.split(",")?.get(0)).into(iv_goods)
        tv_goods_title.text = data.bargainTitle
        tv_current_price.text = "当前价￥${data.currentPrice ?: 0.0}"
        tv_bargain_price.text = "砍价目标￥${data.bargainPrice ?: 0.0}"
        // Runs again on every reload, including the one after a help cut. A missing endTime is
        // passed as 0.
        ShowDialogIntegration.interval(data.endTime ?: 0L, tv_left_time)
    }

    override fun helpBargainSuccess(it: BargainSuccessVo) {
        ToastUtil.showShort("砍价成功")
        // Reloads instead of patching locally, so the new current price comes from the presenter's
        // reply.
        mPresenter.queryUserJoinBargainDetails(userJoinId)
    }

    override fun getCutDetailSuccess(it: BargainProductDetailVo) {
        // A reply without data sets productDetail back to null, which makes the buy button show
        // the retry toast.
        productDetail = it.data
    }
}
