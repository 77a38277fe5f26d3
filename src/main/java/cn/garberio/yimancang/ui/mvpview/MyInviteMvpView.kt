/*
 * Extends MvpView with one callback that hands an InviteVo to the implementing view.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.InviteVo

interface MyInviteMvpView : MvpView {
    fun getInviteUsersSuccess(data: InviteVo)
}
