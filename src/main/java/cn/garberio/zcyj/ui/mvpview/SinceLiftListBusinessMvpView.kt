/*
 * A single callback that delivers a whole list of SinceLiftBean entries to the view.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.SinceLiftBean

interface SinceLiftListBusinessMvpView : MvpView {
    fun getSinceLiftList(sinceLiftList: List<SinceLiftBean>)
}
