/*
 * Screen contract for applying as a manager: it receives the user's login data and the reply to
 * the application.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo

interface ApplyForManagerMvpView : MvpView {
    fun getUserInfoSuccess(it: LoginVo)

    /**
     * Gets every reply, whatever its code.
     */
    fun applyForManagerSuccess(it: PostVo)
}
