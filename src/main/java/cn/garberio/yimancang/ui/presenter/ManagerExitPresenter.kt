/*
 * Submits a manager exit form, uploads an image and reports each outcome to ManagerExitMvpView.
 * The exit request toasts the message of any response whose code is not 200. Thrown errors from
 * both the exit request and the upload go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ExitManagerForm
import cn.garberio.yimancang.ui.mvpview.ManagerExitMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import javax.inject.Inject

class ManagerExitPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerExitMvpView>() {

    fun exitManager(form: ExitManagerForm) {
        subscribeX(api.exitManager(form).runOnMainThread(), {
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.exitManagerSuccess(it)
            }
        }) {
            HttpErrorHelper.ofMsg(it)
        }
    }


    fun upload(path: String?) {
        // A null or empty path is rejected with a toast before any upload starts.
        if (path == null || path.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(this, path, {
            mvpView?.onUploadSucceed(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Makes no request; it only tells the view to remove the item at the given position.
     */
    fun deleteOss(position: Int?) {
        mvpView?.onDeleteSucceed(position!!)
    }
}
