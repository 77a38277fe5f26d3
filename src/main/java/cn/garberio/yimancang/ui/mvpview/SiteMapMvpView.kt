/*
 * Extends MvpView with one callback that passes a non-null List<SiteMapDotDataVo> to the
 * implementer.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.SiteMapDotDataVo

interface SiteMapMvpView : MvpView {
    fun initDotList(dotListData: List<SiteMapDotDataVo>)
}
