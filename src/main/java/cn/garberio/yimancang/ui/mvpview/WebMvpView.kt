/*
 * Screen contract for a web page that can join a red packet.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RedPackageResultData

interface WebMvpView : MvpView {
    /** The coupon won by joining a red packet; null when the join failed. */
    fun onRedPackageJoined(data: RedPackageResultData?)
}
