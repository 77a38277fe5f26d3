/*
 * Drives the group-buy product screen by sending one HttpApi request per method and handing each
 * reply to the attached GroupProductDetailMvpView. A reply with code 200 goes to a success
 * callback of the view, other codes show the server message, and a failed request goes to
 * HttpErrorHelper.ofMsg. getShopInfo returns a GroupProductDetailData to the view together with
 * the shop, so the two replies are joined there.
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
import cn.garberio.yimancang.pojo.GroupDetailBody
import cn.garberio.yimancang.pojo.GroupProductDetailData
import cn.garberio.yimancang.pojo.InsertCollectionBody
import cn.garberio.yimancang.pojo.InsertFootBody
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.mvpview.GroupProductDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

/**
 * The group-buy product screen: the group detail with its open groups, reviews, the shop and its
 * products, favourites, footprint and share code.
 */
class GroupProductDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<GroupProductDetailMvpView>() {

    /**
     * Shows the loading state first; on code 200 the page is marked loaded before the detail is
     * passed on.
     */
    fun getGroupDetail(aliasId: String, groupId: Int) {
        mvpView?.onLoading("")
        api.getGroupDetail(GroupDetailBody(aliasId, groupId, GenApp.UID)).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getProductDetailSuccess(it)
                }
                else -> {
                    // Any other code both sets the page error and reports the product as off
                    // shelf; message.toString() gives "null" when the message is absent.
                    mvpView?.onDataError(it.message.toString())
                    mvpView?.onOffShelf(it.message.toString())
                }
            }
        }, {
            // A failed request sets the page error without a message and leaves the text to
            // HttpErrorHelper.
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * The group detail rides along, so the view lays out the groups once the shop is known.
     */
    fun getShopInfo(merchantId: Int, data: GroupProductDetailData) {
        // No loading state is set here, and a code other than 200 only raises a toast without
        // touching the page state.
        api.getShopInfo(merchantId).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> mvpView?.getShopInfoSuccess(it, data)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun queryShopProductList(merchantId: Int) {
        // Only merchantId is passed by name, so the other parameters of queryProducts keep their
        // defaults.
        api.queryProducts(merchantId = merchantId).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> mvpView?.queryShopProductSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getNewestProductReview(aliasId: String) {
        // Asks for a single page; the 0 and 20 mirror the page * 20, 20 pairs of the paged calls,
        // and no page number is taken.
        api.getProductReviews(0, 20, 0, aliasId).runOnMainThread().subscribeX({
            when (it.code) {
                200 -> mvpView?.getProductReviewsSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun insertFootPrint(productId: Long, isCollection: Boolean) {
        // Only a signed-in user leaves a footprint; the result is ignored.
        if (GenApp.UID == 0)
            return
        // A stored token is needed as well; with a null or empty RetrofitInterceptor.token the
        // call is skipped.
        if (RetrofitInterceptor.token.isNullOrEmpty())
            return
        // Even a failed request stays silent, since the error callback does not call
        // HttpErrorHelper.
        api.insertFootPrint(InsertFootBody(false, productId, isCollection, GenApp.UID)).runOnMainThread().subscribeX({
        }, {
        })
    }

    fun concernProduct(productId: Long) {
        // onPost here and onPostEnd in both callbacks bracket the request, so the busy state ends
        // on any outcome.
        mvpView?.onPost()
        api.insertCollection(InsertCollectionBody(productId, GenApp.UID, false)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            when (it.code) {
                // The reply's data is converted with toInt() before concernSuccess gets it.
                200 -> mvpView?.concernSuccess(it.data!!.toInt())
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun cancelConcern(productId: Long, productCollectionId: Int) {
        mvpView?.onPost()
        // The delete body takes lists, each holding one entry here, so one favourite is removed
        // per call.
        api.deleteCollection(DeleteCollectionBody(arrayListOf(productId), arrayListOf(productCollectionId)))
            .runOnMainThread().subscribeX({
                mvpView?.onPostEnd()
                when (it.code) {
                    200 -> mvpView?.cancelConcernSuccess(it)
                    else -> ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getShareCode(it: ShareCodeData) {
        if (GenApp.UID == 0) {
            return
        }
        // Every ShareCodeData field is forced with !!, so the caller must fill all six first.
        api.getProductShareCode(it.targetId!!, it.targetTitle!!, it.targetImg!!, it.type!!, it.price!!, it.point!!)
            .runOnMainThread().subscribeX({
                if (it.code == 200) {
                    mvpView?.getShareCodeSuccess(it)
                } else ToastUtil.showShort(it.message + " 获取验证码失败！")
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
