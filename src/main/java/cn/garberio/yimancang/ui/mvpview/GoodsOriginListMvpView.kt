/*
 * Screen contract that receives a product query reply for the origin list.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsRecommendVo

interface GoodsOriginListMvpView : MvpView {
    fun queryProductsSuccess(it: ProductsRecommendVo)
}
