/*
 * Screen contract that receives the manager studio count reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ManagerStudioCountVo

interface ManagerInviteTeamMvpView : MvpView {
    fun getManagerStudioCountByIdSuccess(it: ManagerStudioCountVo)
}
