/*
 * Lists the user's platform coupons by state. Tapping a tab recolors the three labels and asks the
 * presenter for coupons with that status code. getMyCouponsSuccess then replaces the contents of
 * couponList, which the adapter shares, refreshes the adapter and shows tv_empty when nothing came
 * back. The screen opens on the unused tab.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.MyCouponVo
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.ui.adapter.PlatformCouponAdapter
import cn.garberio.yimancang.ui.mvpview.MyCouponMvpView
import cn.garberio.yimancang.ui.presenter.MyCouponPresenter

import kotlinx.android.synthetic.main.activity_my_coupon.*

import javax.inject.Inject

/**
 * 我的优惠券：未使用(0) / 已使用(1) / 已过期(2)
 */
class MyCouponActivity : BaseActivity(), MyCouponMvpView {

    @Inject
    lateinit var mPresenter: MyCouponPresenter

    lateinit var couponAdapter: PlatformCouponAdapter
    /**
     * The adapter was given this list, so results are cleared and refilled in place; a newly
     * assigned list would not be seen by the adapter.
     */
    private val couponList = ArrayList<PlatCouponItem>()

    override fun getContentViewId(): Int = R.layout.activity_my_coupon

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        rv_coupon.layoutManager = LinearLayoutManager(this)
        couponAdapter = PlatformCouponAdapter(couponList)
        rv_coupon.adapter = couponAdapter

        iv_back.setOnClickListener(this)
        tv_unused.setOnClickListener(this)
        tv_used.setOnClickListener(this)
        tv_expired.setOnClickListener(this)

        // Runs after the adapter is set, so the first response can notify couponAdapter, which is
        // lateinit and would throw if still unset.
        selectTab(0)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_unused -> selectTab(0)
            tv_used -> selectTab(1)
            tv_expired -> selectTab(2)
        }
    }

    private fun selectTab(status: Int) {
        // Only the tab whose code equals status gets red_tab; the others revert to black_333.
        tv_unused.setTextColor(ofColor(if (status == 0) R.color.red_tab else R.color.black_333))
        tv_used.setTextColor(ofColor(if (status == 1) R.color.red_tab else R.color.black_333))
        tv_expired.setTextColor(ofColor(if (status == 2) R.color.red_tab else R.color.black_333))
        mPresenter.getMyCoupons(status)
    }

    override fun getMyCouponsSuccess(data: MyCouponVo) {
        couponList.clear()
        // Null data leaves the list empty, which shows tv_empty.
        data.data?.let { couponList.addAll(it) }
        couponAdapter.notifyDataSetChanged()
        tv_empty.visibility = if (couponList.isEmpty()) View.VISIBLE else View.GONE
    }
}
