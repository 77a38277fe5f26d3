/*
 * Screen contract that receives the invite ranking as a list of entries.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BillboardData

interface BillboardListMvpView : MvpView {
    fun getInviteRankSuccess(data: List<BillboardData>)
}
