/*
 * Callbacks for a goods editing view. They deliver product detail loads, image upload results, and
 * lookup data for tags, brands, categories, category parameters and attributes.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.CateParamVo
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.pojo.TagsVo

interface ReleaseGoodsMvpView : MvpView {
    /**
     * This callback and getProdeuctFinish take the same ProductDetailData type, so only the method
     * name tells the two results apart.
     */
    fun getProdeuctSucceed(productDetail: ProductDetailData)
    fun getProdeuctFinish(productDetail: ProductDetailData)
    /**
     * This is the single-URL form of onUploadImgsSucceed, and both pass an Int type alongside the
     * result.
     */
    fun onUploadImgSucceed(url: String, type: Int)
    fun onUploadImgsSucceed(urls: List<String>, type: Int)
    fun getTags(tags: TagsVo)
    fun getBrands(brand: BrandVo)
    fun getCates(cates: CatesVo)
    fun getCateParam(cateParam: CateParamVo)
    fun getAttrsSucceed(attrs:List<AttrsItem>)
    fun modifyProdeuctSucceed(productDetail: ProductDetailData)
    fun getDetail(detail: ProductDetailVo)
}
