/*
 * Screen contract that receives the user's login data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo

interface TopupSuccessMvpView : MvpView {
    fun getUserInfoSuccess(it: LoginVo)
}
