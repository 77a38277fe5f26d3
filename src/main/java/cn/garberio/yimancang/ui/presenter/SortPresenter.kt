/*
 * Loads the three-level category tree and hands a 200 reply to the view. Any other code shows the
 * server's message, and a failed request goes to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.SortMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SortPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SortMvpView>() {

    /**
     * 获取三级分类
     */
    fun getCategories() {
        val sub = api.getCategories().runOnMainThread()
                .subscribeX(Consumer { vo ->
                    when (vo.code) {
                        // The view only hears about success. On failure it keeps whatever it
                        // showed before.
                        200 -> mvpView?.getCategoriesSuccess(vo)
                        else -> ToastUtil.showShort(vo.message!!)
                    }
                }, Consumer { HttpErrorHelper.ofMsg(it) })
    }
}
