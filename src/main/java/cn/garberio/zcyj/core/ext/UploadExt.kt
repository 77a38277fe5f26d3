/*
 * Uploads images in two steps. withUploadToken asks HttpApi for an AliOssVo, then upload hands
 * each file with that token to AliossUploader and turns its error text into an IOException. A
 * single image and a batch both get one token per call, and a batch reuses it for every file. The
 * functions draw on nothing from the presenter, which serves only as the receiver.
 */
package cn.garberio.zcyj.core.ext

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.AliOssVo
import cn.garberio.zcyj.pojo.UploadTokenBody
import cn.garberio.zlyj.utils.AliossUploader

import io.reactivex.functions.Consumer

import java.io.IOException

// Presenters of both apps upload with these, as an extension or in the plain form with the
// presenter first. The upload token comes from the merchant API over the core's Retrofit, which
// both apps build.

/**
 * Uploads the image at path: fetches an upload token, then hands the file to AliossUploader.
 * onSuccess gets the image's url on the main thread. A token request that fails goes to onError
 * as it is; an upload that fails is toasted and goes to onError as an IOException.
 */
fun BasePresenter<*>.uploadImage(path: String, onSuccess: (url: String) -> Unit, onError: (e: Throwable) -> Unit) {
    withUploadToken({ vo -> upload(vo, path, onSuccess, onError) }, onError)
}

/**
 * Without the rename this would compile to the same JVM signature as the extension above, since an
 * extension's receiver becomes its first parameter.
 */
@JvmName("uploadImageOf")
fun uploadImage(presenter: BasePresenter<*>, path: String, onSuccess: (url: String) -> Unit, onError: (e: Throwable) -> Unit) =
        presenter.uploadImage(path, onSuccess, onError)

/**
 * Uploads the images one after another with one token. onSuccess gets their urls in the order of
 * paths, once all are up; the first failure stops the rest and goes to onError.
 */
fun BasePresenter<*>.uploadImages(paths: List<String>, onSuccess: (urls: MutableList<String>) -> Unit, onError: (e: Throwable) -> Unit) {
    withUploadToken({ vo ->
        val urls = mutableListOf<String>()
        // urls.size doubles as the index of the next path. For paths [a, b, c], a is uploaded, its
        // url appended, then b, then c, and once size reaches 3 onSuccess gets the list. With
        // empty paths onSuccess gets an empty list as soon as the token arrives. A failure calls
        // onError and never calls next, so later files are not uploaded.
        fun next() {
            if (urls.size == paths.size) {
                onSuccess(urls)
                return
            }
            upload(vo, paths[urls.size], { url ->
                urls.add(url)
                next()
            }, onError)
        }
        next()
    }, onError)
}

@JvmName("uploadImagesOf")
fun uploadImages(presenter: BasePresenter<*>, paths: List<String>, onSuccess: (urls: MutableList<String>) -> Unit, onError: (e: Throwable) -> Unit) =
        presenter.uploadImages(paths, onSuccess, onError)

/**
 * Builds a new HttpApi from the core's Retrofit on every call and sends an empty UploadTokenBody.
 * The token is passed on only through onToken, and request errors go unchanged to onError.
 */
private fun withUploadToken(onToken: (vo: AliOssVo) -> Unit, onError: (e: Throwable) -> Unit) {
    GenApp.coreBusComponent.retrofit().create(HttpApi::class.java)
            .uploadToken(UploadTokenBody())
            .runOnMainThread()
            .subscribeX(Consumer { onToken(it) }, Consumer { onError(it) })
}

private fun upload(vo: AliOssVo, path: String, uploaded: (url: String) -> Unit, failed: (e: Throwable) -> Unit) {
    // Uses the application instance as the uploader's context, not any activity of the presenter.
    AliossUploader.of().upload(GenApp.instance, vo, path, object : AliossUploader.OnAliUploadListener {
        override fun onSuccess(url: String) {
            uploaded(url)
        }

        override fun onFailed(error: String) {
            // The same text is both toasted and wrapped as the IOException's message, so onError
            // callers need not toast it again.
            ToastUtil.showShort(error)
            failed(IOException(error))
        }
    })
}
