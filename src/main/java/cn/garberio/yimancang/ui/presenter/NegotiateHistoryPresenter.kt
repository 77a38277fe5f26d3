/*
 * Fetches the exchange history for one exchange id and hands a successful response to the attached
 * view, shows a short toast for a non-200 code, and passes a failed request to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.NegotiateHistoryMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class NegotiateHistoryPresenter @Inject constructor(
    var api: HttpApi
) :BasePresenter<NegotiateHistoryMvpView>() {


    fun getRefundsHistory(exchangeId: Long){
        subscribeX(api.getExchangeHistory(exchangeId).runOnMainThread(),
            {
                // Only code 200 reaches the view, and any other code ends here with the server
                // message.
                if(it.code != 200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.getRefundsHistorySuccess(it)
                }
            },{
                HttpErrorHelper.ofMsg(it)
            })
    }
}
