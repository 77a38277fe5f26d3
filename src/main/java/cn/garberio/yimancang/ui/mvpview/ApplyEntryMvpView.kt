/*
 * View callbacks for the entry application screen: one for each finished image upload, one for a
 * successful application, and one carrying a list of AreaGenerationBean.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AreaGenerationBean

interface ApplyEntryMvpView : MvpView {
    /**
     * index is the place of the file in the uploaded batch, type the request code that picked it.
     */
    fun onUploadImgSucceed(index: Int, url: String, type: Int)

    fun applySuccess()

    /**
     * The region agents found for the chosen address.
     */
    fun getGeneration(it: List<AreaGenerationBean>)
}
