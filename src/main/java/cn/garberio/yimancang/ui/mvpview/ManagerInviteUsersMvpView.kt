/*
 * Screen contract that receives the user's login data and the manager studio content.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStudioContent

interface ManagerInviteUsersMvpView : MvpView {
    fun getUserInfoSuccess(it: LoginVo)

    fun getManagerStudioByIdSuccess(it: ManagerStudioContent)
}
