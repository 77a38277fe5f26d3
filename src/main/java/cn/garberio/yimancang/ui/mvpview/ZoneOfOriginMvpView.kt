/*
 * Screen contract for the origin zone; top and bottom banners share HomeBannerVo.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.HomeBannerVo

interface ZoneOfOriginMvpView : MvpView {
    fun getOriginTopBannerSuccess(it: HomeBannerVo)
    fun getOriginBottomBannerSuccess(it: HomeBannerVo)
}
