package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ManagerIntroductionMvpView
import javax.inject.Inject

/**
 * Status replies are handled by ManagerStatusConsumer and ManagerStatusErrorConsumer, which act
 * for this presenter.
 */
class ManagerIntroductionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerIntroductionMvpView>() {

    fun getManagerStatus() {
    }

}
