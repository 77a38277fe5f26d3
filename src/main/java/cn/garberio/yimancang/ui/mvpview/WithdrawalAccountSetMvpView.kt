/*
 * Screen contract for setting the withdrawal account; code sending carries no data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AlipayInfoVo

interface WithdrawalAccountSetMvpView : MvpView {
    fun sendCode()
    fun applyForManagerWithdrawSuccess(it: AlipayInfoVo)
}
