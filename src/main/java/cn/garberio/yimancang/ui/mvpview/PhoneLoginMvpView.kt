/*
 * Extends MvpView with a sendCode callback that takes no payload and a loginSuccess callback.
 */
package cn.garberio.yimancang.ui.mvpview

import android.content.pm.PackageManager
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo

interface PhoneLoginMvpView : MvpView {
    fun sendCode()
    /**
     * Declares PackageManager.NameNotFoundException, so implementations may throw it and Java
     * callers must catch it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun loginSuccess(loginVo: LoginVo)
}
