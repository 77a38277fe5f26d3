/*
 * Presenter bound to AddCouponMvpView with an injected HttpApi; it declares no request methods of
 * its own.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.AddCouponMvpView
import javax.inject.Inject

class AddCouponPresenter @Inject constructor(var api : HttpApi) :BasePresenter<AddCouponMvpView>(){
}
