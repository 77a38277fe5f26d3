/*
 * Delivers the user's UserVo and signals a completed logout with no data.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.UserVo

interface MineMvpView : MvpView{

    fun getUserInfoSuccess(it: UserVo)

    fun logoutSuccess()
}
