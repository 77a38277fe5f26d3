package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.InviteIntroductionMvpView

import javax.inject.Inject

/**
 * The invitation introduction is a page of text: this presenter holds the API but sends nothing.
 */
class InviteIntroductionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<InviteIntroductionMvpView>()
