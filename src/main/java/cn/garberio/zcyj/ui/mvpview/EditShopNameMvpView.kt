/*
 * A single payload-free callback, editSuccess, confirms that the edit went through.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface EditShopNameMvpView : MvpView{

    fun editSuccess()
}
