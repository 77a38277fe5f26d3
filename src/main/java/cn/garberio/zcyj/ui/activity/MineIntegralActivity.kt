/*
 * Shows a points balance screen. After injection attaches the presenter, initViews requests the
 * points, and initPoint fills the available and pending labels and caches the available amount in
 * point. Tapping the exchange view asks for confirmation and then transfers the whole cached
 * amount. pointSuccess then reloads the points so the labels and the cache stay in step.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.MerchantPointVo
import cn.garberio.zcyj.pojo.MerchantWalletVo
import cn.garberio.zcyj.ui.mvpview.MineWalletMvpView
import cn.garberio.zcyj.ui.presenter.MineWalletPresenter
import cn.garberio.zcyj.ui.widget.Common2Dialog

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_mine_point.*

import java.math.BigDecimal

import javax.inject.Inject

class MineIntegralActivity : BaseActivity(), MineWalletMvpView {

    @Inject
    lateinit var mPresenter: MineWalletPresenter

    private val contentViewId = R.layout.activity_mine_point

    /**
     * Holds the last available amount from initPoint. It stays zero until the first reply arrives,
     * so an early tap on the exchange view is refused.
     */
    private var point = BigDecimal.ZERO

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = "e米"
        tb_back.setImageResource(R.mipmap.back_white)

        tb_back.setOnClickListener(this)
        ll_wallet.setOnClickListener(this)
        tv_exchange.setOnClickListener(this)

        // mPresenter must already be injected here, because reading the lateinit field earlier
        // throws.
        mPresenter.getWalletPoint()
    }

    override fun initWallet(it: MerchantWalletVo) {
    }

    override fun initPoint(it: MerchantPointVo) {
        // A null point is stored as zero, so the transfer check treats it as an empty balance.
        point = it.point ?: BigDecimal.ZERO

        tv_enableMoney.text = "¥" + "${it.point.doubleValue()}"
        tv_unableMoney.text = "¥" + "${it.waitPoint.doubleValue()}"
    }

    override fun pointSuccess() {
        ToastUtils.showShort("转账成功")

        mPresenter.getWalletPoint()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
            }
            tv_exchange -> {
                // Zero and negative balances stop here with a toast and no dialog, for example 0
                // or -1.5.
                if (point.doubleValue() <= 0) {
                    ToastUtils.showShort("可使用e米余额不足，无法转账")
                    return
                }
                Common2Dialog(this, "是否转账到个人账号？", {
                    // Sends the cached BigDecimal unchanged, so the full available amount is
                    // transferred. The cancel lambda is empty, so cancelling only closes the
                    // dialog.
                    mPresenter.transferToSelf(point)
                }, {
                }).show()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Attaching lets the presenter call initPoint and pointSuccess back on this activity.
        mPresenter.attachView(this)
    }


}
