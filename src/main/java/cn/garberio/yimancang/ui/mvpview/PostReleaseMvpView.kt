/*
 * Extends MvpView with an upload callback that pairs a URL with an image position, plus a
 * completion callback that carries no payload.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface PostReleaseMvpView : MvpView {
    fun onUploadImgSucceed(imgPosition: Int, url: String)
    fun onAddPostSucceed()
}
