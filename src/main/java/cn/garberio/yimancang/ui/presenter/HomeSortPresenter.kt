/*
 * Loads the products of one virtual channel page by page, passing a 200 reply to the view and
 * showing the server message otherwise.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.HomeSortMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * The products of one home channel tab, 20 a page.
 */
class HomeSortPresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeSortMvpView>() {

    fun getVirtualProduct(virtualId: Int, page: Int) {
        // Page n starts at offset n * 20 with 20 items; page 2 asks from 40, page 0 from 0.
        val sub = api.getVirtualProduct(virtualId, page * 20, 20).runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        200 -> mvpView?.getVirtualProductSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }
}
