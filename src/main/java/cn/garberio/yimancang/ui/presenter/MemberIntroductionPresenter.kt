/*
 * Loads the member level rules for the introduction page and moves the view through loading,
 * loaded or error states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MemberIntroductionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MemberIntroductionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MemberIntroductionMvpView>() {

    /**
     * 获取会员等级规则
     */
    fun getLevelRule() {
        mvpView?.onLoading("")
        api.getPointLevelRule()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getLevelRuleSuccess(it)
                } else {
                    // A code other than 200 both sets the page error and shows the server message
                    // as a toast.
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                // A failed request sets the error page with an empty message and leaves the text
                // to HttpErrorHelper.
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
