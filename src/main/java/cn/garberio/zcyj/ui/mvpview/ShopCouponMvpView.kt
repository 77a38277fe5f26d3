/*
 * Adds no callbacks, so an implementing view only has to satisfy MvpView.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ShopCouponMvpView : MvpView {
}
