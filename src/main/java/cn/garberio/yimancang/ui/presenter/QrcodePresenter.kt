/*
 * Holds an injected HttpApi for a QrcodeMvpView but declares no methods of its own.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.QrcodeMvpView
import javax.inject.Inject

class QrcodePresenter @Inject
constructor(var api : HttpApi) : BasePresenter<QrcodeMvpView>(){
}
