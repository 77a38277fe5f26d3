/*
 * Shows the trade detail screen with a black status bar, a titled toolbar and a back button that
 * finishes it. onActivityInject gets the presenter from the Dagger view component and attaches
 * this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.FinancialTradeDetailMvpView
import cn.garberio.zcyj.ui.presenter.FinancialTradeDetailPresenter

import kotlinx.android.synthetic.main.activity_financial_trade_detail.*

import javax.inject.Inject

class FinancialTradeDetailActivity : BaseActivity(), FinancialTradeDetailMvpView {

    @Inject
    lateinit var mPresenter : FinancialTradeDetailPresenter
    override fun getContentViewId(): Int = R.layout.activity_financial_trade_detail

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,ofColor(this,cn.garberio.appcore.R.color.black_background))

        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.trade_detail)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }

    /**
     * Only tb_back is handled, and a null view throws because of the non-null assertion.
     */
    override fun onClick(v: View?) {
        when(v!!) {
            tb_back -> this.finish()
        }
    }
}
