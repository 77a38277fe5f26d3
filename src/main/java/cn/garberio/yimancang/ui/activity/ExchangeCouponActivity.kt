/*
 * Sends a redeem code to ExchangeCouponPresenter.exchangeCoupon and closes when the presenter
 * reports success. The button only checks that the trimmed code is non-empty. onActivityInject
 * injects and attaches the presenter that both steps use.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.ExchangeCouponMvpView
import cn.garberio.yimancang.ui.presenter.ExchangeCouponPresenter

import kotlinx.android.synthetic.main.activity_exchange_coupon.*

import javax.inject.Inject

/**
 * 兑换码兑换优惠券
 */
class ExchangeCouponActivity : BaseActivity(), ExchangeCouponMvpView {

    @Inject
    lateinit var mPresenter: ExchangeCouponPresenter

    override fun getContentViewId(): Int = R.layout.activity_exchange_coupon

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_exchange.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view.
        when (v!!) {
            iv_back -> finish()
            tv_btn_exchange -> {
                // Surrounding spaces are trimmed, so a code made only of spaces is treated as
                // empty.
                val code = et_exchange_code.text.toString().trim()
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入兑换码")
                } else {
                    mPresenter.exchangeCoupon(code)
                }
            }
        }
    }

    /**
     * The response object is not read; a success toast is shown and the screen closes.
     */
    override fun exchangeCouponSuccess(it: PostVo) {
        ToastUtil.showShort("兑换成功")
        finish()
    }
}
