/*
 * Logs any throwable and turns it into a user-facing toast. For an HTTP error, it parses the error
 * body as DataErrorVo with the shared GenApp Moshi and shows that body's message. A QuitException
 * with code 401 also posts a login event on the app bus; any other QuitException shows its own
 * message.
 */
package cn.garberio.yimancang.utils.net

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.core.exception.QuitException

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

object HttpErrorHelper  {

    fun ofMsg(throwable: Throwable){
        Timber.e(throwable)

        if (throwable is HttpException){
            try {
                val string = throwable.response().errorBody()!!.string()
                val errorVo =
                        GenApp.moshi.adapter(DataErrorVo::class.java)
                        .fromJson(string)
                ToastUtil.showShort(errorVo!!.message)
            } catch (e: IOException) { }
        }else if (throwable is QuitException){
            if (throwable.code == 401){
                val messageEvent = MessageEvent("login")
                GenApp.bus.post(messageEvent)

                // A missing token or the literal default value gets the log-in prompt; any other
                // token gets the authorisation-failed text.
                if (RetrofitInterceptor.getToken().isNullOrEmpty()
                        || RetrofitInterceptor.getToken() == "YOUR_DEFAULT_TOKEN") {
                    ToastUtil.showShort("请登录")
                } else {
                    ToastUtil.showShort("授权失败，请重新登录")
                }
            }else{
                ToastUtil.showShort(throwable.message!!)
            }
        }
    }
}
