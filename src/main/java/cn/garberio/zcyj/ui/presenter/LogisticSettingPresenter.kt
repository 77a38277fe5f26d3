/*
 * Reads and updates a merchant's logistics settings: self pickup, ordinary delivery, the delivery
 * price and the full-order price. getLogisticSetting loads them through the user-info endpoint and
 * passes the reply straight to the view. updateLogistic shows progress, closes it on both success
 * and error, and calls updateSuccess only when the code is 200.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.UpdateLogisticBody
import cn.garberio.zcyj.ui.mvpview.LogisticSettingMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 功能描述：LogisticSettingPresenter
 */
class  LogisticSettingPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LogisticSettingMvpView>() {

    fun getLogisticSetting(){
        subscribeX(api.getUserInfo().runOnMainThread(), { vo ->
            mvpView?.getLogisticSettingSuccess(vo)
        }, { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }

    fun updateLogistic(isSelfLifting:Boolean,isCommonLogistics:Boolean,logisticsPrice:Double,fullLogisticsPrice:Double){
        mvpView?.onPost("请稍等")
        // The merchant id and MID are not parameters; they are read from GenApp when the call is
        // made, so they must already be set.
        subscribeX(api.updateLogistic(UpdateLogisticBody(GenApp.merchantId,isSelfLifting,isCommonLogistics,logisticsPrice,fullLogisticsPrice,GenApp.MID)).runOnMainThread(), { vo ->
            mvpView?.onPostEnd()
            // A non-200 code only shows the server message, and updateSuccess is skipped.
            if(vo.code != 200){
                ToastUtil.showShort(vo.message!!)
            }else{
                mvpView?.updateSuccess()
            }
        }, { e ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(e)
        })
    }
}
