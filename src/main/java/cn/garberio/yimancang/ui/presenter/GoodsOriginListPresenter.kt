/*
 * Lists the products that match an origin, 20 a page, and forwards a 200 reply to the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.GoodsOriginListMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class GoodsOriginListPresenter @Inject constructor(var api: HttpApi) : BasePresenter<GoodsOriginListMvpView>() {

    /**
     * 某产地的商品, 20 a page
     */
    fun queryProducts(origin: String, page: Int) {
        // The origin is sent as the name argument with offset page * 20 and limit 20, so page 2
        // asks for items 41 to 60. No loading or page state is touched.
        val sub = api.queryProducts(name = origin, offset = page * 20, limit = 20).runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        200 -> mvpView?.queryProductsSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }
}
