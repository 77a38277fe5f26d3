/*
 * Screen contract for wallet certification: authentication data, an initAuthentication callback
 * without data, and user data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AuthenticationBean
import cn.garberio.yimancang.pojo.LoginVo

interface WalletCertificationMvpView : MvpView {
    fun getAuthentication(it: AuthenticationBean)
    fun initAuthentication()
    fun getUserInfoSuccess(it: LoginVo)
}
