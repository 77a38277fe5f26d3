/*
 * Extends MvpView with one callback delivering a MyCouponVo to the implementing view.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.MyCouponVo

interface MyCouponMvpView : MvpView {
    fun getMyCouponsSuccess(data: MyCouponVo)
}
