/*
 * Callbacks deliver one AttrsItem or a full list of them, or signal that an add succeeded.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.AttrsItem

interface AttrBusinessMvpView : MvpView{

    fun initAttrInfo(it: AttrsItem)

    fun addSuccess()

    fun getAttrsSucceed(it: List<AttrsItem>)

}
