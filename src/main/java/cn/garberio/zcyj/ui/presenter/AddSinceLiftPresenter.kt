/*
 * Sends a pickup point to HttpApi, either as a new record or as an update of an existing id, and
 * reports the outcome to AddSinceLiftMvpView. Both methods follow the same order: show a progress
 * message, post a SinceLiftBean stamped with GenApp.merchantId, observe on the main thread, close
 * the progress, then branch on the response code.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.SinceLiftBean
import cn.garberio.zcyj.ui.mvpview.AddSinceLiftMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class AddSinceLiftPresenter @Inject constructor(var api : HttpApi) :BasePresenter<AddSinceLiftMvpView>(){

    /**
     * Creation path; the view gets addSuccess only when the server answers code 200, and any other
     * code is toasted with its message.
     */
    fun addPickupPoint(province : String,city : String,area :String,address:String,lat:Double,lng : Double){
        mvpView?.onPost("请稍等")
        api.addPickupPoint(SinceLiftBean(merchantId = GenApp.merchantId,province = province,city = city,
            area = area,address = address,lat = lat,lng = lng)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code != 200){
                ToastUtil.showShort(it.message!!)
            }else{
                mvpView?.addSuccess()
            }
        },{
            // Transport or parsing failures land here; progress is closed first so the dialog does
            // not stay open, then HttpErrorHelper reports the error.
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Same flow as addPickupPoint with the id sent next to the bean; success also calls
     * addSuccess, so the view handles both outcomes through one callback.
     */
    fun updatePickupPoint(id : Int,province : String,city : String,area :String,address:String,lat:Double,lng : Double){
        mvpView?.onPost("请稍等")
        api.updatePickupPoint(id,SinceLiftBean(merchantId = GenApp.merchantId,province = province,city = city,
            area = area,address = address,lat = lat,lng = lng)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code != 200){
                ToastUtil.showShort(it.message!!)
            }else{
                mvpView?.addSuccess()
            }
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

}
