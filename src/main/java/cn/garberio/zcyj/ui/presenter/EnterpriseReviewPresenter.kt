/*
 * Binds an injected HttpApi to an EnterpriseReviewMvpView but defines no requests beyond
 * BasePresenter itself.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.EnterpriseReviewMvpView

import javax.inject.Inject

class EnterpriseReviewPresenter @Inject constructor(var api: HttpApi): BasePresenter<EnterpriseReviewMvpView>() {

}
