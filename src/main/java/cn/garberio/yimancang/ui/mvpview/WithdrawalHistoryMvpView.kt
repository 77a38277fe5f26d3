/*
 * Screen contract that receives the withdrawal list reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.QueryManagerWithdrawsPostVo

interface WithdrawalHistoryMvpView : MvpView {
    fun onWithdrawList(it: QueryManagerWithdrawsPostVo)
}
