/*
 * Callbacks through which a view receives a product list, categories, brands and tags, each as its
 * own response object, plus a signal with no data when an update succeeds.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ProductListVo
import cn.garberio.zcyj.pojo.TagsVo

interface ProductMvpView : MvpView {
    fun getProducts(products: ProductListVo)
    fun getCates(cates: CatesVo)
    fun getBrands(brand: BrandVo)
    fun getTags(tags: TagsVo)
    fun updateSuccess()
}
