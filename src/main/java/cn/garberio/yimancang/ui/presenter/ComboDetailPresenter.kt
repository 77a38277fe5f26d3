/*
 * Sends a combo order-preparation request and hands the outcome to the attached view. On success,
 * the view gets both the response and the same body that was sent, so it has the inputs alongside
 * the result.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.ui.mvpview.ComboDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * @ class: ComboDetailPresenter
 *
 * @ description: 套餐详情Presenter
 *
 */
class ComboDetailPresenter @Inject constructor (var api: HttpApi) : BasePresenter<ComboDetailMvpView>() {

    fun prepareComboOrder(body: ComboPrepareOrderBody){

        subscribeX(api.getComboDetailPrepare(body)
                .runOnMainThread(),
                Consumer {
                    // Only code 200 counts as success. Any other code shows the server message as
                    // a toast, and the view is not called.
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.prepareComboOrderSuccess(it,body)
                    }
                }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

}
