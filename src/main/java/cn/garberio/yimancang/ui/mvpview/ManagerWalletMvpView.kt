/*
 * Screen contract for the manager wallet; the wallet, invited users as InviteVo, manager status,
 * user data and studio content each arrive through separate callbacks.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.InviteVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.WalletPostVo

interface ManagerWalletMvpView : MvpView {
    fun getManagerWalletSuccess(it: WalletPostVo)

    fun getInviteUsersSuccess(inviteVo: InviteVo)

    fun getManagerStatusSuccess(it: ManagerStatusPostVo)

    fun getUserInfoSuccess(it: LoginVo)

    fun getManagerStudioByIdSuccess(it: ManagerStudioContent)
}
