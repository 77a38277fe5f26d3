/*
 * Uploads a list of local image paths through the uploadImages helper and passes the result to the
 * view. Failures go to HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.uploadImages
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.GraphicDescriptionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class GraphicDescriptionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<GraphicDescriptionMvpView>() {
    fun uploadImg(paths: ArrayList<String>) {
        // An empty list is rejected with a toast before any upload starts.
        if (paths.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImages(this, paths, {
            mvpView?.onUploadImgSucceed(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
