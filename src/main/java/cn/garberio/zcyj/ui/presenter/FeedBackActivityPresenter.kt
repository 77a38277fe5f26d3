/*
 * Binds an injected HttpApi to a FeedBackActivityMvpView but defines no requests beyond
 * BasePresenter itself.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.FeedBackActivityMvpView

import javax.inject.Inject

class FeedBackActivityPresenter @Inject constructor(var api: HttpApi): BasePresenter<FeedBackActivityMvpView>() {

}
