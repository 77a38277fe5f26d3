/*
 * Callbacks for a sent code, which carries no data, and for a completed registration, which
 * returns a UserVo.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.UserVo

interface RegisterMvpView : MvpView {
    fun sendCodeSuccess()
    fun registerSuccess(it: UserVo)
}
