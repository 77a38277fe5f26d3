/*
 * Presenter for the cart screen: each method sends one HttpApi request, observes it on the main
 * thread with runOnMainThread, and reports the result to the nullable mvpView. Loading and
 * deleting wrap the request in onPost/onPostEnd so the view can show progress. Failures are passed
 * to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.DeleteCartBody
import cn.garberio.yimancang.pojo.EditCartBody
import cn.garberio.yimancang.ui.mvpview.CartMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class CartPresenter @Inject constructor(var api: HttpApi) : BasePresenter<CartMvpView>(){

    /**
     * 获取购物车列表
     */
    fun getCartList(){
        mvpView?.onPost()
        api.getCartsList().runOnMainThread().subscribeX({
            // A reply whose success flag is false is shown as an empty page, not an error; only a
            // thrown error reaches onDataError.
            if(it.success!!){
                mvpView?.getCartListSuccess(it)
                mvpView?.onPostEnd()
            }else{
                mvpView?.onPostEnd()
                mvpView?.onPageEmpty()
            }
        },{
            mvpView?.onPostEnd()
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 编辑购物车
     */
    fun editCartQuantity(id: Int, quantity: Int){
        // No onPost here, so the view shows no progress while the quantity changes; it only hears
        // updateSuccess.
        api.editCartQuantity(EditCartBody(id, quantity)).runOnMainThread()
            .subscribeX({
                mvpView?.updateSuccess()
            },{
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 删除购物车
     */
    fun deleteCartProduct(ids: List<Int>){
        mvpView?.onPost()
        api.deleteCartProduct(DeleteCartBody(ids)).runOnMainThread()
            .subscribeX({
                // onPostEnd runs before the toast and deleteSuccess, so progress is cleared before
                // the view reacts to the deletion.
                mvpView?.onPostEnd()
                ToastUtil.showShort("删除成功")
                mvpView?.deleteSuccess()
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }



}
