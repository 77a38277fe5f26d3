/*
 * Extends MvpView with three completion callbacks, none of which carries a payload.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SettingAccountMvpView : MvpView {
    fun sendCodeSuccess()
    fun changePwdSuccess()
    fun changePhoneSuccess()
}
