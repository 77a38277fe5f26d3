/*
 * Callbacks signal that a code was sent and that the change request succeeded.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ChangePhoneMvpView : MvpView{

    fun sendCodeSuccess()

    fun changePwdSuccess()
}
