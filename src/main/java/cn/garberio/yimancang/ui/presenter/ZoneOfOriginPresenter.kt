/*
 * Loads the two parts of the zone-of-origin screen, the top carousel and the origin list, as
 * independent requests. Each passes a 200 reply to its own view callback and shows the server's
 * message otherwise.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ZoneOfOriginMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ZoneOfOriginPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ZoneOfOriginMvpView>() {

    /**
     * 产地专区顶部轮播
     */
    fun getOriginTopBanner() {
        val sub = api.getOriginTopBanner().runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        // No loading or error state is set, so a failed carousel leaves the screen
                        // as it was.
                        200 -> mvpView?.getOriginTopBannerSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }

    /**
     * 产地列表
     */
    fun getOriginBottomBanner() {
        val sub = api.getOriginBottomBanner().runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        // The origin list follows the same rules and does not wait for the
                        // carousel, so the two replies may arrive in either order.
                        200 -> mvpView?.getOriginBottomBannerSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }
}
