/*
 * Callbacks delivering one OrderDetailVo, plus two signals with no data that report deliver
 * success and reply success.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderDetailVo

interface OrderDetailMvpView : MvpView {
    fun getOrderDetailSuccess(orderDetail: OrderDetailVo)
    fun deliverSuccess()
    fun replySuccess()
}
