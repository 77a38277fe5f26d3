/*
 * Binds WebBusinessMvpView to an injected HttpApi and adds no methods beyond those inherited from
 * BasePresenter.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.WebBusinessMvpView
import javax.inject.Inject

class WebBusinessPresenter @Inject constructor(var api:HttpApi):BasePresenter<WebBusinessMvpView>() {
}
