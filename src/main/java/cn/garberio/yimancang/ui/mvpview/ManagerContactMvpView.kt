/*
 * Screen contract for a manager studio: its content, wallet and counts arrive through separate
 * callbacks, each as its own reply type.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.pojo.ManagerStudioWallet

interface ManagerContactMvpView : MvpView {
    fun getManagerStudioByIdSuccess(it: ManagerStudioContent)

    fun getManagerStudioWalletSuccess(it: ManagerStudioWallet)

    fun getManagerStudioCountByIdSuccess(it: ManagerStudioCountVo)
}
