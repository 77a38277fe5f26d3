/*
 * Shows coupons under two tabs, shop and platform, each with its own RecyclerView, adapter and
 * mutable list. initViews selects the platform tab, requests page 0, and wires the click,
 * pull-to-refresh and load-more listeners. The presenter answers through getPlatCouponSuccess and
 * getShopCouponSuccess, which fill the lists the adapters already hold. The shared page counter
 * decides whether a reply replaces a list (page 0) or appends to it, and ad records the visible
 * tab (1 platform, 2 shop). mPresenter is lateinit, so onActivityInject has to run before
 * initViews uses it.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.PlatCouponData
import cn.garberio.yimancang.pojo.PlatCouponVo
import cn.garberio.yimancang.pojo.ShopCouponData
import cn.garberio.yimancang.pojo.ShopCouponVo
import cn.garberio.yimancang.ui.adapter.CenterPlatformCouponAdapter
import cn.garberio.yimancang.ui.adapter.CenterShopCouponAdapter
import cn.garberio.yimancang.ui.mvpview.CouponCenterMvpView
import cn.garberio.yimancang.ui.presenter.CouponCenterPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.activity_coupon_center.*

import javax.inject.Inject

@Route(path = "/app/couponCenter")
class CouponCenterActivity : BaseActivity(), CouponCenterMvpView,View.OnClickListener {

    override fun onClick(v: View?) {
        // v is asserted non-null, then compared with the synthetic view properties to route back,
        // shop-tab and platform-tab clicks.
        if(v!! == iv_back){
            finish()
        } else if (v == rl_shop || v == rl_platform) {
            // The pressed tab turns red and shows its list; the shown list is fetched again from page 0.
            ad = if (v == rl_shop) 2 else 1
            // Example: tapping rl_shop sets ad to 2, so the shop label turns red and the platform
            // label black, and only the shop underline stays visible.
            shop.setTextColor(ofColor(this, if (ad == 2) R.color.red_tab else R.color.black_tab))
            platform.setTextColor(ofColor(this, if (ad == 1) R.color.red_tab else R.color.black_tab))
            shop_line.visibility = if (ad == 2) View.VISIBLE else View.INVISIBLE
            platform_line.visibility = if (ad == 1) View.VISIBLE else View.INVISIBLE
            // Each list copies its underline's visibility, so the visible list always matches the
            // highlighted tab.
            rv_shop.visibility = shop_line.visibility
            rv_platform.visibility = platform_line.visibility
            // Resetting page makes the next success callback clear the list instead of appending
            // to it.
            page = 0
            if (ad == 2) {
                mPresenter.getShopCoupons(page)
            } else {
                mPresenter.getPlatCoupons(page)
            }
        }
    }

    /**
     * Page index sent to the presenter; 0 means the reply replaces the current list, and higher
     * values append to it.
     */
    var page = 0
    override fun getContentViewId(): Int = R.layout.activity_coupon_center

    @Inject
    lateinit var mPresenter: CouponCenterPresenter
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }
    override fun setUpHWSwitch() {
        this.setSwitchHW(mUpRvToDown = false)
    }

    lateinit var shopCouponAdapter: CenterShopCouponAdapter
    lateinit var platformCouponAdapter: CenterPlatformCouponAdapter

    /**
     * When the presenter reports this success, the platform list is requested again from page 0,
     * so it is rebuilt when the reply arrives.
     */
    override fun getCouponSuccess() {
        page = 0
        mPresenter.getPlatCoupons(page)
    }

    /**
     * On page 0 the list is emptied first, and only entries whose expired field equals 1 are
     * added; for example, a page-0 reply of five items with two marked 1 leaves exactly two rows.
     * data is asserted non-null.
     */
    override fun getPlatCouponSuccess(it: PlatCouponVo) {
        if (page == 0) {
            platCouponList.clear()
        }

        //判断是否过期
        for(i in 0 until it.data!!.size){
            if(it.data!![i].expired==1){
                platCouponList.add(it.data!![i])
            }
        }
        platformCouponAdapter.notifyDataSetChanged()
    }

    /**
     * Same rule as the platform callback, applied to the shop list and adapter.
     */
    override fun getShopCouponSuccess(it: ShopCouponVo) {
        if (page == 0) {
            shopCouponList.clear()
        }
        //判断是否过期
        for(i in 0 until it.data!!.size){
            if(it.data!![i].expired==1){
                shopCouponList.add(it.data!![i])
            }
        }
        shopCouponAdapter.notifyDataSetChanged()
    }


    /**
     * The adapters wrap the same list objects that the callbacks mutate, so notifyDataSetChanged
     * in those callbacks shows new rows without reassigning adapters.
     */
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)
        shop.setTextColor(ofColor(this, R.color.black_tab))
        platform.setTextColor(ofColor(this, R.color.red_tab))//默认显示平台优惠券
        shop_line.visibility = View.INVISIBLE
        platform_line.visibility = View.VISIBLE
        rv_shop.visibility = View.INVISIBLE
        rv_platform.visibility = View.VISIBLE
        // Marks the platform tab as active, matching the colours and visibilities set above.
        ad =1
        mPresenter.getPlatCoupons(page)
        rv_platform.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        shopCouponAdapter = CenterShopCouponAdapter(shopCouponList, mPresenter)
        rv_shop.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        platformCouponAdapter = CenterPlatformCouponAdapter(platCouponList, mPresenter)
        rv_shop.adapter = shopCouponAdapter
        rv_platform.adapter = platformCouponAdapter
        iv_back.setOnClickListener(this)
        rl_shop.setOnClickListener(this)
        rl_platform.setOnClickListener(this)

        // Refresh resets page to 0 and load-more increments it before requesting; both report
        // completion at once, not when the reply arrives.
        refresh.setOnRefreshListener {
            page=0
            mPresenter.getPlatCoupons(page)
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page++
            mPresenter.getPlatCoupons(page)
            it.finishLoadMore(true)
        }
    }
    /**
     * Active tab: 1 means platform and 2 means shop.
     */
    var ad = 1
    /**
     * Owned by the activity and shared by reference with the adapters.
     */
    var shopCouponList: MutableList<ShopCouponData> = ArrayList()
    var platCouponList: MutableList<PlatCouponData> = ArrayList()
}
