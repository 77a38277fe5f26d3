/*
 * Lists the current merchant's stock and adds to or removes from it. Each of queryStocks, stocksIn
 * and stocksOut shows a progress message and clears it on both response and error. Each treats
 * only response code 200 as success and otherwise toasts the server message. The merchant id and
 * name come from GenApp, not from the caller.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.StocksBody
import cn.garberio.zcyj.pojo.StocksInOutBody
import cn.garberio.zcyj.ui.mvpview.InventoryManageMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class InventoryManagePresenter @Inject constructor(var api: HttpApi) : BasePresenter<InventoryManageMvpView>() {

    fun queryStocks(name: String, page: Int) {
        mvpView?.onPost("请稍等")
        // The fifth argument is an item offset: page 0 starts at item 0 and page 3 at item 60,
        // with 20 items each.
        subscribeX(runOnMainThread(api.queryStocks(StocksBody(GenApp.merchantId, null, name, 0, page * 20, 20))), {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                // A null data field becomes an empty list, so initList always receives a list.
                mvpView?.initList(it.data ?: arrayListOf())
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun stocksIn(id: Int, quantity: Int, reason: String) {
        mvpView?.onPost("请稍等")
        subscribeX(runOnMainThread(api.stocksIn(StocksInOutBody(GenApp.merchantId, GenApp.merchantName, id, quantity, reason, 0))), {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.stockInSuccess()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun stocksOut(id: Int, quantity: Int, reason: String) {
        mvpView?.onPost("请稍等")
        // The body matches stocksIn's except for the last argument, 1 here instead of 0, and it
        // goes to the stocksOut endpoint.
        subscribeX(runOnMainThread(api.stocksOut(StocksInOutBody(GenApp.merchantId, GenApp.merchantName, id, quantity, reason, 1))), {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.stockOutSuccess()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
