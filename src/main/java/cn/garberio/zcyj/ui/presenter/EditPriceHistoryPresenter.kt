/*
 * Presenter for the edit-price-history view; it receives an HttpApi by injection but adds no
 * methods to BasePresenter.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.EditPriceHistoryMvpView
import javax.inject.Inject

class EditPriceHistoryPresenter @Inject constructor(var api: HttpApi) : BasePresenter<EditPriceHistoryMvpView>() {

}
