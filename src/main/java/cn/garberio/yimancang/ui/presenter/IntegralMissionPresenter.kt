/*
 * Issues five independent requests for the mission view: invite history, SixSixZero points data,
 * points strategy, user info and points income. Unlike IntegralDetailPresenter, no loading state
 * is shown, and replies go to the view as they arrive without any check of their code. Each
 * failure goes to its own error consumer object. The calls need no set order, and each result
 * reaches the view separately.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.SixSixZeroVo
import cn.garberio.yimancang.ui.mvpview.IntegralMissionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class IntegralMissionPresenter @Inject constructor(var api: HttpApi): BasePresenter<IntegralMissionMvpView>(){

    fun getPointInvite(){
        subscribeX(api.getPointInvite().runOnMainThread(),object: Consumer<IntegralHistoryVo> {
            override fun accept(vo: IntegralHistoryVo) {
                // Every reply reaches the view here, including one with a non-200 code, so any
                // code check is left to the view.
                mvpView?.getInviteIntegralHistorySuccess(vo)
            }

        }, PointInviteErrorConsumer)
    }

    fun getSixSixZero(){
        subscribeX(api.getPointSix().runOnMainThread(),object : Consumer<SixSixZeroVo>{
            override fun accept(vo: SixSixZeroVo) {
                mvpView?.getPointsSuccess(vo)
            }

        }, SixSixZeroErrorConsumer)
    }

    fun getPointStrategy(){
        subscribeX(api.getPointStrategy().runOnMainThread(),object : Consumer<PostVo>{
            override fun accept(vo: PostVo) {
                mvpView?.getPointStrategy(vo)
            }

        }, PointStrategyErrorConsumer)
    }

    fun getUserInfo(){
        subscribeX(api.getUserInfo().runOnMainThread(),object : Consumer<LoginVo>{
            override fun accept(vo: LoginVo) {
                mvpView?.getUserInfoSuccess(vo)
            }
        },UserInfoErrorConsumer)
    }

    /**
     * Uses the same point income endpoint as IntegralDetailPresenter.getIncome, but forwards the
     * reply to getIncomePoints with no loading or code handling.
     */
    fun getPointsIncome(){
        subscribeX(api.getPointIncome().runOnMainThread(),object : Consumer<IntegralHistoryVo>{
            override fun accept(vo: IntegralHistoryVo) {
                mvpView?.getIncomePoints(vo)
            }

        }, PointsIncomeErrorConsumer)
    }

}
