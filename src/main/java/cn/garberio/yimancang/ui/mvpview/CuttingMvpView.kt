/*
 * Screen contract listing the bargains the user joined, with the reply to starting one.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.JoinBargainVo

interface CuttingMvpView : MvpView {
    fun queryUserJoinBargainListSuccess(it: JoinBargainVo)
    fun startBargainSuccess(it: BargainSuccessVo)
}
