/*
 * Fetches the merchant's product list and single-product details for the product-chooser view, and
 * sends price edits and package updates to the server through the injected HttpApi. Each method
 * builds a request, subscribes to it and passes the response to the attached view. The two write
 * calls first put the view into a waiting state with onPost and end it with onPostEnd in whichever
 * callback fires. Failures of the request itself go to HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryProductsBody
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.pojo.UpdatePriceBody
import cn.garberio.zcyj.ui.mvpview.ChoseProductMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChoseProductPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ChoseProductMvpView>() {
    fun getProducts() {
        // The query passes null for its first two fields and filters only by the current merchant
        // id from GenApp.
        api.queryProducts(QueryProductsBody(null, null, GenApp.merchantId)).runOnMainThread().subscribeX(Consumer {
            mvpView?.getProducts(it)

        }, Consumer {

            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getProductDetail(id: String) {
        api.getProductDetail(id).runOnMainThread().subscribeX(Consumer {
            mvpView?.getDetail(it)

        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun updatePrice(orderId: String, orderItemId: String, price: Double, reason: String) {
        mvpView?.onPost("请稍等")
        // Along with the order, item, new price and reason, the price change carries the
        // operator's MID, merchant name and avatar from GenApp.
        api.updatePrice(UpdatePriceBody(orderId, orderItemId, price, reason, GenApp.MID, GenApp.merchantName, GenApp.avatar)).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> {
                    mvpView?.updatePriceSuccess()
                }
                else -> ToastUtil.showShort(it.message!!)
            }


        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun updatePackages(packages: List<UpdatePackageBody>) {
        mvpView?.onPost("请稍等")
        api.updatePackages(packages).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> {
                    mvpView?.addPackageSuccess()
                }
                else -> ToastUtil.showShort(it.message!!)
            }


        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
