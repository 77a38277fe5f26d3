/*
 * Four independent HttpApi requests feed a collections view: listing and deleting saved goods,
 * listing merchants, and cancelling a shop collection. Each request runs through runOnMainThread
 * and subscribeX and answers through MyCollectionMvpView callbacks. The two write calls wrap the
 * request in onPost and onPostEnd, and onPostEnd runs on both success and failure.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.CollectionBody
import cn.garberio.yimancang.pojo.ConcernShopBody
import cn.garberio.yimancang.pojo.DeleteCollectionBody
import cn.garberio.yimancang.ui.mvpview.MyCollectionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class MyCollectionPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<MyCollectionMvpView>() {
    /**
     * 获取商品收藏列表
     */
    fun queryGoodsCollection() {
        // The body carries a list holding only GenApp.UID.
        api.queryCollection(CollectionBody(arrayListOf(GenApp.UID)))
            .runOnMainThread()
            .subscribeX({
                mvpView?.queryGoodsCollectionSuccess(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })

    }

    /**
     * 删除商品收藏
     */
    fun deleteGoodsCollection(productCollectionIds: List<Int>, productIds: List<Long>) {
        mvpView?.onPost()
        // DeleteCollectionBody takes productIds first, which is the reverse of this method's
        // parameter order.
        api.deleteCollection(
            DeleteCollectionBody(productIds,
            productCollectionIds))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // A reply that arrives without error counts as success only when its code is 200.
                // Any other code shows the reply's message as a short toast instead.
                if (it.code == 200) {
                    mvpView?.deleteGoodsCollectionSuccess()
                }  else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }


    fun getMerchantList(page:Int) {
        // Here page is passed as given, not multiplied, after a fixed 20.
        api.getMerchantList(ConcernShopBody(20,page))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getMerchantListSuccess(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })

    }

    fun cancelShopCollection(merchantId: Int) {
        mvpView?.onPost()
        // Passes 0 as the second argument, and success is reported without reading the response.
        api.subscribeShop(merchantId, 0)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                mvpView?.cancelShopCollectionSuccess()
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
