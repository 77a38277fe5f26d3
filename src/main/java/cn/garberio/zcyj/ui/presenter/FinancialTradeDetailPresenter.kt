package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.FinancialTradeDetailMvpView

import javax.inject.Inject

/**
 * Binds an injected HttpApi to a FinancialTradeDetailMvpView but defines no requests beyond
 * BasePresenter itself.
 */
class FinancialTradeDetailPresenter @Inject constructor(var api: HttpApi): BasePresenter<FinancialTradeDetailMvpView>() {

}
