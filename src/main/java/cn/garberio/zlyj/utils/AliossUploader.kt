/*
 * upload takes a token reply, builds an OSS client from its STS credentials and endpoint, and puts
 * the file under a time-stamped key in the reply's bucket. Every listener call, failure or
 * success, is relayed through mainHandler. A single instance is shared through of(), created on
 * first use.
 */
package cn.garberio.zlyj.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import cn.garberio.zcyj.pojo.AliOssVo

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import java.io.File

/**
 * Uploads a local file to Aliyun OSS with the temporary (STS) credentials that
 * HttpApi.uploadToken hands out, and reports the file's public url. The listener is called on
 * the main thread.
 */
class AliossUploader private constructor() {

    interface OnAliUploadListener {
        fun onSuccess(url: String)
        fun onFailed(error: String)
    }

    /**
     * Bound to the main looper, so posted listener calls run on the UI thread whichever thread
     * posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun upload(context: Context, vo: AliOssVo, path: String, listener: OnAliUploadListener) {
        val data = vo.data
        // A token reply without credentials cannot upload; its message says why.
        if (data == null) {
            // Posted even here, so the listener is never called synchronously from inside upload.
            mainHandler.post { listener.onFailed(vo.message ?: "上传失败") }
            return
        }
        val provider = OSSStsTokenCredentialProvider(data.accessid, data.accesskey, data.token)
        // applicationContext keeps the client from holding on to an activity.
        val oss = OSSClient(context.applicationContext, data.endpoint, provider)
        // The time prefix keeps two uploads of files with the same name apart.
        val objectKey = "${System.currentTimeMillis()}_${File(path).name}"
        val request = PutObjectRequest(data.bucketName, objectKey, path)
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // The url reported back is built from the same bucket and key that were uploaded.
                val url = oss.presignPublicObjectURL(data.bucketName, objectKey)
                mainHandler.post { listener.onSuccess(url) }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                // Service error text is preferred over client error text, and a fixed message
                // covers both being absent.
                val error = serviceException?.rawMessage ?: clientException?.message ?: "上传失败"
                mainHandler.post { listener.onFailed(error) }
            }
        })
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still get one
         * uploader.
         */
        private val uploader by lazy { AliossUploader() }

        fun of(): AliossUploader = uploader
    }
}
