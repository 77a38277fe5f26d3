/*
 * New and same-style lists share ProductsRecommendVo, so a screen implementing both tells them
 * apart by which callback fires, not by type.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.VirtualProductVo

/**
 * One contract for the new-arrivals, virtual-channel and same-style screens; each screen uses the
 * callback of its own list.
 */
interface GoNewMvpView : MvpView {
    fun getNewProducts(it: ProductsRecommendVo)
    fun getSameProducts(it: ProductsRecommendVo)
    fun getVirtualProductSuccess(it: VirtualProductVo)
}
