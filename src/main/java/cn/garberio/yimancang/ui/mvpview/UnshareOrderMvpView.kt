/*
 * Screen contract for orders to share: the order list and a share code reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.pojo.ShareCodePostVo

interface UnshareOrderMvpView : MvpView {
    fun getOrderSuccess(data: OrderListVo)
    fun getShareCodeSuccess(data: ShareCodePostVo)
}
