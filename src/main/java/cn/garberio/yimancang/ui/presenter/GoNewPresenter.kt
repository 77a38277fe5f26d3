/*
 * Loads the product lists of the channel screens a page at a time: new products, same-as-mall
 * products, and the products of one virtual channel. The first two only forward a 200 reply and
 * toast otherwise, with no page state. getVirtualProduct also drives onPageSuccess and
 * onDataError. Nothing is kept between calls.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.GoNewMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * Product lists of the channel screens, 20 a page.
 */
class GoNewPresenter @Inject constructor(var api: HttpApi) : BasePresenter<GoNewMvpView>() {

    /**
     * 新品
     */
    fun getNewProducts(page: Int) {
        // page * 20 and 20 are passed as the two paging values, so page 3 sends 60 and 20.
        val sub = api.getNewProducts(page * 20, 20).runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        200 -> mvpView?.getNewProducts(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }

    /**
     * 商场同款
     */
    fun getSameProducts(page: Int) {
        // Pages exactly as getNewProducts does, against the same-products endpoint.
        val sub = api.getSameProducts(page * 20, 20).runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        200 -> mvpView?.getSameProducts(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }

    /**
     * 频道商品
     */
    fun getVirtualProduct(virtualId: Int, page: Int) {
        // virtualId picks the channel, and paging works as in getNewProducts.
        val sub = api.getVirtualProduct(virtualId, page * 20, 20).runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        200 -> {
                            mvpView?.onPageSuccess()
                            mvpView?.getVirtualProductSuccess(vo)
                        }
                        else -> {
                            // A missing message becomes an empty string for onDataError.
                            mvpView?.onDataError(vo.message ?: "")
                            ToastUtil.showShort(vo.message!!)
                        }
                    }
                }, Consumer {
                    // A thrown error calls onDataError with no argument, unlike the failing-reply
                    // path.
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
