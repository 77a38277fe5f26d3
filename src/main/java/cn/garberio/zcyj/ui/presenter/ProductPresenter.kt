/*
 * Loads a merchant's product list with optional filters, puts products on or takes them off sale,
 * and fetches category, tag and brand lists for a ProductMvpView. Each method sends one HttpApi
 * request, moves the result to the main thread with runOnMainThread and passes it to the nullable
 * mvpView, so results are skipped while mvpView is null. Merchant-scoped requests take their id
 * from GenApp.merchantId. getProducts records its filters in getMoreProducts, so later paging
 * calls reuse them.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryBrandBody
import cn.garberio.zcyj.pojo.QueryProductsBody
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.ui.mvpview.ProductMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ProductPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ProductMvpView>() {

    /** Asks for another page with the filters of the last getProducts call. */
    var getMoreProducts: (Int) -> Unit = { getProducts(it) }

    fun getProducts(
        page: Int,
        cateId: Int? = null,
        brandId: Int? = null,
        tags: String? = null,
        max: Double? = null,
        min: Double? = null,
        status: Int? = null
    ) {
        // Captures this call's filters so that getMoreProducts(n) changes only the page. For
        // example, getProducts(0, cateId = 5) followed by getMoreProducts(1) requests page 1 of
        // category 5.
        getMoreProducts = { getProducts(it, cateId, brandId, tags, max, min, status) }
        // The last two body arguments are 20 and page * 20, so page 0 sends 0 and page 3 sends 60.
        api
            .queryProducts(
                QueryProductsBody(
                    min,
                    max,
                    GenApp.merchantId,
                    cateId,
                    null,
                    brandId,
                    null,
                    null,
                    tags,
                    status,
                    20,
                    page * 20
                )
            )
            .runOnMainThread()
            .subscribeX({
                mvpView?.getProducts(it)
            }, {
                // On a thrown error the view gets no getProducts callback. The throwable goes only
                // to HttpErrorHelper.ofMsg.
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun onSale(id: String) {
        // Starts the view's busy state. Every outcome below calls onPostEnd first to close it.
        mvpView?.onPost("请稍等")
        api
            .onSale(id)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // Only code 200 counts as success. Any other code shows the response message as a
                // toast instead of calling updateSuccess.
                when (it.code) {
                    200 -> {
                        mvpView?.updateSuccess()
                    }
                    else -> {
                        ToastUtil.showShort(it.message!!)
                    }
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun downSale(id: String) {
        // Mirrors onSale step for step and differs only in the api.downSale call.
        mvpView?.onPost("请稍等")
        api
            .downSale(id)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                when (it.code) {
                    200 -> {
                        mvpView?.updateSuccess()
                    }
                    else -> {
                        ToastUtil.showShort(it.message!!)
                    }
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getCates() {
        api
            .queryCates()
            .runOnMainThread()
            .subscribeX({
                // The result reaches the view unchanged.
                mvpView?.getCates(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getTags() {
        api
            .queryTags(
                QueryTagsBody(
                    merchantId = GenApp.merchantId
                )
            )
            .runOnMainThread()
            .subscribeX({
                mvpView?.getTags(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getBrands() {
        api
            .queryBrands(
                QueryBrandBody(
                    merchantId = GenApp.merchantId
                )
            )
            .runOnMainThread()
            .subscribeX({
                mvpView?.getBrands(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

}
