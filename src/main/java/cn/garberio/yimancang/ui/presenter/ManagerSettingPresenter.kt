/*
 * Presenter for the manager settings view; it holds the injected HttpApi but defines no requests.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ManagerSettingMvpView

import javax.inject.Inject

class ManagerSettingPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerSettingMvpView>() {
}
