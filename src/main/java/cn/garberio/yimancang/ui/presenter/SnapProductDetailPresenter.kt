/*
 * Drives a product detail screen by sending one HttpApi request per method and routing each result
 * to the attached view on the main thread. Most handlers treat code 200 as success and otherwise
 * toast the server message, while request failures go to HttpErrorHelper. The detail load and the
 * collection calls open a loading or posting state first and close it on both the success and
 * failure paths.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.DeleteCollectionBody
import cn.garberio.yimancang.pojo.InsertCollectionBody
import cn.garberio.yimancang.pojo.InsertFootBody
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.SnapDetailBody
import cn.garberio.yimancang.ui.mvpview.SnapProductDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class SnapProductDetailPresenter @Inject constructor(var api: HttpApi): BasePresenter<SnapProductDetailMvpView>() {

    fun getSnapDetail(aliasId: String, falshId: Int) {
        mvpView?.onLoading("")
        api.getSnapDetail(SnapDetailBody(aliasId, falshId)).runOnMainThread().subscribeX({
            when(it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getProductDetailSuccess(it)
                }
                else -> {
                    // A non-200 detail response goes to the view twice, as a data error and as an
                    // off-shelf notice, each carrying the server message.
                    mvpView?.onDataError(it.message.toString())
                    mvpView?.onOffShelf(it.message.toString())
                }
            }
        }, {
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getShopInfo(merchantId: Int) {
        api.getShopInfo(merchantId).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> {
                    mvpView?.getShopInfoSuccess(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun queryShopProductList(merchantId: Int) {
        // Only the merchant id is set, and every other query argument is passed as null.
        api.queryProducts(null, merchantId, null, null, null, null, null, null, null).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> {
                    mvpView?.queryShopProductSuccess(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getNewestProductReview(aliasId: String) {
        // The numeric arguments are fixed at 0, 20 and 0, so every call sends the same request for
        // whichever alias id is given.
        api.getProductReviews(0, 20, 0, aliasId).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> {
                    mvpView?.getProductReviewsSuccess(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }


    fun insertFootPrint(productId: Long, isCollection: Boolean) {
        // The method returns before any request when UID is 0 or the token equals that literal
        // string.
        if (GenApp.UID == 0)
            return
        if (RetrofitInterceptor.token == "DEFAULT_TOKEN_PLACEHOLDER")
            return
        // Both result callbacks are empty, so the view is not told the outcome.
        api.insertFootPrint(InsertFootBody(false, productId, isCollection, GenApp.UID)).runOnMainThread().subscribeX({

        }, {

        })
    }

    fun concernProduct(productId: Long) {
        mvpView?.onPost()
        api.insertCollection(InsertCollectionBody(productId, GenApp.UID, false)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> {
                    // The response data is converted to Int before the view receives it.
                    mvpView?.concernSuccess(it.data!!.toInt())
                }
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun cancelConcern(productId: Long, productCollectionId: Int) {

        // The delete body takes lists, so the single product id and collection id are each wrapped
        // in a one-element list.
        val productIds = arrayListOf<Long>()
        val pcids = arrayListOf<Int>()
        productIds.add(productId)
        pcids.add(productCollectionId)

        mvpView?.onPost()
        api.deleteCollection(DeleteCollectionBody(productIds, pcids)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            // The whole response is passed on without checking its code.
            mvpView?.cancelConcernSuccess(it)
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getShareCode(it: ShareCodeData) {
        // The six ShareCodeData fields are passed by position in this order: id, title, image,
        // type, price, point.
        api.getProductShareCode(it.targetId!!,
                it.targetTitle!!,
                it.targetImg!!,
                it.type!!,
                it.price!!,
                it.point!!).runOnMainThread().subscribeX({
            if (it.code == 200) {
                mvpView?.getShareCodeSuccess(it)
            } else ToastUtil.showShort(it.message + " 获取验证码失败！")
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
