/*
 * Binds PropertyCostMvpView to BasePresenter and holds an injected HttpApi, but sends no requests.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.PropertyCostMvpView
import javax.inject.Inject

class PropertyCostPresenter @Inject constructor(var api: HttpApi) : BasePresenter<PropertyCostMvpView>() {

}
