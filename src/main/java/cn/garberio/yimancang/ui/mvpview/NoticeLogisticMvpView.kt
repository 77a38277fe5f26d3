/*
 * Extends MvpView with one callback delivering a NoticeListVo, the same payload type
 * NoticePlatformMvpView uses.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.NoticeListVo

interface NoticeLogisticMvpView : MvpView {
    fun getNoticeLogistic(data: NoticeListVo)
}
