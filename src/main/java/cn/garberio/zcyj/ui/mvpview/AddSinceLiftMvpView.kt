/*
 * Its single callback, addSuccess, tells the view that an add completed.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface AddSinceLiftMvpView : MvpView{

    fun addSuccess()
}
