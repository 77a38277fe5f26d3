/*
 * Callbacks receiving brand and tag data, a signal with no data when an edit succeeds, the name
 * returned by an upload, and the list position of a deleted item.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.TagsVo

interface ProductBaseInfoMvpView : MvpView {
    fun getBrands(brand: BrandVo)
    fun getTags(tags: TagsVo)
    fun editSuccess()
    fun onUploadSucceed(name: String)
    fun onDeleteSucceed(position: Int)
}
