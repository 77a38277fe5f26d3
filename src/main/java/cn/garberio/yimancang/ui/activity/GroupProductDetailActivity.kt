/*
 * Shows a group-buy product page and lets the user pick a SKU, join or start a group, follow,
 * share or open the shop. The launching intent supplies a status, a product alias and a group id,
 * and each resume asks the injected presenter for the detail and the newest review. The detail
 * callback fills the page and the SKU lookup maps, then queries shop products and shop info. The
 * shop info callback stores shopData and only then calls getGroupsSuccess, so productDetail and
 * shopData are both set before GroupLinkData is built. Status 0 shows a list of open groups;
 * status 1 shows member avatars and a countdown that closes the page when it expires.
 */
package cn.garberio.yimancang.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.event.PageEvent
import cn.garberio.yimancang.pojo.AddGroupVo
import cn.garberio.yimancang.pojo.AttrsItem
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.CouponsItem
import cn.garberio.yimancang.pojo.GroupLinkData
import cn.garberio.yimancang.pojo.GroupProductDetailData
import cn.garberio.yimancang.pojo.GroupProductDetailVo
import cn.garberio.yimancang.pojo.GroupUserJoinItem
import cn.garberio.yimancang.pojo.GuaranteesItem
import cn.garberio.yimancang.pojo.LogisticsServicesItem
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.yimancang.pojo.ProductReviewsItem
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.pojo.ShopVo
import cn.garberio.yimancang.ui.adapter.GroupLessAdapter
import cn.garberio.yimancang.ui.adapter.GroupMemberAdapter
import cn.garberio.yimancang.ui.adapter.GroupStateAdapter
import cn.garberio.yimancang.ui.adapter.ParameterAdapter
import cn.garberio.yimancang.ui.adapter.ProductDetailShopAdapter
import cn.garberio.yimancang.ui.fragment.VideoFragment
import cn.garberio.yimancang.ui.mvpview.GroupProductDetailMvpView
import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.ShowDialogIntegration

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_group_product_detail.*

class GroupProductDetailActivity : BaseActivity(), GroupProductDetailMvpView,
    NestedScrollView.OnScrollChangeListener {
    // Filled by Dagger in onActivityInject; every network request and every result callback on
    // this screen goes through this presenter.
    @Inject
    lateinit var mPresenter: GroupProductDetailPresenter
    // Tracks whether ll_hide is currently shown (1) or hidden (0), so onScrollChange animates only
    // when scrollY crosses the banner height, not on every scroll event.
    var ad: Int = 0
    // WeChat API handle created in initViews; the share dialogs dereference it with !!, so sharing
    // must not happen before initViews has run.
    private var api: IWXAPI? = null
    // Set to false when the detail has no SKUs or no attrs; the buy-alone and buy-group buttons
    // then show a toast instead of opening the SKU dialog.
    private var isSkuRight = true

    private val contentViewId = R.layout.activity_group_product_detail
    override fun getContentViewId(): Int {
        return contentViewId
    }

    lateinit var parameterAdapter: ParameterAdapter

    lateinit var shopProductAdapter: ProductDetailShopAdapter

    lateinit var groupStateAdapter: GroupStateAdapter

    lateinit var groupMemberAdapter: GroupMemberAdapter
    lateinit var groupLessAdapter: GroupLessAdapter


    // Group product id read from the intent extra "groupProductId" (default 0); it is sent with
    // the detail request, the share code and the join dialogs.
    var groupId = 0
    var p = 0
    // Stays 0 until a detail response arrives; onDestroy still records a footprint with whatever
    // value it holds.
    var productId: Long = 0L
    var merchantId = 0
    // Price range text from priceStr, such as "19.90-29.90"; the part before "-" becomes the share
    // price.
    var showPrice = ""
    var showPriceStr = ""

    // Never filled on this screen; the promotion dialog is opened with nulls instead.
    var couponList = mutableListOf<CouponsItem>()
    var guaranteeList = mutableListOf<GuaranteesItem>()
    var logisticsServiceList = mutableListOf<LogisticsServicesItem>()
    var productSkus = arrayListOf<ProductSkusItem>()
    var attrs = arrayListOf<AttrsItem>()

    var imageList = mutableListOf<String>()
    var videoList = arrayListOf<String>()

    var parameterMap = mutableListOf<ParameterMapData>()
    var aliasId = ""
    var day = ""
    // Like the other SKU maps below, keyed by the sorted attrValueId list of one in-stock SKU, so
    // the dialogs can look up a selection by the set of values chosen.
    var discountIdMap = hashMapOf<ArrayList<Int>, Int>()
    var reviewsList = mutableListOf<ProductReviewsItem>()
    var shopProductList = mutableListOf<ProductsData>()

    // One list per attribute, holding that attribute's attrValueIds in response order; for example
    // colours [3,4] and sizes [7,8,9] give [[3,4],[7,8,9]].
    var result = ArrayList<ArrayList<Int>>()
    // Maps a SKU key to its showPrice; only the buy-alone dialog uses this map, while the group
    // dialogs use groupPriceMap (the SKU's price).
    var priceMap = hashMapOf<ArrayList<Int>, Double>()
    var groupPriceMap = hashMapOf<ArrayList<Int>, Double>()
    var imageMap = hashMapOf<ArrayList<Int>, String>()
    var quantityMap = hashMapOf<ArrayList<Int>, Int>()
    var skuIdMap = hashMapOf<ArrayList<Int>, Int>()
    // Sorted keys of the SKUs with stock above 0, in SKU order; a combination missing from this
    // list cannot be bought.
    var add = ArrayList<ArrayList<Int>>()
    // Assigned in getProductDetailSuccess; onClick and getGroupsSuccess read it and would throw if
    // they ran before the first detail response.
    lateinit var productDetail: GroupProductDetailData
    lateinit var shopData: ShopData

    // Layout mode from the intent extra "status": 0 and 1 pick different views and callbacks, and
    // any other value (default -1) shows neither group section.
    var status = -1
    var groupUserJoinList = mutableListOf<GroupUserJoinItem>()
    var buyLimitNum = 1
    var code = ""
    var shareCodeData: ShareCodeData? = null
    // Id from the intent extra of the same name; when above 0, getGroupsSuccess finds the group
    // holding that record and opens its join dialog.
    var groupUserJoinId: Long = -1L
    // Countdown subscription created by interval and disposed by cancel; it holds at most one live
    // timer at a time.
    var mDisposable: Disposable? = null


    // The product cannot be shown, so the server message is displayed and the page closes.
    override fun onOffShelf(err: String) {
        ToastUtil.showShort(err)
        finish()
    }

    // Result of the share-code request started from onClick; caches the code so later share taps
    // skip the request, copies it to the clipboard and shows the WeChat share dialog only if the
    // copy succeeded.
    override fun getShareCodeSuccess(it: ShareCodePostVo) {
        it.data?.str?.let {
            code = it
        }
        if (code.isNotEmpty()) {
            if (ClipboardUtil.CopyClipboard(this@GroupProductDetailActivity, code)) ShowDialogIntegration.showShareWxDialog(
                this@GroupProductDetailActivity,
                code,
                api!!,
                "商品分享码已复制，快去发送给小伙伴吧"
            ) else ToastUtil.showShort("商品分享码获取失败！")

        } else ToastUtil.showShort("商品分享码获取失败！")

    }

    // Opens order confirmation with the discount id returned by the server plus the order JSON,
    // type and flag built by the dialog that made the request.
    override fun joinGroupSuccess(
        it: AddGroupVo,
        confirmOrderData: String,
        type: Int,
        flag: Int
    ) {
        val intent = Intent(this, ConfirmOrderActivity::class.java)
        intent.putExtra("discountId", it.data!!.id)
        intent.putExtra("confirmAd", 0)
        intent.putExtra("confirmOrderData", confirmOrderData)
        intent.putExtra("confirm_order_type", type)
        intent.putExtra("flag", flag)
        startActivity(intent)
    }

    // Same hand-off to ConfirmOrderActivity as joinGroupSuccess, run when a new group is started
    // rather than an existing one joined.
    override fun addGroupSuccess(
        it: AddGroupVo,
        confirmOrderData: String,
        type: Int,
        flag: Int
    ) {
        val intent = Intent(this, ConfirmOrderActivity::class.java)
        intent.putExtra("discountId", it.data!!.id)
        intent.putExtra("confirmAd", 0)
        intent.putExtra("confirmOrderData", confirmOrderData)
        intent.putExtra("confirm_order_type", type)
        intent.putExtra("flag", flag)
        startActivity(intent)
    }

    // Called only from getShopInfoSuccess, after shopData is set; clears and refills
    // groupUserJoinList in place, so an adapter already holding that list sees the new entries.
    fun getGroupsSuccess(it: GroupProductDetailData) {
        groupUserJoinList.clear()
        it.groupUserJoinList?.let { it1 ->
            groupUserJoinList.addAll(it1)
        }
        when (status) {
            0 -> {
                // Shows the number of open groups (group entries, not people), for example 4
                // entries into the groupping_people_num format.
                tv_group_less_size.text = String.format(
                    getString(R.string.groupping_people_num),
                    groupUserJoinList.size
                )
                // Bundles the SKU lookup maps with the detail and shop so each row of the
                // open-group list can open the same selection dialog the buy buttons use.
                val groupLinkData = GroupLinkData(
                    productSkus,
                    productDetail,
                    shopData,
                    attrs,
                    result,
                    add,
                    groupPriceMap,
                    imageMap,
                    quantityMap,
                    skuIdMap,
                    showPrice,
                    discountIdMap
                )
                rv_group_less.layoutManager = StaggeredGridLayoutManager(1, LinearLayout.VERTICAL)
                groupLessAdapter = GroupLessAdapter(
                    groupLinkData,
                    groupUserJoinList,
                    mPresenter,
                    groupId
                )
                rv_group_less.adapter = groupLessAdapter
                groupLessAdapter.notifyDataSetChanged()
                // Used to open a specific group's dialog directly; the default -1 and any value of
                // 0 or below skip the search.
                groupUserJoinId = intent.extras!!.getLong("groupUserJoinId", -1)
                if (groupUserJoinId > 0) {
                    var groupUserJoinItem: GroupUserJoinItem? = null
                    // Scans every group's record list for a record with the wanted
                    // groupUserJoinId; if several match, the last group scanned wins.
                    groupUserJoinList.forEach { item ->
                        item.groupRecordList?.apply {
                            forEach { recordItem ->
                                val targetId: Long? = recordItem.groupUserJoinId
                                if (targetId != null) {
                                    if (targetId == groupUserJoinId) {
                                        groupUserJoinItem = item
                                    }
                                }
                            }
                        }
                    }
                    // The dialog opens only when the matched group has requiredNumber, endTime and
                    // a record list; if any is null nothing is shown.
                    groupUserJoinItem?.let { item ->
                        item.requiredNumber?.let { reqNum ->
                            item.endTime?.let { endTimne ->
                                item.groupRecordList?.let { it1 ->

                                    ShowDialogIntegration.showNormalGroupDialog(
                                        this@GroupProductDetailActivity,
                                        "${reqNum}人",
                                        endTimne, groupLinkData, mPresenter,
                                        this@GroupProductDetailActivity.groupId, item
                                    )
                                }

                            }
                        }

                    }
                }
            }

            1 -> {
                // Status 1 lists members as avatars, seven columns per row; an empty list hides
                // the grid and shows "0人".
                it.groupUserJoinList?.also {
                    if (it.size > 0) {
                        rv_group_member.layoutManager =
                            StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)
                        groupMemberAdapter = GroupMemberAdapter(it)
                        rv_group_member.adapter = groupMemberAdapter
                    }
                    if (it.size == 0) {
                        rv_group_member.visibility = View.GONE
                    }
                    tv_group_num.text = "${it.size}人"
                    // The adapter exists only after a non-empty list has been received, so the
                    // guard avoids touching an uninitialised lateinit.
                    if (::groupMemberAdapter.isInitialized) groupMemberAdapter.notifyDataSetChanged()
                }
                // A null list also hides the grid and shows a count of 0.
                if (it.groupUserJoinList == null) {
                    rv_group_member.visibility = View.GONE
                    tv_group_num.text = "0人"
                }


            }
        }

    }

    // The follow was removed on the server; clears the local flag and restores the unfollowed icon
    // so the next tap follows again.
    override fun cancelConcernSuccess(it: ConcernPostVo) {
        ToastUtil.showShort("取消成功")
        isCollection = false
        iv_concern.setImageResource(R.mipmap.shop_icon_attion)
    }

    // Stores the new collection id returned by the server; cancelConcern needs it to undo the
    // follow.
    override fun concernSuccess(i: Int) {
        ToastUtil.setGravity(Gravity.CENTER,0,0)
        ToastUtil.showCustomShort(R.layout.item_concern_success)
        isCollection = true
        collectionId = i
        iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
    }

    // Main detail handler: fills the banner, share-profit tag, prices, guarantees, SKU maps, stock
    // progress, parameters and description, and starts the shop queries that lead on to
    // getGroupsSuccess.
    override fun getProductDetailSuccess(it: GroupProductDetailVo) {
        // The top bar starts hidden; onScrollChange shows it once the page scrolls past the
        // banner.
        ll_hide.visibility = View.INVISIBLE
        productId = it.data!!.productId!!
        buyLimitNum = it.data!!.buyLimitNum!!
        imageList.clear()
        videoList.clear()
        // Banner images come from bannerUrls; if that is null, the cover image alone is shown in
        // the else branch.
        if (it.data!!.bannerUrls != null) {
            imageList.addAll(it.data!!.bannerUrls!!)
            val fragment = VideoFragment.newInstance(videoList)
            // Video is attached to the banner only when the first video URL contains "http";
            // otherwise the banner holds images only.
            if (!it.data!!.videoUrls.isNullOrEmpty()) {
                if (it.data!!.videoUrls!![0].contains("http")) {
                    videoList.addAll(it.data!!.videoUrls!!)
                    banner.setSupportFragmentManager(supportFragmentManager)
                    banner.setFragment(fragment)
                }
            }
            banner.setImageLoader(GlideUrlImageLoader)
            banner.setBackgroundColor(resources.getColor(R.color.white))
            banner.setImages(imageList)
                .isAutoPlay(false)
                .start()
        } else {
            imageList.add(it.data!!.cover!!)
            val fragment = VideoFragment.newInstance(videoList)
            if (!it.data!!.videoUrls.isNullOrEmpty()) {
                if (it.data!!.videoUrls!![0].contains("http")) {
                    videoList.addAll(it.data!!.videoUrls!!)
                    banner.setSupportFragmentManager(supportFragmentManager)
                    banner.setFragment(fragment)
                }
            }
            banner.setImageLoader(GlideUrlImageLoader)
            banner.setImages(imageList)
                .isAutoPlay(false)
                .start()
        }
        //分享赚
        tv_sort_tab.visibility = View.GONE
        // The share-profit tag is shown only to couriers or to users whose managerStatus is 3 or
        // 4.
        if (GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4) {
            var tempShareProfit = 0.0
            // Finds the smallest non-zero firstCommission. For [5.0, 3.0, 8.0]: 5.0 is taken
            // first, 3.0 replaces it because 5.0 > 3.0, and 8.0 is skipped, so the tag shows 3.0.
            // Null commissions are skipped.
            for (item in it.data!!.productSkus ?: arrayListOf<ProductSkusItem>()) {
                if (tempShareProfit == 0.0) tempShareProfit = item.firstCommission ?: continue
                tempShareProfit =
                    if (item.firstCommission != null && item.firstCommission != 0.0 && tempShareProfit > item.firstCommission!!) {
                        item.firstCommission ?: continue
                    } else continue
            }
            // When every commission is null or 0.0 the value stays 0.0 and the tag remains hidden.
            if (tempShareProfit != 0.0) {
                tv_sort_tab.text = "分享赚" + tempShareProfit + "元"
                tv_sort_tab.visibility = View.VISIBLE
            }
        }
        productDetail = it.data!!
        showPrice = productDetail.priceStr!!
        showPriceStr = productDetail.showPriceStr!!
        // Status 0 shows the show price, a struck-through original price, the name and the sold
        // count; status 1 shows the price and starts the end-time countdown.
        when (status) {
            0 -> {
                tv_discount_price.text = "￥${productDetail.showPriceStr}"
                tv_price_less.text = "￥${productDetail.priceStr}"
                tv_goods_name_less.text = productDetail.name
                tv_already_sold_num.text =
                    String.format(getString(R.string.already_sold_num), productDetail.soldNumber)
            }
            1 -> {
                tv_price.text = "￥${showPrice}"
                tv_product_name.text = it.data!!.name
                val endTime = it.data!!.endTime!!
                interval(endTime)
            }

        }
        //guarantee
        if (it.data!!.platformGuaranteeDtoList!!.isNotEmpty()) {
            guaranteeList.clear()
            guaranteeList.addAll(it.data!!.platformGuaranteeDtoList!!)
            tv_guarantee1.text = guaranteeList[0].title
            tv_guarantee2.text = guaranteeList.getOrNull(1)?.title
        }
        if (it.data!!.logisticsServices!!.isNotEmpty()) {
            logisticsServiceList.clear()
            logisticsServiceList.addAll(it.data!!.logisticsServices!!)
        }
        //规格
        var repertoryTotal = 0
        var joinedTotal = 0
        // The stock totals below are summed only in the branch where both SKUs and attrs exist;
        // otherwise isSkuRight is false and the totals stay 0.
        if (null != it.data!!.productSkus && it.data!!.productSkus!!.isNotEmpty()) {
            if (it.data!!.attrs.isNullOrEmpty()) {
                isSkuRight = false
            } else {
                // Resets the lists and maps that are refilled below before rebuilding them from
                // this response.
                productSkus.clear()
                attrs.clear()
                result.clear()
                priceMap.clear()
                imageMap.clear()
                quantityMap.clear()
                add.clear()
                productSkus.addAll(it.data!!.productSkus!!)
                attrs.addAll(it.data!!.attrs!!)
                for (i in 0 until attrs.size) {
                    val singleList = ArrayList<Int>()
                    for (j in 0 until attrs[i].attrValues!!.size) {
                        singleList.add(attrs[i].attrValues!![j].attrValueId!!)
                    }
                    result.add(singleList)
                }
                for (i in 0 until productSkus.size) {
                    // Only SKUs with stock become selectable keys. Their attrValueIds are
                    // de-duplicated and sorted, so a SKU with attrs [9,3] gets key [3,9], and an
                    // ArrayList key equal by content finds the same entry.
                    if (productSkus[i].stockQuantity!! > 0) {
                        val temp1 = ArrayList<Int>()
                        for (k in 0 until productSkus[i].skuAttrs!!.size) {
                            if (!temp1.contains(productSkus[i].skuAttrs!![k].attrValueId!!)) {
                                temp1.add(productSkus[i].skuAttrs!![k].attrValueId!!)
                            }
                        }
                        temp1.sort()
                        val groupPrice = productSkus[i].price!!
                        groupPriceMap[temp1] = groupPrice
                        val skuShowPrice = productSkus[i].showPrice!!
                        priceMap[temp1] = skuShowPrice
                        imageMap[temp1] = productSkus[i].imgUrl!!
                        quantityMap[temp1] = productSkus[i].stockQuantity!!
                        skuIdMap[temp1] = productSkus[i].id!!
                        discountIdMap[temp1] = productSkus[i].discountId!!
                        add.add(temp1)
                    }
                    // Stock and sold counts are added for every SKU, including SKUs with zero
                    // stock.
                    productSkus[i].stockQuantity?.apply { repertoryTotal += this }
                    productSkus[i].soldNumber?.apply { joinedTotal += this }
                }
            }
        } else {
            isSkuRight = false
        }
        val totalRepertory = repertoryTotal + joinedTotal
        //已拼人数比例
        val percent = (joinedTotal / (totalRepertory.toDouble())) * 100
        progressbar_sold.progress = percent.toInt()
        tv_already_join_num.text = percent.toInt().toString() + "%"
        tv_left_time.text = String.format("限量%d件", totalRepertory)
        //店铺
        merchantId = it.data!!.merchantId!!
        // Both queries are keyed by merchantId; the shop info reply brings productDetail back to
        // getShopInfoSuccess, which then builds the group section.
        mPresenter.queryShopProductList(merchantId)
        mPresenter.getShopInfo(merchantId, productDetail)
        //规格参数
        val gsonParmter = Gson().fromJson<MutableList<ParameterMapData>>(
            it.data!!.paramterMap,
            ParameterMapListTypeToken().type
        )
        parameterMap.clear()
        gsonParmter?.let { parameterMap.addAll(it) }
        parameterAdapter.notifyDataSetChanged()

        // Any link tapped in the description is handed to an external ACTION_VIEW intent, and
        // returning true stops the WebView from loading it itself.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.let {
                    val where = it.url.toString()
                    if (where.isNotEmpty()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(where)
                        startActivity(intent)
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)

            }
        }
        webView.isHorizontalScrollBarEnabled = false//水平不显示小方块
        webView.settings.javaScriptEnabled = true; // 设置支持javascript脚本
        webView.settings.domStorageEnabled = true;
        webView.settings.setAppCacheEnabled(false)
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true // 允许访问文件
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE; // 设置 缓存模式
        webView.setInitialScale(25)
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.loadWithOverviewMode = true   //web页面宽度自适应
        webView.settings.useWideViewPort = true        //web页面宽度自适应
        webView.settings.builtInZoomControls = false   //设置是否出现缩放工具
        webView.settings.defaultTextEncodingName = "utf-8";
        // The description is HTML loaded with a null base URL, so relative links in it have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, it.data!!.desc, "text/html", "utf-8", null)
        // Sets the follow icon from the server state so the later follow tap chooses between
        // follow and unfollow correctly.
        isCollection = it.data!!.collection!!
        collectionId = it.data!!.collectionId
        if (!isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion)
        } else if (isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
        }
        // Share payload built from the text before the first "-" of each price range, such as
        // 19.90 from "19.90-29.90"; a part that is not a number makes toBigDecimal throw
        // NumberFormatException.
        shareCodeData = ShareCodeData(
            groupId.toString(), it.data!!.name!!, it.data!!.cover!!, 0,
            showPrice.split("-")[0].toBigDecimal(), showPriceStr.split("-")[0].toBigDecimal()
        )
    }

    // Must assign shopData before calling getGroupsSuccess, because GroupLinkData reads the
    // lateinit shopData.
    override fun getShopInfoSuccess(it: ShopVo, data: GroupProductDetailData) {
        tv_shop_name.text = it.data!!.name
        shopData = it.data!!
        getGroupsSuccess(data)
    }

    // Refills the list the shop adapter already holds and shows how many products came back.
    override fun queryShopProductSuccess(it: ProductsRecommendVo) {
        shopProductList.clear()
        shopProductList.addAll(it.data!!)
        tv_look_all_num.text = shopProductList.size.toString()
        shopProductAdapter.notifyDataSetChanged()
    }

    // Shows the count of reviews received, capped as "99+" above 99, plus the first review's
    // avatar, name and text; an empty list hides the review block and shows 0.
    override fun getProductReviewsSuccess(it: ProductsReviewsVo) {
        reviewsList.clear()
        if (it.data!!.productReviews!!.size > 0) {
            reviewsList.addAll(it.data!!.productReviews!!)
            if (reviewsList.size > 99) {
                tv_evaluate_num.text =
                    String.format(getString(R.string.evaluate_num), "99+")
            } else
                tv_evaluate_num.text =
                    String.format(getString(R.string.evaluate_num), reviewsList.size.toString())
            Glide.with(this)
                .load(reviewsList[0].uavater)
                .placeholder(R.mipmap.user_head)
                .into(iv_evaluate)
            tv_evaluate_name.text = reviewsList[0].uname
            tv_evaluate_context.text = reviewsList[0].des
        } else {
            rl_evaluate_content.visibility = View.GONE
            tv_no_evaluate.visibility = View.VISIBLE
            tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), "0")
        }

    }

    // Reads the intent extras, shows the views for the current status and wires the click handlers
    // and adapters; it runs before resumeViews triggers any callback that uses these adapters.
    override fun initViews() {
        api =
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        ofLoadingArea(ll_content as View)
        status = intent.extras!!.getInt("status", -1)
        // A missing "productAliasId" extra becomes the text "null" through toString, and that text
        // is then sent in requests.
        aliasId = intent.extras!!.getString("productAliasId").toString()
        groupId = intent.extras!!.getInt("groupProductId", 0)
        // Sets the strike-through flag by plain assignment, replacing any other paint flags on
        // this text.
        tv_price_less.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        when (status) {
            0 -> {
                group_detail_less1.visibility = View.VISIBLE
                group_detail_less2.visibility = View.VISIBLE
                ll_btn_group_less.visibility = View.VISIBLE
            }
            1 -> {
                group_detail_hundred.visibility = View.VISIBLE
                tv_btn_join_hundred_group.visibility = View.VISIBLE
            }
        }

        iv_back.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_back2.setOnClickListener(this)
        iv_share2.setOnClickListener(this)
        rl_promotion.setOnClickListener(this)
        rl_guarantee.setOnClickListener(this)
        rl_delivery.setOnClickListener(this)
        ll_concern.setOnClickListener(this)
        ll_service.setOnClickListener(this)
        iv_enter_message.setOnClickListener(this)
        tv_title_cart.setOnClickListener(this)
        tv_title_cart2.setOnClickListener(this)
        ll_shop.setOnClickListener(this)
        iv_enter_shop.setOnClickListener(this)
        rl_look_all.setOnClickListener(this)
        ll_evaluate.setOnClickListener(this)
        tv_btn_join_hundred_group.setOnClickListener(this)
        tv_btn_buy_alone.setOnClickListener(this)
        tv_btn_buy_group.setOnClickListener(this)
        //店铺推荐
        rv_shop_product.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // The adapter keeps a reference to shopProductList, which queryShopProductSuccess clears
        // and refills before notifying it.
        shopProductAdapter = ProductDetailShopAdapter(shopProductList, 0)
        rv_shop_product.adapter = shopProductAdapter
        //规格参数
        rv_paramter.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        parameterAdapter = ParameterAdapter(parameterMap)
        rv_paramter.adapter = parameterAdapter
        // The activity is its own scroll listener, so onScrollChange can toggle the top bar as the
        // banner scrolls out of view.
        scrollView.setOnScrollChangeListener(this)
    }

    // Runs on each resume, so returning to the page reloads the detail and the newest review and
    // rebuilds everything that depends on them.
    override fun resumeViews() {
        mPresenter.getGroupDetail(aliasId, groupId)
        mPresenter.getNewestProductReview(aliasId)
    }

    // Dispatches all taps registered in initViews; both title bars have their own back, share and
    // cart views that lead to the same actions.
    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                // Resets the shared page position before leaving.
                GenApp.position = 0
            }
            iv_share -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(this, v, PhoneLoginActivity::class.java)
                    return
                }
                // The first share requests a code, and getShareCodeSuccess shows the dialog; later
                // taps reuse the cached code. With no detail loaded yet (shareCodeData null), the
                // failure toast is shown.
                if (code.isEmpty() && shareCodeData != null)
                    mPresenter.getShareCode(shareCodeData!!)
                else {
                    if (code.isNotEmpty()) {
                        if (ClipboardUtil.CopyClipboard(this@GroupProductDetailActivity, code)) ShowDialogIntegration.showShareWxDialog(
                            this@GroupProductDetailActivity,
                            code,
                            api!!,
                            "商品分享码已复制，快去发送给小伙伴吧"
                        )
                        else ToastUtil.showShort("商品分享码获取失败！")

                    } else ToastUtil.showShort("商品分享码获取失败！")
                }
            }
            iv_back2 -> {
                finish()
                GenApp.position = 0
            }
            iv_share2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(this, v, PhoneLoginActivity::class.java)
                    return
                }
                if (code.isEmpty() && shareCodeData != null)
                    mPresenter.getShareCode(shareCodeData!!)
                else {
                    if (code.isNotEmpty()) {
                        if (ClipboardUtil.CopyClipboard(this@GroupProductDetailActivity, code)) ShowDialogIntegration.showShareWxDialog(
                            this@GroupProductDetailActivity,
                            code,
                            api!!,
                            "商品分享码已复制，快去发送给小伙伴吧"
                        )
                        else ToastUtil.showShort("商品分享码获取失败！")
                    } else ToastUtil.showShort("商品分享码获取失败！")
                }
            }
            // Opens the promotion dialog without coupon data; couponList is never passed here.
            rl_promotion -> ShowDialogIntegration.showPromotionDialog(
                this,
                null,
                null,
                null,
                1
            )
            rl_guarantee -> ShowDialogIntegration.showGuaranteeDialog(this, guaranteeList)
            rl_delivery -> ShowDialogIntegration.showDeliveryDialog(this, logisticsServiceList)
            // Follows when isCollection is false; otherwise unfollows with the stored
            // collectionId, and does nothing if that id is null.
            ll_concern -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@GroupProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                }
                if (!isCollection) mPresenter.concernProduct(productId)
                else collectionId?.apply { mPresenter.cancelConcern(productId, this) }
            }
            ll_service -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@GroupProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    val bundle = Bundle()
                    // Sends -1 as the merchant id to the chat screen.
                    bundle.putInt("merchant_Id", -1)
                    startActivity(
                        this,
                        iv_enter_message,
                        ChatActivity::class.java,
                        bundle
                    )
                }
            }
            iv_enter_message -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@GroupProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("merchant_Id", -1)
                    startActivity(
                        this,
                        iv_enter_message,
                        ChatActivity::class.java,
                        bundle
                    )
                }
            }
            tv_title_cart -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@GroupProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    // Posts PageEvent(3) on the shared bus before opening MainActivity, then
                    // closes this page.
                    GenApp.bus.post(PageEvent(3))
                    startActivity(Intent(this@GroupProductDetailActivity, MainActivity::class.java))
                    finish()
                }
            }
            tv_title_cart2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@GroupProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    GenApp.bus.post(PageEvent(3))
                    startActivity(Intent(this@GroupProductDetailActivity, MainActivity::class.java))
                    finish()
                }
            }
            // Opens the shop at tab position 0; "look all" opens position 1 of the same shop.
            ll_shop, iv_enter_shop -> {
                val intent = Intent(this@GroupProductDetailActivity, ShopActivity::class.java)

                intent.putExtra("pagePosition", 0)
                intent.putExtra("position", 0)
                intent.putExtra("merchantId", merchantId)

                startActivity(intent)
            }
            rl_look_all -> {
                val intent = Intent(this@GroupProductDetailActivity, ShopActivity::class.java)
                intent.putExtra("pagePosition", 0)
                intent.putExtra("position", 1)
                intent.putExtra("merchantId", merchantId)
                startActivity(intent)
            }
            ll_evaluate -> {
                startActivity(Intent(this@GroupProductDetailActivity, EvaluateDetailActivity::class.java).putExtra("aliasId", aliasId))
            }
            // Opens the join-group dialog with group prices and codes 3,3, passing buyLimitNum and
            // groupId; unlike the other buy buttons it checks neither login nor isSkuRight.
            tv_btn_join_hundred_group -> {
                ShowDialogIntegration.showJoinGroupDialog(
                    this@GroupProductDetailActivity,
                    productSkus,
                    productDetail,
                    shopData,
                    attrs,
                    result,
                    add,
                    groupPriceMap,
                    imageMap,
                    quantityMap,
                    skuIdMap,
                    showPrice,
                    discountIdMap,
                    3,
                    3,
                    mPresenter,
                    groupId,
                    buyLimitNum = buyLimitNum
                )
            }
            // Single purchase uses priceMap (each SKU's showPrice) and codes 0,0, and passes no
            // presenter or group id.
            tv_btn_buy_alone -> {
                if (!isSkuRight) {
                    ToastUtil.showShort("该商品SKU不存在")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(this, v, PhoneLoginActivity::class.java)
                    return
                }
                ShowDialogIntegration.showJoinGroupDialog(
                    this@GroupProductDetailActivity,
                    productSkus,
                    productDetail,
                    shopData,
                    attrs,
                    result,
                    add,
                    priceMap,
                    imageMap,
                    quantityMap,
                    skuIdMap,
                    showPrice,
                    discountIdMap,
                    0,
                    0
                )
            }
            // Starts a group with group prices and codes 3,2; the presenter reports back through
            // addGroupSuccess or joinGroupSuccess.
            tv_btn_buy_group -> {
                if (!isSkuRight) {
                    ToastUtil.showShort("该商品SKU不存在")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(this, v, PhoneLoginActivity::class.java)
                    return
                }
                ShowDialogIntegration.showJoinGroupDialog(
                    this@GroupProductDetailActivity,
                    productSkus,
                    productDetail,
                    shopData,
                    attrs,
                    result,
                    add,
                    groupPriceMap,
                    imageMap,
                    quantityMap,
                    skuIdMap,
                    showPrice,
                    discountIdMap,
                    3,
                    2,
                    mPresenter,
                    groupId,
                    buyLimitNum = buyLimitNum
                )
            }
        }
    }

    // Injects the presenter and attaches this view; this has to happen before initViews or
    // resumeViews reach mPresenter.
    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    // Follow state of the product, set from the detail and from the follow callbacks; onDestroy
    // also sends it with the footprint.
    var isCollection: Boolean = false
    var collectionId: Int? = null


    // Stops the countdown so it cannot touch views after destruction, then records a footprint for
    // the product.
    override fun onDestroy() {
        super.onDestroy()
        cancel()
        mPresenter.insertFootPrint(
            productId,
            isCollection
        )
    }

    // Starts a countdown to offerEndTime (epoch millis). A value of 0 only stops any running
    // timer, and any earlier timer is always disposed before a new one starts.
    @SuppressLint("CheckResult")
    fun interval(offerEndTime: Long) {
        if (offerEndTime == 0L) {
            cancel() // 取消定时器
            return
        }
        cancel()
        mDisposable =
            Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // When the end time passes, the page closes with a toast; the current tick
                    // still goes on to format the time.
                    if (offerEndTime - System.currentTimeMillis() <= 0) {
                        cancel()//取消定时器
                        finish()
                        ToastUtil.showShort("该团已经结束")
                    }
                    // Splits the formatted text at "时", "分" and "秒". For "50时07分3秒": 50 hours
                    // gives day "2" and hour "2", minute "07", second "3", which getTime pads to
                    // "03".
                    val tempTime = DateFormatter.getHourStringByTime(offerEndTime)
                    val dayTemp: Int = tempTime.split("时")[0].toInt()
                    val day = (dayTemp / 24).toString()
                    val hour = (dayTemp % 24).toString()
                    val minute: String = tempTime.split("时")[1].split("分")[0]
                    val second: String = tempTime.split("分")[1].split("秒")[0]
                    tv_day_detail.text = getTime(day)
                    tv_hour_detail.text = getTime(hour)
                    tv_min_detail.text = getTime(minute)
                    tv_sec_detail.text = getTime(second)

                }, {
                    // On a stream error, the same countdown is restarted; interval disposes the
                    // failed subscription first.
                    interval(offerEndTime)
                })
    }

    // Pads a single digit to two characters and maps an empty string to "00"; longer strings are
    // returned unchanged.
    private fun getTime(temp: String): String {
        return when {
            temp.isEmpty() -> "00"
            temp.length == 1 -> "0$temp"
            else -> temp
        }
    }

    // Safe to call repeatedly or before any timer exists: it returns early when nothing is stored
    // and disposes only a live subscription.
    fun cancel() {
        if (mDisposable == null) {
            return
        }
        if (!mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
            Log.e("mDisposable", "---定时器取消---")
        }
    }


    // Shows the top bar with a 500 ms fade once scrollY reaches the banner height and hides it
    // below that; with a 600 px banner, scrolling to 650 shows it once, 700 does nothing, and 500
    // hides it.
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int

    ) {

        val showAnimation = AlphaAnimation(0f, 1f)
        val goneAnimation = AlphaAnimation(1f, 0f)

        showAnimation.duration = 500
        goneAnimation.duration = 500


        if (scrollY >= banner.height && ad == 0) {
            ad = 1

            ll_hide.startAnimation(showAnimation)
            ll_hide.visibility = View.VISIBLE
            // The status bar is set transparent with light mode on both transitions, the same as
            // in initStatusBar.
            StatusBarViewUtil.setStatusTransparent(this)
            StatusBarUtil.setLightMode(this)
        } else if (scrollY < banner.height && ad == 1) {
            ad = 0
            ll_hide.startAnimation(goneAnimation)
            ll_hide.visibility = View.INVISIBLE
            StatusBarViewUtil.setStatusTransparent(this)
            StatusBarUtil.setLightMode(this)
        }
    }

    override fun initStatusBar() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
    }
}
