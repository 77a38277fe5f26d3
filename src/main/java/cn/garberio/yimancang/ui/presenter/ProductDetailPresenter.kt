/*
 * Drives the product detail screen: each public method sends one HttpApi request, wraps it with
 * runOnMainThread and subscribes through subscribeX with a success lambda and an error lambda.
 * Results reach the attached view through the nullable mvpView, so a callback that arrives with no
 * view attached does nothing. Write actions call onPost before the request and onPostEnd in both
 * callbacks, so the indicator is cleared whatever the outcome. Most error lambdas pass the
 * throwable to HttpErrorHelper.ofMsg. The two tracking calls first check the logged-in state and
 * return early when it is missing.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddCartBody
import cn.garberio.yimancang.pojo.DeleteCollectionBody
import cn.garberio.yimancang.pojo.InsertCollectionBody
import cn.garberio.yimancang.pojo.InsertFootBody
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.mvpview.ProductDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * The view is attached through BasePresenter; api is injected.
 */
class ProductDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ProductDetailMvpView>() {

    /**
     *  根据商品ID获取商品详细信息
     */
    fun getProductDetail(aliasId: String, merchantId: Int) {

        mvpView?.onLoading("")
        subscribeX(runOnMainThread(api.getProductDetail(aliasId,merchantId)), {
            // Only code 200 marks the page as loaded; any other code reports the same message as
            // both a data error and an off-shelf state.
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getProdcutDetailSuccess(it)
                }
                else -> {
                    // toString on a null message yields the text "null" instead of throwing.
                    mvpView?.onDataError(it.message.toString())
                    mvpView?.onOffShelf(it.message.toString())
                }
            }
        }, {
            // A transport failure reports an empty data error and does not call onOffShelf.
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 查询系列商品列表
     */
    fun getPackagesList(productId: Long) {
        // No code check here; the whole response goes to the view.
        subscribeX(runOnMainThread(api.getPackagesList(productId)), {
            mvpView?.getPackagesListSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 查询商品最新评论
     */
    fun getNewestProductReview(aliasId: String) {
        // The arguments 0, 20 and 0 are fixed, and the response is passed on unchecked.
        subscribeX(runOnMainThread(api.getProductReviews(0,20,0,aliasId)), {
            mvpView?.getProductReviewsSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }


    /**
     * 添加商品到购物车
     */
    fun addCart(
        aliasId: String, productName: String, productCover: String, merchantId: Int,
        merchantName: String, skuId: Int, skuAttrsNames: String, price: Double,
        quantity: Int, point: String
    ) {
        mvpView?.onPost()
        // AddCartBody takes its values in a different order from this method's parameters,
        // starting with quantity, so keep the positions in step if either list changes.
        subscribeX(
            runOnMainThread(
                api.addCart(
                    AddCartBody(
                        quantity, productCover, merchantId, aliasId, price, skuAttrsNames,
                        productName, skuId, merchantName, point
                    )
                )
            ), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> {
                    ToastUtil.showShort("添加成功")
                }
                else -> {
                    // A non-200 response with a null message throws here.
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 根据商家ID获取商家基本信息
     */
    fun getShopInfo(merchantId: Int) {
        subscribeX(runOnMainThread(api.getShopInfo(merchantId)), {
            mvpView?.getShopInfoSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 记录足迹
     */
    fun insertFootPrint(productId: Long, isCollection: Boolean) {
        // Any one of three cases skips the request: UID is 0, the token is null or empty, or the
        // token equals the fixed string compared below.
        if (GenApp.UID == 0){
            return
        }
        if (RetrofitInterceptor.token.isNullOrEmpty()){
            return
        }
        if (RetrofitInterceptor.token == "YOUR_DEFAULT_TOKEN"){
            return
        }
        // Both callbacks are empty, so success and failure are both ignored and nothing reaches
        // HttpErrorHelper.
        subscribeX(runOnMainThread(api.insertFootPrint(InsertFootBody(false,productId,isCollection,GenApp.UID))), {
        }, {
        })
    }

    /**
     * 领取优惠券
     */
    fun getCoupon(couponId: Int) {
        mvpView?.onPost()
        subscribeX(runOnMainThread(api.getCoupon(couponId)), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> {
                    // The view gets back the couponId it asked for, not data from the response.
                    mvpView?.getCouponSuccess(couponId)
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

    /**
     * 关注商品
     */
    fun concernProduct(productId: Long) {
        mvpView?.onPost()
        // Unlike the tracking calls, this sends GenApp.UID without checking it for 0.
        subscribeX(runOnMainThread(api.insertCollection(InsertCollectionBody(productId,GenApp.UID,false))), {
            mvpView?.onPostEnd()
            when(it.code){
                200 ->{
                    // The response data is converted with toInt; if data is null, the !! throws.
                    mvpView?.concernSuccess(it.data!!.toInt())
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

    /**
     * 取消关注商品
     */
    fun cancelConcern(productId: Long, productCollectionId: Int) {
        // DeleteCollectionBody takes lists, so the single product and collection IDs are each
        // wrapped in a one-element list.
        val productIds = arrayListOf<Long>()
        val collectionIds = arrayListOf<Int>()
        productIds.add(productId)
        collectionIds.add(productCollectionId)
        mvpView?.onPost()
        subscribeX(runOnMainThread(api.deleteCollection(DeleteCollectionBody(productIds,collectionIds))), {
            mvpView?.onPostEnd()
            when(it.code){
                200 ->{
                    mvpView?.cancelConcernSuccess(it)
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

    /**
     * 记录商品访问
     */
    fun accessRecord(aliasId: String) {
        // These are the same guards as in insertFootPrint, but here failures still reach
        // HttpErrorHelper.
        if (GenApp.UID == 0){
            return
        }
        if (RetrofitInterceptor.token.isNullOrEmpty()){
            return
        }
        if (RetrofitInterceptor.token == "YOUR_DEFAULT_TOKEN"){
            return
        }
        subscribeX(runOnMainThread(api.accessRecord(aliasId)), {
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 查询指定商家下的商品列表
     */
    fun queryShopProductList(merchantId: Int){
        // Only merchantId is set; the other eight arguments are null.
        subscribeX(runOnMainThread(api.queryProducts(null,merchantId,null,null,null,null,
            null,null,null)), {
            mvpView?.queryShopProductSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     *  获取商品推荐列表
     */
    fun getProdcutsRecommendList(){
        // The fixed arguments 0 and 20 are passed unchanged.
        subscribeX(runOnMainThread(api.getProdcutsRecommendList(0,20)), {
            mvpView?.getProdcutsRecommendListSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Only UID is checked here, not the token. Each ShareCodeData field is asserted with !!, so a
     * null field throws before any request is built.
     */
    fun getShareCode(it: ShareCodeData) {
        if (GenApp.UID == 0){
            return
        }
        subscribeX(runOnMainThread(
            api.getProductShareCode(it.targetId!!,it.targetTitle!!,it.targetImg!!,
                it.type!!,it.price!!,it.point!!)), {
            // Inside this lambda, it is the response, which shadows the parameter.
            when(it.code){
                200 ->{
                    mvpView?.getShareCodeSuccess(it)
                }else -> {
                    // The fixed failure text is appended to the message; a null message prints as
                    // "null".
                    ToastUtil.showShort(it.message + " 获取验证码失败！")
                }
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
