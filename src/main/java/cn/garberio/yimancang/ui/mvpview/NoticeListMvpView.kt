/*
 * Extends MvpView with one callback taking a non-null List<NoticeData>; nothing in the type rules
 * out an empty list.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.NoticeData

interface NoticeListMvpView : MvpView {
    fun initNoticeList(noticeData: List<NoticeData>)
}
