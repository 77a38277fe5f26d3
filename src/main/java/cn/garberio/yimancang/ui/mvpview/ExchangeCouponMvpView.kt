/*
 * Screen contract that receives the raw reply to exchanging a coupon.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostVo

interface ExchangeCouponMvpView : MvpView {
    fun exchangeCouponSuccess(it: PostVo)
}
