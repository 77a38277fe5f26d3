/*
 * Extends MvpView with one callback that passes a NoticeListVo to the implementing view.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.NoticeListVo

interface NoticePlatformMvpView : MvpView {
    fun getPlatNoticeSuccess(data: NoticeListVo)
}
