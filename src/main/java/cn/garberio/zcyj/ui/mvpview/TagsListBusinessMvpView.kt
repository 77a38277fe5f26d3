/*
 * Callbacks receiving a list of TagsData, a signal when an add succeeds, and an uploaded image
 * string paired with an Int type.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.TagsData

interface TagsListBusinessMvpView : MvpView {
    fun getTagList(tagList: List<TagsData>)
    fun addSuccess()
    fun onUploadImgSucceed(uil: String, type: Int)
}
