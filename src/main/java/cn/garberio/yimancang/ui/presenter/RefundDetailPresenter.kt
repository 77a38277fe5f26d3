/*
 * Injects HttpApi into a presenter bound to RefundDetailMvpView; it defines no requests of its
 * own.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.RefundDetailMvpView
import javax.inject.Inject

class RefundDetailPresenter
@Inject
constructor(var api: HttpApi): BasePresenter<RefundDetailMvpView>() {
}
