/*
 * Screen contract for login, with one reply for password login and one WxLoginVo reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.WxLoginVo

interface LoginMvpView : MvpView {
    fun loginByPwdSuccess(it: LoginVo)
    fun wxLoginSuccess(it: WxLoginVo)
}
