/*
 * Extends MvpView with three callbacks: a sendCode signal without payload, a RegisterVo result and
 * a LoginVo result.
 */
package cn.garberio.yimancang.ui.mvpview

import android.content.pm.PackageManager
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.RegisterVo

interface RegisterMvpView : MvpView {
    fun sendCode()
    fun registerSuccess(data: RegisterVo)
    /**
     * Like loginSuccess in PhoneLoginMvpView, this may throw PackageManager.NameNotFoundException,
     * which Java callers must handle.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun loginByPwdSuccess(loginVo: LoginVo)
}
