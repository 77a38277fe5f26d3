/*
 * Callbacks signal that a code was sent and that a password reset succeeded.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ForgetPwdMvpView : MvpView{

    fun sendCodeSuccess()

    fun forgetPwdSuccess()
}
