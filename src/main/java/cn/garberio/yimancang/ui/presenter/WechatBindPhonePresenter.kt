/*
 * Declares an empty presenter for WechatBindPhoneMvpView; it holds the injected HttpApi but makes
 * no requests.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.WechatBindPhoneMvpView

import javax.inject.Inject

class WechatBindPhonePresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<WechatBindPhoneMvpView>() {

}
