/*
 * Screen contract for the manager form; ID-card and face pictures each have separate upload and
 * delete callbacks, keyed by URL or position.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo

interface FillManagerMvpView : MvpView {
    fun getUserInfoSuccess(it: LoginVo)

    fun applyForManagerSuccess(it: PostVo)

    fun onUploadIdcardSucceed(url: String)

    fun onUploadFaceSucceed(url: String)

    fun onDeleteIdcardSucceed(position: Int)

    fun onDeleteFaceSucceed(position: Int)
}
