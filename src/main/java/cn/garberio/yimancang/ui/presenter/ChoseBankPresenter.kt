/*
 * Holds an injected HttpApi for a ChoseBankMvpView but defines no requests or view callbacks of
 * its own.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ChoseBankMvpView

import javax.inject.Inject

/**
 *
 * @ Description: 银行卡列表
 *
 */

class ChoseBankPresenter
@Inject
constructor(var api: HttpApi) : BasePresenter<ChoseBankMvpView>() {

}
