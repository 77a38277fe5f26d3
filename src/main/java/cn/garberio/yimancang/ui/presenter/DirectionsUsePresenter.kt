/*
 * Loads the instructions for use a page at a time and hands a 200 reply to the view, touching no
 * loading or page state.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.MutualQueryBody
import cn.garberio.yimancang.ui.mvpview.DirectionsUseMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * The instructions for use, 20 groups a page.
 */
class DirectionsUsePresenter @Inject constructor(var api: HttpApi) : BasePresenter<DirectionsUseMvpView>() {

    fun getInstructions(page: Int) {
        // MutualQueryBody gets page * 20 and 20, so page 1 sends 20 and 20. A failing reply's
        // message is shown through toString, which yields the text null when the message is
        // missing.
        api.getInstructions(MutualQueryBody(page * 20, 20)).runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.getInstructions(it)
                } else {
                    ToastUtil.showShort(it.message.toString())
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
