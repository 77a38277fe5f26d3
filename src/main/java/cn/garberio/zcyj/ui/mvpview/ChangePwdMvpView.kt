/*
 * Its only callback, forgetPwdSuccess, takes no payload and just signals success.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ChangePwdMvpView : MvpView{

    fun forgetPwdSuccess()

}
