/*
 * Extends MvpView with one callback taking a List of SinceLiftBean from the cn.garberio.zcyj.pojo
 * package.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.SinceLiftBean

interface SinceLiftListMvpView : MvpView {
    fun getSinceLiftList(data: List<SinceLiftBean>)
}
