/*
 * Submits a manager application and loads the current user's profile for the same screen.
 * applyForManager copies the applicant form into an ApplyForManagerStatusForm and sends it.
 * getUserInfo requests the profile of the id held in GenApp.UID. Both calls go through
 * runOnMainThread and subscribeX, and both send errors to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ApplyForManagerForm
import cn.garberio.yimancang.model.form.ApplyForManagerStatusForm
import cn.garberio.yimancang.ui.mvpview.ApplyForManagerMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ApplyForManagerPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ApplyForManagerMvpView>() {

    /**
     * Every field is unwrapped with !!, so one null field throws before any request is sent. In
     * onNext, mvpView!! requires an attached view, unlike getUserInfo, which skips the callback
     * when none is attached.
     */
    fun applyForManager(applyManagerData: ApplyForManagerForm) {
        api.applyForManager(
            ApplyForManagerStatusForm(
                userId = applyManagerData.userId!!,
                name = applyManagerData.name!!, gender = applyManagerData.gender!!
                , birthday = applyManagerData.birthday!!
                , phone = applyManagerData.phone!!, idCard = applyManagerData.idCard!!
                , wechatId = applyManagerData.wechatId!!
                , idCardPicture = applyManagerData.idCardPicture!!
                , facePicture = applyManagerData.facePicture!!
            )
        ).runOnMainThread()
            .subscribeX(
                onNext = { mvpView!!.applyForManagerSuccess(it) },
                onError = { HttpErrorHelper.ofMsg(it) })
    }

    fun getUserInfo() {
        // GenApp.UID is converted with toInt() before it is passed as the user id.
        api.getUserInfo(GenApp.UID.toInt())
            .runOnMainThread()
            .subscribeX(
                onNext = { mvpView?.getUserInfoSuccess(it) },
                onError = { HttpErrorHelper.ofMsg(it) }
            )
    }
}
