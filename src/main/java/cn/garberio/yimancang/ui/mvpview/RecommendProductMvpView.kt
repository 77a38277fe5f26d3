/*
 * Extends MvpView with a result callback, an upload callback carrying a URL string, and a delete
 * callback carrying only an Int position.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RecommendProductPostVo

interface RecommendProductMvpView : MvpView {
    fun recommendProductSuccess(data: RecommendProductPostVo)
    fun onUploadSucceed(url: String)
    fun onDeleteSucceed(position:Int)
}
