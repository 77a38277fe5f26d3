/*
 * Screen contract for a manager top-up: recharge done, order created with PayVo, and the payment
 * reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo

interface ManagerTopUpMvpView : MvpView {
    fun rechargePointMoneySuccess()
    fun addOrderSuccess(it: PayVo)
    fun paySuccess(it: PostVo)
}
