/*
 * Extends MvpView with one callback delivering a PostVo, the same type OrderDetailMvpView's
 * onPrePay receives.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostVo

interface SettingMvpView : MvpView {
    fun deleteRegistrationSuccess(data: PostVo)
}
