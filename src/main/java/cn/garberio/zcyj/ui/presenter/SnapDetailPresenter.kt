/*
 * Presenter for SnapDetailMvpView that holds the injected HttpApi and declares no methods of its
 * own.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.SnapDetailMvpView

import javax.inject.Inject

class SnapDetailPresenter @Inject constructor(var api: HttpApi) :BasePresenter<SnapDetailMvpView>()
