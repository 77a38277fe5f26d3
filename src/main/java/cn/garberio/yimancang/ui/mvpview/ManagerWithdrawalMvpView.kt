/*
 * Screen contract for a manager withdrawal: Alipay account info and the withdrawal reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AlipayInfoVo
import cn.garberio.yimancang.pojo.PostVo

interface ManagerWithdrawalMvpView : MvpView {
    fun initUserAlipay(it: AlipayInfoVo)
    fun applyForManagerWithdrawSuccess(it: PostVo)
}
