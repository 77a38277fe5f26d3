/*
 * Loads point and wallet expenditure and income histories for one view. Each of the four methods
 * shows loading and subscribes to its own endpoint. On a reply with code 200 it ends the page
 * state and passes the history on: expenditure goes to getExpenditureSuccess and income goes to
 * getIncomeSuccess. Any other code, or a failed request, reports a data error to the view. A
 * failed request is then also passed to the matching error consumer object.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.ui.mvpview.IntegralDetailMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class IntegralDetailPresenter @Inject constructor(var api:HttpApi):BasePresenter<IntegralDetailMvpView>(){

    fun getExpend(){
        // Loading starts before subscribing. A reply or a failed request clears it.
        mvpView?.onLoading("")

        subscribeX(api.getPointExpenditrue().runOnMainThread(),object : Consumer<IntegralHistoryVo>{
            override fun accept(vo: IntegralHistoryVo) {

                // Both checks are needed because code is nullable; a reply with code null or 404
                // lands in the else branch.
                if(vo.code != null && vo.code == 200){
                    mvpView?.onPageSuccess()
                    mvpView?.getExpenditureSuccess(vo)

                }else{
                    // Calling toString on the nullable message turns a null message into the text
                    // "null" for the view instead of failing.
                    mvpView?.onDataError(vo.message.toString())
                    ToastUtil.showShort(vo.message!!)
                }
            }

        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable) {
                // Throwable.message may be null, in which case the view receives the string "null"
                // before the shared handler runs.
                mvpView?.onDataError(t.message.toString())
                ExpendErrorConsumer.accept(t)
            }
        })
    }

    /**
     * Same flow as getExpend, but it uses the wallet expenditure endpoint and sends failures to
     * WalletExpendErrorConsumer.
     */
    fun getWalletExpend(){
        mvpView?.onLoading("")

        subscribeX(api.getWalletExpenditrue().runOnMainThread(),object : Consumer<IntegralHistoryVo>{
            override fun accept(vo: IntegralHistoryVo) {

                if(vo.code != null && vo.code == 200){
                    mvpView?.onPageSuccess()
                    mvpView?.getExpenditureSuccess(vo)

                }else{
                    mvpView?.onDataError(vo.message.toString())
                    ToastUtil.showShort(vo.message!!)
                }
            }

        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable) {
                mvpView?.onDataError(t.message.toString())
                WalletExpendErrorConsumer.accept(t)
            }
        })
    }


    /**
     * Income counterpart of getExpend: a point income history with code 200 goes to
     * getIncomeSuccess.
     */
    fun getIncome(){
        mvpView?.onLoading("")

        subscribeX(api.getPointIncome().runOnMainThread(),object : Consumer<IntegralHistoryVo>{
            override fun accept(vo: IntegralHistoryVo) {

                if(vo.code != null && vo.code == 200){
                    mvpView?.onPageSuccess()
                    mvpView?.getIncomeSuccess(vo)

                }else{
                    mvpView?.onDataError(vo.message.toString())
                    ToastUtil.showShort(vo.message!!)
                }
            }

        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable) {
                mvpView?.onDataError(t.message.toString())
                IncomeErrorConsumer.accept(t)
            }
        })
    }

    /**
     * Wallet income follows getIncome's flow and differs only in its endpoint and error consumer.
     */
    fun getWalletIncome(){
        mvpView?.onLoading("")
        subscribeX(api.getWalletIncome().runOnMainThread(),object : Consumer<IntegralHistoryVo>{
            override fun accept(vo: IntegralHistoryVo) {
                if(vo.code != null && vo.code == 200){
                    mvpView?.onPageSuccess()
                    mvpView?.getIncomeSuccess(vo)

                }else{
                    mvpView?.onDataError(vo.message.toString())
                    ToastUtil.showShort(vo.message!!)
                }
            }

        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable) {
                mvpView?.onDataError(t.message.toString())
                WalletIncomeErrorConsumer.accept(t)
            }
        })
    }




}
