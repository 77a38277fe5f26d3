/*
 * Extends MvpView with four callbacks, one product result and three banner results, with no order
 * imposed between them.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ShopHomeBannerVo
import cn.garberio.yimancang.pojo.ShopMiddleBannersVo

interface ShopHomeMvpView : MvpView {
    fun getShopHomeProductsSuccess(data: ProductsRecommendVo)
    fun getShopHomeBanner1Success(data: ShopHomeBannerVo)
    /**
     * Takes the same ShopHomeBannerVo type as getShopHomeBanner1Success, so only the method name
     * tells the two apart.
     */
    fun getShopHomeBanner2Success(data: ShopHomeBannerVo)
    fun getMerchantMiddleBanersSuccess(data: ShopMiddleBannersVo)
}
