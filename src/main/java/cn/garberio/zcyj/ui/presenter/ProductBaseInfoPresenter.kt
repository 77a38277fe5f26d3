/*
 * Supports the product base-info form: it loads tag and brand options for the current merchant and
 * uploads a local file. Upload takes two steps. An upload token is fetched from HttpApi, then
 * passed with the file path to AliossUploader, whose listener reports the resulting URL or an
 * error string. The progress state opened by onPost is closed on every outcome, whether the token
 * request fails or the uploader succeeds or fails. Deleting an item only updates the view.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryBrandBody
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.pojo.UploadTokenBody
import cn.garberio.zcyj.ui.mvpview.ProductBaseInfoMvpView
import cn.garberio.zlyj.utils.AliossUploader
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * ProductBaseInfoPresenter.kt
 * cn.garberio.zcyj.ui.presenter
 */
class ProductBaseInfoPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<ProductBaseInfoMvpView>() {

    fun getTags() {
        api.queryTags(QueryTagsBody("",GenApp.merchantId))
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.getTags(it)
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })

    }

    fun getBrands() {
        api.queryBrands(QueryBrandBody(GenApp.merchantId))
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.getBrands(it)
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })

    }

    // 上传
    fun upload(path: String?,type: Int){

        // A null or empty path is rejected before onPost, so no progress state is opened that
        // would need closing.
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }

        mvpView?.onPost("正在上传")

        api.uploadToken(UploadTokenBody())
            .runOnMainThread()
            .subscribeX(Consumer {
                // The path!! cannot throw because the earlier check returned on null.
                AliossUploader.of().upload(GenApp.instance,it,path!!,object : AliossUploader.OnAliUploadListener {
                    override fun onSuccess(url: String) {
                        mvpView?.onPostEnd()
                        mvpView?.onUploadSucceed(url)
                    }

                    override fun onFailed(error: String) {
                        mvpView?.onPostEnd()
                        ToastUtil.showShort(error)
                    }
                })
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    // 仅删除页面数据
    fun deleteOss(position: Int?) {
        // Position must not be null, because the !! throws otherwise.
        mvpView?.onDeleteSucceed(position!!)
    }
}
