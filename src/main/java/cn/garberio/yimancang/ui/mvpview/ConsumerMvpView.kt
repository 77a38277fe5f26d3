/*
 * Screen contract that receives the user's login data and manager status.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

interface ConsumerMvpView : MvpView {
    fun getUserInfoSuccess(it: LoginVo)
    fun getManagerStatusSuccess(it: ManagerStatusPostVo)
}
