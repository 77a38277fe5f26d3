package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.MarketingManageMvpView
import javax.inject.Inject

/**
 * 功能描述： MarketingManagePresenter
 */
class MarketingManagePresenter @Inject constructor(var api: HttpApi)
    : BasePresenter<MarketingManageMvpView>() {
}
