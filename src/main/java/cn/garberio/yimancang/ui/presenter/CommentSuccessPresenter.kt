/*
 * Presenter for the review-done screen that only holds the injected HttpApi and makes no requests.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.CommentSuccessMvpView
import javax.inject.Inject

class CommentSuccessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<CommentSuccessMvpView>()
