/*
 * Fetches the current merchant's statistics and bill history as two independent requests and
 * forwards each typed result to the view. Neither method shows a progress state or checks a
 * response code. Failures in either go only to HttpErrorHelper.ofMsg, so the view gets no call on
 * error.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.BillHistoryVo
import cn.garberio.zcyj.pojo.QueryBankBody
import cn.garberio.zcyj.pojo.QueryBillHistoryBody
import cn.garberio.zcyj.pojo.StatisticsVo
import cn.garberio.zcyj.ui.mvpview.FinancialSettlementMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class FinancialSettlementPresenter @Inject constructor(var api: HttpApi): BasePresenter<FinancialSettlementMvpView>() {

    fun queryStatistics(){
        api.queryStatistics(QueryBankBody(GenApp.merchantId)).runOnMainThread()
            .subscribeX({ result: StatisticsVo ->
                getMvpView()?.initStatisticsInfo(result)
            }, { e: Throwable ->
                HttpErrorHelper.ofMsg(e)
            })
    }


    fun queryBillHistory(){
        // Every argument except the merchant id is a fixed constant, so each call fetches the same
        // slice of history.
        api.queryBillHistory(QueryBillHistoryBody(GenApp.merchantId, 1L, 0, 20)).runOnMainThread()
            .subscribeX({ result: BillHistoryVo ->
                getMvpView()?.initBillHistoryInfo(result)
            }, { e: Throwable ->
                HttpErrorHelper.ofMsg(e)
            })
    }
}
