/*
 * Screen contract for unpaid orders; cancel and pay succeed without data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.OrderListVo

interface UnpaidOrderMvpView : MvpView {
    fun getOrderSuccess(data: OrderListVo)
    fun cancelOrderSuccess()
    fun paySuccess()
}
