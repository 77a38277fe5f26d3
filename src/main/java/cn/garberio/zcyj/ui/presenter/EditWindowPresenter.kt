/*
 * Binds an injected HttpApi to an EditWindowMvpView but defines no requests beyond BasePresenter.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.EditWindowMvpView

import javax.inject.Inject

class EditWindowPresenter @Inject constructor(var api: HttpApi): BasePresenter<EditWindowMvpView>() {

}
