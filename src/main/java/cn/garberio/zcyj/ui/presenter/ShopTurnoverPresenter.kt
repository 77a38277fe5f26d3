/*
 * Attaches ShopTurnoverMvpView to an injected HttpApi and declares no methods beyond those
 * BasePresenter provides.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.ShopTurnoverMvpView

import javax.inject.Inject

class ShopTurnoverPresenter @Inject
constructor(var api: HttpApi):BasePresenter<ShopTurnoverMvpView>(){
}
