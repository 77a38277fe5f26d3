/*
 * Callbacks for an order list screen: the loaded OrderListVo, success of the cancel, confirm,
 * delete and pay actions, and a fetched share code.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.pojo.ShareCodePostVo

interface AllOrderMvpView : MvpView {
    fun getAllOrderSuccess(data: OrderListVo)
    fun cancelOrderSuccess()
    fun confirmProductSuccess()
    fun deleteSuccess()
    fun paySuccess()
    fun getShareCodeSuccess(data: ShareCodePostVo)
}
