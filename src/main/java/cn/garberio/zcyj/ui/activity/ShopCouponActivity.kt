/*
 * Shows the shop coupon screen: a dark status bar, a toolbar with back and add buttons, and a
 * single-column coupon list backed by CouponAdapter. Dagger injects the presenter in
 * onActivityInject, which then attaches this activity as its view. Toolbar clicks either close the
 * screen or open AddCouponActivity.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.CouponAdapter
import cn.garberio.zcyj.ui.mvpview.ShopCouponMvpView
import cn.garberio.zcyj.ui.presenter.ShopCouponPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_shop_coupon.*
import javax.inject.Inject

class ShopCouponActivity : BaseActivity(), ShopCouponMvpView {
    override fun getContentViewId() = R.layout.activity_shop_coupon

    /**
     * This adapter is created inside initViews, so it can only be read after initViews has run.
     * Because it is lateinit, reading it earlier throws.
     */
    lateinit var couponAdapter: CouponAdapter

    override fun initStatusBar() {
        val act = this
        StatusBarUtil.setColorNoTranslucent(
            act,
            act.ofColor(cn.garberio.appcore.R.color.black_background)
        )
        StatusBarUtil.setDarkMode(act)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        toolbar_title.text = getString(R.string.shop_coupon)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.add)

        with(rv_coupon) {
            // With one span and vertical orientation, the staggered grid behaves as a plain
            // vertical list.
            this.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            couponAdapter = CouponAdapter()
            adapter = couponAdapter
        }

        tb_back.setOnClickListener(this)
        tb_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here because of the !!, and any view other than the two toolbar
        // controls falls through with no action.
        when (v!!) {
            tb_back -> {
                finish()
            }
            tb_right -> {
                CommonUtil.startActivity(this, tb_right, AddCouponActivity::class.java)
            }
        }
    }

    @Inject
    lateinit var mPresenter: ShopCouponPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }
}
