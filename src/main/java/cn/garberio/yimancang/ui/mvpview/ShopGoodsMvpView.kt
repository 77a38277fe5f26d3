/*
 * Extends MvpView with one callback delivering a ProductsRecommendVo, a payload type shared by
 * several other views.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsRecommendVo

interface ShopGoodsMvpView : MvpView {
    fun getShopGoodsList(data: ProductsRecommendVo)
}
