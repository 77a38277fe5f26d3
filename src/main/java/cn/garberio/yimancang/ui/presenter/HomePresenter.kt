/*
 * Loads the home screen's content and user and manager details through the injected HttpApi, one
 * request per public method, and hands the results to the attached HomeMvpView. Every request
 * follows one path: the API call is passed through runOnMainThread and subscribeX with a success
 * consumer and an error consumer. On code 200 the success consumer forwards the response to the
 * matching view callback. Any other code shows the server message with ToastUtil, and thrown
 * errors go to HttpErrorHelper.ofMsg. The methods share no state besides mvpView and GenApp.UID,
 * and none depends on another being called first.
 */
package cn.garberio.yimancang.ui.presenter

import android.app.Activity

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.QueryGroupBody
import cn.garberio.yimancang.pojo.QuerySnapBody
import cn.garberio.yimancang.ui.mvpview.HomeMvpView
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * Calls go through mvpView?, so a response arriving while no view is attached is dropped rather
 * than failing.
 */
class HomePresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeMvpView>() {
    fun getOrderRoll() {
        val sub = api.getOrderRoll().runOnMainThread()
                .subscribeX (Consumer { vo ->
                    when (vo.code!!) {
                        200 -> {
                            // A null data list is replaced with an empty one, so the view always
                            // receives a list.
                            mvpView?.onOrderRoll(vo.data ?: arrayListOf())
                        }
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }


    fun getHomeBanner() {
        val sub = api.getHomeBanner().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code!!) {
                        200 -> mvpView?.getHomeBannerSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun getHomeEntrance() {

        val sub = api.getHomeEntrances().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code!!) {
                        200 -> mvpView?.getHomeEntrancesSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun querySnapList() {


        // Requests a fixed small batch with the arguments 0 and 6; the home screen shows only this
        // batch.
        val sub = api.querySnapList(QuerySnapBody(0, 6))
                .runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code!!) {
                        200 -> mvpView?.getHomeSnapSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun queryGroupList() {


        // Asks for page 0 with a limit of 6 groups.
        val sub = api.queryNormalGroup(QueryGroupBody(limit = 6, page = 0))
                .runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code!!) {
                        200 -> mvpView?.getHomeGroupSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun getVirtualName() {
        val sub = api.getVirtualName().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getVirtualNameSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun getVirtualProduct(virtualId: Int) {
        val sub = api.getVirtualProduct(virtualId).runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        // virtualId is passed back with the response so the view can match the
                        // result to the id it requested.
                        200 -> mvpView?.getVirtualProductSuccess(vo, virtualId)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }



    fun getHomeMiddleBanner() {
        val sub = api.getHomeMiddleBanner().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getHomeMiddleBannerSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }
    fun getHomeMiddleBanner2() {
        val sub = api.getHomeMiddleBanner2().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getHomeMiddleBannerSuccess2(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }
    fun getHomeMiddleBanner3() {
        val sub = api.getHomeMiddleBanner3().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getHomeMiddleBannerSuccess3(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    /**
     * When UID is 0, this returns before touching the clipboard or the network.
     */
    fun parsingProductShareCode(code: String,context: Activity) {
        if (GenApp.UID==0){
            return
        }
        // The clipboard is cleared before the request is sent, so the code is removed whether or
        // not parsing succeeds.
        ClipboardUtil.clearClipboard(context)
        val sub = api.parsingProductShareCode(code).runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.parsingProductShareCodeSuccess(vo)
                        else -> ToastUtil.showShort("解析验证码失败！${vo.message}")
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }
    fun getUserInfo() {
        // When UID is 0, no user-info request is made and the view gets no callback.
        if (GenApp.UID==0){
            return
        }
        val sub = api.getUserInfo().runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getUserInfoSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },Consumer {HttpErrorHelper.ofMsg(it) })
    }

    fun getManagerStudioById() {
        // Unlike the two methods above, this has no UID guard; UID is widened to Long as the
        // request id, so a UID of 0 is sent as 0L.
        val sub = api.getManagerStudioById(GenApp.UID.toLong()).runOnMainThread()
                .subscribeX (Consumer {vo ->
                    when (vo.code) {
                        200 -> mvpView?.getManagerStudioByIdSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                },
                        Consumer {
                            // Only the error path calls onPostEnd, and it does so before the error
                            // is reported; a successful response leaves ending to
                            // getManagerStudioByIdSuccess.
                            mvpView?.onPostEnd()
                            HttpErrorHelper.ofMsg(it) })
    }

    fun getManagerStatus() {
        // Uses the named handlers below instead of inline lambdas; the consumers' behaviour
        // matches the other methods.
        val sub = api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
                .subscribeX(ManagerStatusConsumer(), ManagerStatusErrorHandler)
    }


    /**
     * A singleton object is enough because this handler reads no presenter state.
     */
    private object ManagerStatusErrorHandler : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            HttpErrorHelper.ofMsg(e)
        }

    }

    /**
     * An inner class is required because accept reaches the outer presenter's mvpView.
     */
    private inner class ManagerStatusConsumer : Consumer<ManagerStatusPostVo> {
        @Throws(Exception::class)
        override fun accept(vo: ManagerStatusPostVo) {
            when (vo.code) {
                200 -> mvpView?.getManagerStatusSuccess(vo)
                else -> ToastUtil.showShort(vo.message!!)
            }
        }

    }
}
