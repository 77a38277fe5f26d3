/*
 * Shows a shop's turnover screen: a toolbar with a white back arrow, a daily summary block with
 * its own background, and a vertical order list backed by ShopOrderListAdapter. It fills in the
 * getContentViewId, initStatusBar, initViews and onActivityInject hooks declared by BaseActivity;
 * in the last one, Dagger fills mPresenter and the presenter is attached to this view. The adapter
 * is only assigned in initViews, so reading it earlier throws.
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
import cn.garberio.zcyj.ui.mvpview.ShopTurnoverMvpView
import cn.garberio.zcyj.ui.presenter.ShopTurnoverPresenter
import kotlinx.android.synthetic.main.activity_shop_turnover.*

import javax.inject.Inject

class ShopTurnoverActivity : BaseActivity(), ShopTurnoverMvpView {

    override fun getContentViewId(): Int = contentViewId

    override fun initStatusBar() {
        // The color comes from the appcore module's R rather than this app's R, hence the fully
        // qualified name.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.shop_turnover)
        tb_back.setImageResource(R.mipmap.back_white)
        include_shop_turnover_day.setBackgroundResource(R.drawable.shop_turnover_bg)
        // A staggered grid with a span count of 1 lays items out as a plain vertical list.
        rv_orderList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = ShopOrderListAdapter()
        rv_orderList.adapter = adapter
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here; clicks from any view other than tb_back match no branch and do
        // nothing.
        when (v!!) {
            tb_back -> {
                finish()
            }
        }
    }

    private val contentViewId = R.layout.activity_shop_turnover

    lateinit var adapter : ShopOrderListAdapter

    @Inject
    lateinit var mPresenter: ShopTurnoverPresenter

    override fun onActivityInject() {
        // Injection must come before attachView, because reading the lateinit mPresenter earlier
        // throws.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
