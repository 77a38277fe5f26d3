/*
 * Its one callback, editSuccess, reports a completed edit with no data.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface EditShopAddressMvpView : MvpView{

    fun editSuccess()

}
