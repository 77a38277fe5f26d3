/*
 * Presenter with no methods of its own; it holds only the injected api and its base-class
 * behaviour.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.LimitSnapMvpView
import javax.inject.Inject

class LimitSnapPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LimitSnapMvpView>()
