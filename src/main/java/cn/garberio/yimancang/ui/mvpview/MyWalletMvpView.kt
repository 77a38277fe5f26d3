/*
 * Extends MvpView with two independent callbacks; getUserInfoSuccess shares its name and LoginVo
 * type with MineMvpView and OrderDetailMvpView.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.LoginVo

interface MyWalletMvpView : MvpView {
    fun getUserInfoSuccess(data: LoginVo)
    fun getTopupHistorySuccess(data: IntegralHistoryVo)
}
