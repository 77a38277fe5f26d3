package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryBillHistoryBody
import cn.garberio.zcyj.ui.mvpview.HistoryBillMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class HistoryBillPresenter @Inject constructor(var api: HttpApi) : BasePresenter<HistoryBillMvpView>() {

    fun queryBillHistory(page: Int) {
        // offset is an item offset, not a page number: page 0 starts at item 0, page 2 at item
        // 40, 20 items each.
        subscribeX(runOnMainThread(api.queryBillHistory(QueryBillHistoryBody(GenApp.merchantId, 1L, offset = page * 20, limit = 20))), {
            mvpView?.initBillHistoryInfo(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
