/*
 * Presenter for the business qualification view. It holds an injected HttpApi and defines no
 * requests of its own.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.BusinessQualificationMvpView
import javax.inject.Inject

class BusinessQualificationPresenter @Inject constructor(var api: HttpApi) : BasePresenter<BusinessQualificationMvpView>() {
}
