/*
 * Shows the wallet balances and lets the user withdraw or transfer the available amount. The
 * getWallet reply reaches initWallet, which caches the available amount in enableMoney and fills
 * both labels. That cache is passed as the withdrawal screen's "money" extra and feeds the
 * transfer request. The wallet is fetched in initViews, again on every onResume and after
 * pointSuccess, so the cache follows the latest reply.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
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

import kotlinx.android.synthetic.main.activity_mine_wallet.*

import java.math.BigDecimal

import javax.inject.Inject

class MineWalletActivity : BaseActivity(), MineWalletMvpView {

    @Inject
    lateinit var mPresenter: MineWalletPresenter

    private val contentViewId = R.layout.activity_mine_wallet

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = "钱包"
        tb_back.setImageResource(R.mipmap.back_white)

        tb_back.setOnClickListener(this)
        rl_wallet.setOnClickListener(this)
        tv_exchange.setOnClickListener(this)

        mPresenter.getWallet()
    }

    override fun initPoint(it: MerchantPointVo) {
    }

    /**
     * Holds the available amount as a Double. It is 0.0 until the first initWallet call, so a
     * transfer is refused before any data arrives.
     */
    private var enableMoney = 0.00
    /**
     * Reloads the balances each time the screen returns to the foreground, for example after the
     * withdrawal screen closes.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getWallet()
    }

    override fun initWallet(it: MerchantWalletVo) {
        // The label and the cache read the same value, so what is shown is what gets transferred
        // or withdrawn.
        enableMoney = it.enableMoney.doubleValue()
        tv_enableMoney.text = "¥" + "${it.enableMoney.doubleValue()}"
        tv_unableMoney.text = "¥" + "${it.unableMoney.doubleValue()}"
    }

    override fun pointSuccess() {
        ToastUtils.showShort("转账成功")

        mPresenter.getWallet()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
            }
            rl_wallet -> {
                //提现
                startActivity(Intent(this, ChannelWithdrawalActivity::class.java).apply {
                    // Passes the cached Double, which is still 0.0 if no reply has arrived yet.
                    putExtra("money", enableMoney)
                })
            }
            tv_exchange -> {
                // Zero or negative amounts stop here with a toast before any dialog opens.
                if (enableMoney <= 0.0) {
                    ToastUtils.showShort("可使用余额不足，无法转账")
                    return
                }
                Common2Dialog(this, "是否转账到个人账号？", {
                    // Going through toString keeps the short decimal form. For example, 0.1
                    // becomes BigDecimal 0.1, whereas BigDecimal(0.1) holds
                    // 0.1000000000000000055511151231257827...
                    mPresenter.walletTransferToSelf(BigDecimal(enableMoney.toString()))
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
        // Attaching lets the presenter deliver initWallet and pointSuccess back to this activity.
        mPresenter.attachView(this)
    }


}
