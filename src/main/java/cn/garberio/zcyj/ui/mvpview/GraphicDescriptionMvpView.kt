/*
 * Its single callback receives a mutable list of uploaded image URLs.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface GraphicDescriptionMvpView : MvpView{

    fun onUploadImgSucceed(url: MutableList<String>)
}
