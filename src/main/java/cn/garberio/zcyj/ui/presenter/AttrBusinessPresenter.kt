/*
 * Sends attribute list, create, edit, delete and single-record requests through the injected
 * HttpApi and turns each reply into calls on the attached AttrBusinessMvpView. Every method except
 * the list query first shows a loading state with onLoading. It then clears that state with
 * onPageSuccess on any reply, or with onDataError when the request fails. A reply counts as
 * success only when its code is 200; otherwise the server message is shown in a toast. Create,
 * edit and delete all report success through the same addSuccess callback, so the view reacts to
 * them alike.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.AttrsForm
import cn.garberio.zcyj.pojo.UpdateGuaranteeBody
import cn.garberio.zcyj.ui.mvpview.AttrBusinessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class AttrBusinessPresenter @Inject constructor(var api: HttpApi): BasePresenter<AttrBusinessMvpView>() {

    /**
     * Runs with no loading state. A reply whose code is not 200 is dropped without any view call,
     * and a null data list reaches the view as an empty one.
     */
    fun queryAttrs(){
        api.queryAttrs(UpdateGuaranteeBody(GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code==200){
                        mvpView?.getAttrsSucceed(it.data ?: ArrayList())
                    }
                },Consumer {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * sorts may be null and is passed through as it is; the list query, create and edit requests
     * each carry GenApp.merchantId.
     */
    fun addAttr(name:String,values:String,sorts:String?){
        mvpView?.onLoading("")
        api.addAttr(AttrsForm(name=name, values = values,sorts = sorts,merchantId = GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code!=200){
                        ToastUtil.showShort(it.message?:"")
                    }else{
                        mvpView?.addSuccess()
                    }
                },Consumer {
                    mvpView?.onDataError("")
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun editAttr(ids: String, id:String, name: String, values: String,sorts: String?, deleteds: String){
        mvpView?.onLoading("")
        // id is passed to the call on its own; the form carries ids and the entered name.
        api.editAttr(id, AttrsForm(ids = ids, name = name, values = values, sorts = sorts, deleteds = deleteds,merchantId = GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code!=200){
                        ToastUtil.showShort(it.message?:"")
                    }else{
                        mvpView?.addSuccess()
                    }
                },Consumer {
                    mvpView?.onDataError("")
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * Only the id is sent, with no merchant id, and success is reported through addSuccess just as
     * for create and edit.
     */
    fun deleteAttr(id:String){
        mvpView?.onLoading("")
        api.deleteAttr(id)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code!=200){
                        ToastUtil.showShort(it.message?:"")
                    }else{
                        mvpView?.addSuccess()
                    }
                },Consumer {
                    mvpView?.onDataError("")
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * On a 200 reply the record is handed to initAttrInfo to fill the view; on any other code only
     * the toast appears.
     */
    fun queryAttrById(id:String){
        mvpView?.onLoading("")
        api.queryAttrById(id)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code!=200){
                        ToastUtil.showShort(it.message?:"")
                    }else{
                        mvpView?.initAttrInfo(it.data!!)
                    }
                },Consumer {
                    mvpView?.onDataError("")
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
