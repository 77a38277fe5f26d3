/*
 * Shows the supplier wallet screen with a styled status bar, a toolbar title and an empty
 * ShopOrderListAdapter in a single-column vertical list. The back button closes the screen and the
 * withdraw button opens ChannelWithdrawalActivity. Dagger injects mPresenter, which is then
 * attached to this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.ShopOrderListAdapter
import cn.garberio.zcyj.ui.mvpview.SupplierWalletMvpView
import cn.garberio.zcyj.ui.presenter.SupplierWalletPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import kotlinx.android.synthetic.main.activity_supplier_wallet.*

import javax.inject.Inject

class SupplierWalletActivity : BaseActivity(), SupplierWalletMvpView {
    override fun getContentViewId(): Int =
        R.layout.activity_supplier_wallet

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.supplier_wallet)
        tb_back.setImageResource(R.mipmap.back_white)
        // One span makes the staggered grid a plain vertical list.
        rv_orderList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = ShopOrderListAdapter()
        rv_orderList.adapter = adapter

        tb_back.setOnClickListener(this)
        btn_withdraw.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on null, and clicks on other views fall through with no effect.
        when(v!!) {
            tb_back -> this.finish()
            btn_withdraw -> {
                // The pressed button is handed to CommonUtil together with the target class.
                CommonUtil.startActivity(this, btn_withdraw, ChannelWithdrawalActivity::class.java)
            }

        }
    }


    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Runs only after inject(this) has set the lateinit mPresenter, since earlier access would
        // throw.
        mPresenter.attachView(this)
    }

    @Inject
    lateinit var mPresenter: SupplierWalletPresenter

    /**
     * Assigned in initViews, and no rows are added to it in this class.
     */
    lateinit var adapter: ShopOrderListAdapter
}
