/*
 * Handles the shop settings screen, which uploads a file and saves the merchant profile. upload is
 * a two-step chain: HttpApi.uploadToken returns credentials, then AliossUploader sends the file
 * and reports a URL or an error through a listener. updateUserInfo builds its body mostly from
 * GenApp fields and takes only the avatar from its argument.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.UpdateUserInfoBody
import cn.garberio.zcyj.pojo.UploadTokenBody
import cn.garberio.zcyj.ui.mvpview.ShopSettingMvpView
import cn.garberio.zlyj.utils.AliossUploader
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ShopSettingPresenter @Inject
constructor(var api: HttpApi):BasePresenter<ShopSettingMvpView>(){

    // A null or empty path is rejected with a toast before any progress state starts, so no
    // onPostEnd is owed. The later path!! depends on this check.
    fun upload(path: String?, type: Int) {
        if (path.isNullOrEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }

        getMvpView()?.onPost()

        // onPostEnd is called from the listener's onSuccess and onFailed and from the token error
        // consumer, so each of these outcomes clears the progress state.
        api.uploadToken(UploadTokenBody())
            .runOnMainThread()
            .subscribeX(Consumer { aliOssVo ->
                AliossUploader.of().upload(GenApp.instance, aliOssVo, path!!, object : AliossUploader.OnAliUploadListener {
                    override fun onSuccess(url: String) {
                        getMvpView()?.onPostEnd()
                        getMvpView()?.onUploadSucceed(url)

                    }

                    override fun onFailed(error: String) {
                        getMvpView()?.onPostEnd()
                        ToastUtil.showShort(error)
                    }
                })
            }, Consumer { e ->
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(e) })
    }

    // Every field except avatar is read from GenApp at call time, so GenApp must already hold the
    // current shop data. The positional order here must match the UpdateUserInfoBody constructor.
    fun updateUserInfo(avatar: String){
        getMvpView()?.onPost("请稍等")

        api.updateUserInfo(UpdateUserInfoBody(
            GenApp.shopArea,
            GenApp.shopCity,
            GenApp.bricksAndMortar,
            GenApp.merchantId,
            GenApp.shopProvince,
            GenApp.shopAddress,
            avatar,
            GenApp.merchantName,
            GenApp.merchantPhone,
            GenApp.lat,
            GenApp.lng))
            .runOnMainThread()
            .subscribeX(Consumer {
                getMvpView()?.onPostEnd()
                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    getMvpView()?.updateSuccess()
                }
            },Consumer {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
