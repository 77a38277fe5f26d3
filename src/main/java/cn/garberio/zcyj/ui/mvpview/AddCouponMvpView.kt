/*
 * Declares no methods of its own beyond the base MvpView contract.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface AddCouponMvpView : MvpView{
}
