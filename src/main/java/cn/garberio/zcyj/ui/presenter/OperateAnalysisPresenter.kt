/*
 * Presenter for OperateAnalysisMvpView that holds an injected HttpApi but declares no methods
 * itself.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.OperateAnalysisMvpView
import javax.inject.Inject

class OperateAnalysisPresenter @Inject constructor(var api: HttpApi) : BasePresenter<OperateAnalysisMvpView>() {
}
