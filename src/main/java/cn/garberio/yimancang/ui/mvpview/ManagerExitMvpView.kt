/*
 * Screen contract for a manager exit request, with picture upload and removal callbacks.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostVo

interface ManagerExitMvpView : MvpView {
    fun exitManagerSuccess(it: PostVo)

    fun onUploadSucceed(url: String)

    fun onDeleteSucceed(position: Int)
}
