/*
 * Extends MvpView with a ProductsRecommendVo callback and a BrandVo callback, the latter from the
 * cn.garberio.zcyj.pojo package.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo

interface SearchResultsMvpView : MvpView {
    fun queryProductsSuccess(data: ProductsRecommendVo)
    fun getBrandsSuccess(data: BrandVo)
}
