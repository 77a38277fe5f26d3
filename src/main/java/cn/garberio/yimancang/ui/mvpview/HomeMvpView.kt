/*
 * Screen contract for the home page. Banners, entrances, snap and group lists, virtual categories
 * and products, the order roll, user and manager data, and a parsed share code each arrive through
 * their own callback.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.HomeBannerVo
import cn.garberio.yimancang.pojo.HomeEntranceVo
import cn.garberio.yimancang.pojo.HomeMiddleBannerVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.OrderRollData
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.SnapListVo
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.pojo.VirtualSortVo

interface HomeMvpView : MvpView {
    fun getHomeBannerSuccess(data: HomeBannerVo)
    fun getHomeEntrancesSuccess(data: HomeEntranceVo)
    fun getHomeMiddleBannerSuccess(it: HomeMiddleBannerVo)
    /**
     * getHomeMiddleBannerSuccess, its 2 form and its 3 form take the same type, so the callback
     * that fires is what tells the banners apart.
     */
    fun getHomeMiddleBannerSuccess2(it: HomeMiddleBannerVo)
    fun getHomeMiddleBannerSuccess3(banners: HomeMiddleBannerVo)
    fun getHomeSnapSuccess(it: SnapListVo)
    fun getHomeGroupSuccess(it: GroupListVo)
    fun getVirtualNameSuccess(it: VirtualSortVo)
    /**
     * Unlike the single-argument form in HomeSortMvpView, this one passes fragmentId along with
     * the product reply.
     */
    fun getVirtualProductSuccess(it: VirtualProductVo, fragmentId: Int)
    fun onOrderRoll(it: List<OrderRollData>)
    fun getUserInfoSuccess(it: LoginVo)
    fun getManagerStudioByIdSuccess(it: ManagerStudioContent)
    fun getManagerStatusSuccess(it: ManagerStatusPostVo)
    fun parsingProductShareCodeSuccess(it: ParsingCodePostVo)
}
