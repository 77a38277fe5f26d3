/*
 * Requests one page of the list and passes the response to MutualHelpMvpView.getMutualList, with
 * failures handed to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.MutualQueryBody
import cn.garberio.yimancang.ui.mvpview.MutualHelpMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class MutualHelpPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MutualHelpMvpView>() {

    fun getMutualList(page:Int) {
        // Page 2 becomes MutualQueryBody(40, 20): the first value is page*20 and the second is a
        // fixed 20.
        api.getMutualQuery(MutualQueryBody(page*20, 20))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getMutualList(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })

    }

}
