/*
 * Holds an injected HttpApi for WithDrawDetailMvpView and adds no methods beyond those inherited
 * from BasePresenter.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.WithDrawDetailMvpView
import javax.inject.Inject

class WithDrawDetailPresenter @Inject constructor(var api: HttpApi)  : BasePresenter<WithDrawDetailMvpView>(){
}
