package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.FinancialWaterMvpView

import javax.inject.Inject

/**
 * Binds an injected HttpApi to a FinancialWaterMvpView but defines no requests beyond
 * BasePresenter itself.
 */
class FinancialWaterPresenter @Inject constructor(var api: HttpApi):BasePresenter<FinancialWaterMvpView>() {
    
}
