/*
 * Screen contract for points missions: invite history and income both come as IntegralHistoryVo
 * and the strategy as a raw reply, alongside points and user data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.SixSixZeroVo

interface IntegralMissionMvpView : MvpView {
    fun getInviteIntegralHistorySuccess(it: IntegralHistoryVo)
    fun getPointsSuccess(it: SixSixZeroVo)
    fun getPointStrategy(it: PostVo)
    fun getUserInfoSuccess(it: LoginVo)
    fun getIncomePoints(it: IntegralHistoryVo)
}
