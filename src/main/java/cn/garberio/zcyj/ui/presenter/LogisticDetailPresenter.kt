package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.LogisticDetailMvpView
import javax.inject.Inject

/**
 * 功能描述：LogisticDetailPresenter
 */
class  LogisticDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LogisticDetailMvpView>() {
}
