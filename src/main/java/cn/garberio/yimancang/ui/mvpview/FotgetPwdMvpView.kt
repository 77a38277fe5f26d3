/*
 * Screen contract for resetting a password: code sending and the ForgetVo reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ForgetVo

interface FotgetPwdMvpView : MvpView {
    fun sendCode()
    fun forgetPwd(it: ForgetVo)
}
