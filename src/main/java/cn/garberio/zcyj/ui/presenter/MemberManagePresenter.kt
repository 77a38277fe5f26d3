package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.MemberManageMvpView
import javax.inject.Inject

/**
 * 功能描述： MemberManagePresenter
 */
class MemberManagePresenter @Inject constructor(var api: HttpApi)
    : BasePresenter<MemberManageMvpView>() {

}
