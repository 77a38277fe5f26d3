/*
 * Screen contract for a coupon center; shop and platform coupon replies arrive separately, and
 * getCouponSuccess carries no data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PlatCouponVo
import cn.garberio.yimancang.pojo.ShopCouponVo

interface CouponCenterMvpView : MvpView {
    fun getShopCouponSuccess(it: ShopCouponVo)
    fun getPlatCouponSuccess(it: PlatCouponVo)
    fun getCouponSuccess()
}
