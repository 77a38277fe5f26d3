/*
 * Callbacks for a brand list and an add success, plus an uploaded image URL tagged with an Int
 * type.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BrandData

interface BrandsListBusinessMvpView : MvpView{

    fun addSuccess()

    fun getBrandList(it: List<BrandData>)
    fun onUploadImgSucceed(url: String, type: Int)
}
