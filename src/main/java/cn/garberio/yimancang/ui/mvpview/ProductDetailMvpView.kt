/*
 * Extends MvpView with eleven callbacks: eight take a pojo object, two an Int and one a String.
 * Most signatures repeat those in SnapProductDetailMvpView, so a class implementing both shares
 * those methods.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.PackageVo
import cn.garberio.yimancang.pojo.ProductDetailVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopVo

interface ProductDetailMvpView : MvpView {
    /**
     * Named differently from getProductDetailSuccess in SnapProductDetailMvpView, so a class
     * implementing both needs two separate methods.
     */
    fun getProdcutDetailSuccess(data: ProductDetailVo)
    fun getPackagesListSuccess(data: PackageVo)
    fun getShopInfoSuccess(data: ShopVo)
    /**
     * Receives a bare Int with no wrapper object, as getCouponSuccess does too.
     */
    fun concernSuccess(data: Int)
    fun cancelConcernSuccess(data: ConcernPostVo)
    fun getProdcutsRecommendListSuccess(data: ProductsRecommendVo)
    fun queryShopProductSuccess(data: ProductsRecommendVo)
    fun getProductReviewsSuccess(data: ProductsReviewsVo)
    fun getCouponSuccess(data: Int)
    fun getShareCodeSuccess(data: ShareCodePostVo)
    /**
     * Takes a plain String, named error, instead of a result object.
     */
    fun onOffShelf(error:String)
}
