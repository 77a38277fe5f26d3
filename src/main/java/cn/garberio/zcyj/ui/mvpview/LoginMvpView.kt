/*
 * Its single callback, LoginSuccess, receives the UserVo returned after login.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.UserVo

interface LoginMvpView : MvpView{

    fun LoginSuccess(it: UserVo)
}
