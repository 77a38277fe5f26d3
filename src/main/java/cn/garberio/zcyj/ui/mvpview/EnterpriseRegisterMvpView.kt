/*
 * Its one callback, applySuccess, tells the view the application call succeeded.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface EnterpriseRegisterMvpView : MvpView {

    fun applySuccess()
}
