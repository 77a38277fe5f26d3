/*
 * Fetches the answer to one FAQ question by its id and passes the reply's data to the view on code
 * 200.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.SolutionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * The answer to one FAQ question.
 */
class SolutionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SolutionMvpView>() {

    fun fetchFaqsDes(questionId: Int) {
        api.getFaqsDes(questionId).runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    // Only the reply's data is handed on. On any other code the message goes
                    // through toString, which turns a null message into the text null.
                    mvpView?.onDetail(it.data)
                } else {
                    ToastUtil.showShort(it.message.toString())
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
