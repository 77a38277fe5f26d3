/*
 * Submits product recommendation forms and handles image uploads and removals for
 * RecommendProductMvpView. recommendProduct uses the same 200-code check as the merchant flow.
 * upload passes a local path to uploadImage and forwards the result, and deleteOss only notifies
 * the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.RecommendProductForm
import cn.garberio.yimancang.ui.mvpview.RecommendProductMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import javax.inject.Inject

class RecommendProductPresenter
        @Inject
        constructor(var api: HttpApi
        ): BasePresenter<RecommendProductMvpView>(){

    fun recommendProduct(form: RecommendProductForm){
        api.recommendProduct(form)
                .runOnMainThread()
                .subscribeX({
                    val code = it.code
                    // A missing or non-200 code shows the server message as a toast, with no view
                    // callback.
                    if (code == null || code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.recommendProductSuccess(it)
                    }
                },{
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun upload(path: String?) {
        // Null or empty paths stop here with a toast, so uploadImage never receives them.
        if (path == null || path.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(path,
                {
                    // Whatever uploadImage hands to its success callback is passed to the view
                    // unchanged.
                    mvpView?.onUploadSucceed(it)
                },
                {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun deleteOss(position: Int?) {
        // The position goes straight to onDeleteSucceed without any network call.
        mvpView?.onDeleteSucceed(position!!)
    }
}
