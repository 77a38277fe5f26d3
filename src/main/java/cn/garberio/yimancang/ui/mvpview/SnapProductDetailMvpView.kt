/*
 * Extends MvpView with eight callbacks. Seven repeat ProductDetailMvpView signatures exactly, so a
 * class implementing both shares those methods.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.ProductDetailVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopVo

interface SnapProductDetailMvpView : MvpView {
    /**
     * Named differently from ProductDetailMvpView's getProdcutDetailSuccess, so the two need
     * separate implementations.
     */
    fun getProductDetailSuccess(data: ProductDetailVo)
    fun getShopInfoSuccess(data: ShopVo)
    /**
     * Receives a bare Int rather than a result object.
     */
    fun concernSuccess(data: Int)
    fun cancelConcernSuccess(data: ConcernPostVo)
    fun getProductReviewsSuccess(data: ProductsReviewsVo)
    fun getShareCodeSuccess(data: ShareCodePostVo)
    fun queryShopProductSuccess(data: ProductsRecommendVo)
    /**
     * Takes a plain String, named error, where the other callbacks take result objects.
     */
    fun onOffShelf(error:String)
}
