package cn.garberio.yimancang.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.presenter.HomePresenter
import cn.garberio.yimancang.ui.presenter.HomeTablePresenter
import cn.garberio.yimancang.ui.presenter.MainPresenter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Holds no state of its own; it reads GenApp.UID and, in the banner router, writes
 * GenApp.position.
 */
object RouterUtil {
    /**
     * Routes a link with no login check and no web fallback; a path that is empty or lacks
     * "yimancang" does nothing. Branches are tried in order and the first keyword found anywhere
     * in the path wins, so a link holding both "mutualId" and "virtual" takes the mutualId branch.
     */
    fun ofPathRouter(
        path: String, name: String = "",
        mPresenter: HomePresenter? = null, mPresenter2: HomeTablePresenter? = null,
        mPresenter3: MainPresenter? = null
    ) {
        if (path.isEmpty()) {
            return
        }

        if (path.contains("yimancang")) {
            // route part after the scheme, only split when a branch needs it
            val mPath: String? by lazy { path.split(":/").getOrNull(1) }

            if (path.contains("mutualId")) {
                val mutualId = paramValue(path.substringAfter("?", ""), "mutualId")?.toIntOrNull() ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withInt("mutualId", mutualId).navigation()
            } else if (path.contains("merchantId")) {
                // Takes the text between the first and second '=', so "...?merchantId=88" gives
                // "88"; here the id is sent as a String extra.
                val merchantId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("merchantId", merchantId).navigation()
            } else if (path.contains("aliasId")) {//通过别名进入商品
                val aliasId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("aliasId", aliasId).navigation()
            } else if (path.contains("virtual")) {//通过virtual_id进入频道
                val virtualId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("virtual_id", virtualId)
                    .withString("virtual_title", name).navigation()
            } else if (path.contains("store/market")) {
                // The whole mPath, query included, is the route, and name becomes the page title.
                ARouter.getInstance().build(mPath ?: return).withString("virtual_title", name).navigation()
            } else if (path.contains("/store/manager")) {
                // Each non-null presenter is asked to fetch the manager status; mPath is never
                // computed on this branch.
                mPresenter?.getManagerStatus()
                mPresenter2?.getManagerStatus()
                mPresenter3?.getManagerStatus()
            } else {
                // Any other link navigates to mPath unchanged; with no ":/" in the path the method
                // returns silently.
                ARouter.getInstance().build(mPath ?: return).navigation()
            }
        }
    }

    /**
     * Routes like ofPathRouter, but adds a login gate and a web fallback. A path containing
     * "needLogin" while GenApp.UID is 0 shows a login prompt, opens PhoneLoginActivity and returns
     * before httpUrl is read. Every failed parse below is a plain return, which also leaves the
     * whole method, so httpUrl is skipped in that case too.
     */
    fun ofPathRouterWithUrl(
        context: Context, path: String?, httpUrl: String?, name: String = "",
        mPresenter: HomePresenter? = null, mPresenter2: HomeTablePresenter? = null,
        mPresenter3: MainPresenter? = null
    ) {
        if (!path.isNullOrEmpty() && path.contains("yimancang")) {
            if (path.contains("needLogin") && GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                context.startActivity(Intent(context, PhoneLoginActivity::class.java))
                return
            }
            // route part after the scheme, only split when a branch needs it
            val mPath: String? by lazy { path.split(":/").getOrNull(1) }
            if (path.contains("mutualId")) {
                val mutualId = paramValue(path.substringAfter("?", ""), "mutualId")?.toIntOrNull() ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withInt("mutualId", mutualId).navigation()
            } else if (path.contains("merchantId")) {
                // Here merchantId is parsed through paramValue and sent as an Int extra, unlike
                // ofPathRouter.
                val merchantId = paramValue(path.substringAfter("?", ""), "merchantId")?.toIntOrNull() ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withInt("merchantId", merchantId).navigation()
            } else if (path.contains("aliasId")) {//通过别名进入商品
                val aliasId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("aliasId", aliasId).navigation()
            } else if (path.contains("virtual")) {//通过virtual_id进入频道
                val virtualId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("virtual_id", virtualId)
                    .withString("virtual_title", name).navigation()
            } else if (path.contains("store/market")) {
                ARouter.getInstance().build(mPath ?: return).withString("virtual_title", name).navigation()
            } else if (path.contains("/store/manager")) {
                mPresenter?.getManagerStatus()
                mPresenter2?.getManagerStatus()
                mPresenter3?.getManagerStatus()
            } else {
                ARouter.getInstance().build(mPath ?: return).navigation()
            }
        }

        // Runs after the path block whatever it did, so one call can both navigate to an app route
        // and open a web page.
        if (!httpUrl.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("title", "")

            if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
                bundle.putString("url", "http://" + httpUrl)
            } else {
                bundle.putString("url", httpUrl)
            }
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    // routes an app link, reading the query parameters after '?'
    fun ofPathRouter2(
        context: Context, path: String, name: String = "",
        mPresenter: HomePresenter? = null, mPresenter2: HomeTablePresenter? = null,
        mPresenter3: MainPresenter? = null
    ) {
        // Keywords are searched only in the query, after mPath is split once at '?'. A route name
        // that happens to contain "virtual" therefore cannot select the virtual branch.
        if (path.isEmpty() || !path.contains("yimancang")) {
            return
        }

        val mPath: String

        mPath = path.split(":/").getOrNull(1) ?: return
        if (mPath.contains("?")) {
            val list = mPath.split("?")

            // mBar is the route before the first '?', and mParam is the text up to any second '?';
            // anything after a second '?' is dropped.
            val mBar: String = list.get(0)
            val mParam = list.get(1)

            // The login gate applies only when "needLogin" appears in the query, and it stops all
            // routing.
            if (mParam.contains("needLogin") && GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                context.startActivity(Intent(context, PhoneLoginActivity::class.java))
                return
            }

            if (mParam.contains("mutualId")) {
                // The id is read from the "mutualId" parameter of mParam.
                ARouter.getInstance().build(mBar)
                    .withInt("mutualId", paramValue(mParam, "mutualId")?.toIntOrNull() ?: return)
                    .navigation()
            } else if (mParam.contains("merchantId")) {
                ARouter.getInstance().build(mBar)
                    .withInt("merchantId", paramValue(mParam, "merchantId")?.toIntOrNull() ?: return)
                    .navigation()
            } else if (mParam.contains("virtual")) {
                // virtual_id is taken from the first '&' parameter whatever its key, so
                // "virtual_id=9&x=1" gives "9".
                val virtualId = mParam.split("&").get(0).split("=").getOrNull(1) ?: return
                val post = ARouter.getInstance().build(mBar)
                post.withString("virtual_id", virtualId)
                post.withString("virtual_title", name).navigation()
            } else {//普遍常规，走这条路径进行路由
                // Product links start an activity directly instead of going through ARouter. Every
                // '&' part must contain '=', and intoType, priority and productId must parse as
                // numbers where given, or the method returns. Unknown keys are ignored and
                // intoType defaults to 0.
                if (mBar.contains("productDetail")) {
                    val split = mParam.split("&")
                    var aliasId = ""
                    var intoType = 0
                    var productId = 0
                    var priority = 0
                    for (s in split) {
                        val key = s.split("=").get(0)
                        val value = s.split("=").getOrNull(1) ?: return
                        when (key) {
                            "aliasId" -> aliasId = value
                            "intoType" -> intoType = value.toIntOrNull() ?: return
                            "priority" -> priority = value.toIntOrNull() ?: return
                            "productId" -> productId = value.toIntOrNull() ?: return
                        }
                    }

                    val intent = Intent()
                    val bundleTwo = Bundle()
                    // intoType 0 opens ProductDetailActivity by alias, 1
                    // SnapProductDetailActivity, 2 CutProductDetailActivity and 3
                    // GroupProductDetailActivity with priority as its status. For
                    // "aliasId=A1&intoType=2&productId=7" the cut screen gets bargainId 7 and
                    // productAliasId "A1"; any other intoType starts nothing.
                    when (intoType) {
                        0 -> {
                            intent.setClass(context, ProductDetailActivity::class.java)
                            bundleTwo.putString("aliasId", aliasId)
                            bundleTwo.putInt("position", 0)
                        }
                        1 -> {//闪购
                            intent.setClass(
                                context,
                                SnapProductDetailActivity::class.java
                            )
                            bundleTwo.putInt("flashSaleProductId", productId)
                            bundleTwo.putString("productAliasId", aliasId)
                        }
                        2 -> {//砍价
                            intent.setClass(context, CutProductDetailActivity::class.java)
                            bundleTwo.putInt("bargainId", productId)
                            bundleTwo.putString("productAliasId", aliasId)
                        }
                        3 -> {//拼团
                            intent.setClass(context, GroupProductDetailActivity::class.java)
                            bundleTwo.putInt("groupProductId", productId)
                            bundleTwo.putString("productAliasId", aliasId)
                            bundleTwo.putInt("status", priority)
                        }
                        else -> return
                    }
                    intent.putExtras(bundleTwo)
                    context.startActivity(intent)
                } else if (mBar.contains("returnedDetail")) {
                    // targetId and type are parsed the same way. Type 0 opens ReturnDetailActivity
                    // and 1 ExchangeDetailActivity, each with targetId under "refund_id"; any
                    // other type starts nothing.
                    val split = mParam.split("&")

                    var targetId: Long = 0//售后id/订单兑换id
                    var type: Int = 0//默认0-退货，1-兑换

                    for (s in split) {
                        val key = s.split("=").get(0)
                        val value = s.split("=").getOrNull(1) ?: return
                        when (key) {
                            "targetId" -> targetId = value.toLongOrNull() ?: return
                            "type" -> type = value.toIntOrNull() ?: return
                        }
                    }
                    when (type) {
                        0 -> {//退货
                            val intent = Intent(context, ReturnDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putLong("refund_id", targetId)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        1 -> {//兑换
                            val intent = Intent(context, ExchangeDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putLong("refund_id", targetId)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                } else {
                    // Every other route gets each query parameter as a String extra under its own
                    // key. A part without '=' returns before navigation, so no route with partial
                    // extras is opened.
                    val post = ARouter.getInstance().build(mBar)
                    for (s in mParam.split("&")) {
                        post.withString(s.split("=").get(0), s.split("=").getOrNull(1) ?: return)
                    }
                    post.navigation()
                }
            }
        } else {
            // Links without a query get no login check.
            if (mPath.contains("/store/manager")) {
                mPresenter?.getManagerStatus()
                mPresenter2?.getManagerStatus()
                mPresenter3?.getManagerStatus()
            } else if (mPath.contains("/store/market")) {
                ARouter.getInstance().build(mPath).withString("virtual_title", name).navigation()
            } else {
                ARouter.getInstance().build(mPath).navigation()
            }
        }
    }

    //处理从banner点击进入的路由
    fun ofBannerPathRouter(
        activity: Activity, path: String?, httpUrl: String?, name: String = "",
        mPresenter: HomePresenter? = null, mPresenter2: HomeTablePresenter? = null
    ) {
        // The banner version of ofPathRouterWithUrl takes an Activity. The manager branch calls
        // getManagerStatus here instead of using presenters, and with no store/market branch those
        // links take the generic route. Both mutualId and merchantId are sent as Int extras.
        if (!path.isNullOrEmpty() && path.contains("yimancang")) {
            if (path.contains("needLogin") && GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
                return
            }

            // route part after the scheme, only split when a branch needs it
            val mPath: String? by lazy { path.split(":/").getOrNull(1) }
            if (path.contains("mutualId")) {
                val mutualId = paramValue(path.substringAfter("?", ""), "mutualId")?.toIntOrNull() ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withInt("mutualId", mutualId).navigation()
            } else if (path.contains("merchantId")) {
                val merchantId = paramValue(path.substringAfter("?", ""), "merchantId")?.toIntOrNull() ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withInt("merchantId", merchantId).navigation()
            } else if (path.contains("aliasId")) {//通过别名进入商品
                val aliasId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("aliasId", aliasId).navigation()
            } else if (path.contains("virtual")) {//通过virtual_id进入频道
                val virtualId = path.split("=").getOrNull(1) ?: return
                val mBar: String = mPath?.split("?")?.get(0) ?: return
                ARouter.getInstance().build(mBar).withString("virtual_id", virtualId)
                    .withString("virtual_title", name).navigation()
            } else if (path.contains("/store/manager")) {
                getManagerStatus(activity)
            } else {
                ARouter.getInstance().build(mPath ?: return).navigation()
                // Only the generic route resets GenApp.position to 0 after navigating.
                GenApp.position = 0
            }
        }

        // As in ofPathRouterWithUrl, the web page opens as well as any route unless an early
        // return above has already left the method.
        if (!httpUrl.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("title", "")

            if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
                bundle.putString("url", "http://" + httpUrl)
            } else {
                bundle.putString("url", httpUrl)
            }
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Requests the current user's manager status and lets ManagerStatusConsumer choose the screen,
     * with errors going to ManagerStatusErrorConsumer. Nothing is requested while GenApp.UID is 0,
     * the value that makes the routers show the login prompt.
     */
    fun getManagerStatus(activity: Activity) {
        if (GenApp.UID == 0) {
            return
        }
        App.appComponent.httpApi().getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
            .subscribeX(ManagerStatusConsumer(activity), ManagerStatusErrorConsumer())
    }

    // value of the '&'-separated parameter named key, or null when it is absent
    fun paramValue(query: String, key: String): String? =
        query.split("&").firstOrNull { it.substringBefore("=") == key }?.substringAfter("=", "")

}
