/*
 * Shows a flash-sale product detail page and lets the user share, follow, contact support, open
 * the shop or start a purchase. initViews reads the alias id and flash-sale id from the intent,
 * wires every clickable view to onClick and binds two adapters to lists held here. resumeViews
 * asks the presenter for the detail and the newest reviews, and the presenter answers through the
 * success callbacks. getProductDetailSuccess fills the banner, progress, countdown, SKU lookup
 * maps and web description, then requests shop products and shop info. The buy button passes the
 * SKU maps, shopData and productDetail to a dialog, so it relies on those callbacks having run
 * first, while onDestroy stops the countdown and records a footprint.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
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
import cn.garberio.yimancang.pojo.AttrsItem
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.CouponsItem
import cn.garberio.yimancang.pojo.GuaranteesItem
import cn.garberio.yimancang.pojo.LogisticsServicesItem
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductDetailVo
import cn.garberio.yimancang.pojo.ProductReviewsItem
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.pojo.ShopVo
import cn.garberio.yimancang.ui.adapter.ParameterAdapter
import cn.garberio.yimancang.ui.adapter.ProductDetailShopAdapter
import cn.garberio.yimancang.ui.fragment.VideoFragment
import cn.garberio.yimancang.ui.mvpview.SnapProductDetailMvpView
import cn.garberio.yimancang.ui.presenter.SnapProductDetailPresenter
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
import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_snap_product_detail.*

class SnapProductDetailActivity : BaseActivity(), SnapProductDetailMvpView, NestedScrollView.OnScrollChangeListener {
    // Layout for this screen; the synthetic view properties used throughout come from its ids.
    override fun getContentViewId(): Int = R.layout.activity_snap_product_detail

    // Runs the one-time setup; the extras are dereferenced with !!, so starting this screen
    // without extras throws, and a missing flash-sale id reads as 0.
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this@SnapProductDetailActivity)
        StatusBarUtil.setLightMode(this@SnapProductDetailActivity)
        ofLoadingArea(ll_content)
        api = WXAPIFactory.createWXAPI(this@SnapProductDetailActivity, "YOUR_WECHAT_APP_ID")
        aliasId = intent.extras!!.getString("productAliasId").toString()
        flashSaleProductId = intent.extras!!.getInt("flashSaleProductId")
        // All listeners point at this activity, and onClick tells the views apart by identity.
        iv_back.setOnClickListener(this@SnapProductDetailActivity)
        iv_share.setOnClickListener(this@SnapProductDetailActivity)
        iv_back2.setOnClickListener(this@SnapProductDetailActivity)
        iv_share2.setOnClickListener(this@SnapProductDetailActivity)
        rl_promotion.setOnClickListener(this@SnapProductDetailActivity)
        rl_guarantee.setOnClickListener(this@SnapProductDetailActivity)
        rl_delivery.setOnClickListener(this@SnapProductDetailActivity)
        ll_concern.setOnClickListener(this@SnapProductDetailActivity)
        ll_service.setOnClickListener(this@SnapProductDetailActivity)
        tv_title_cart.setOnClickListener(this@SnapProductDetailActivity)
        tv_title_cart2.setOnClickListener(this@SnapProductDetailActivity)
        ll_shop.setOnClickListener(this@SnapProductDetailActivity)
        iv_enter_shop.setOnClickListener(this@SnapProductDetailActivity)
        rl_look_all.setOnClickListener(this@SnapProductDetailActivity)
        ll_evaluate.setOnClickListener(this@SnapProductDetailActivity)
        tv_btn_rob.setOnClickListener(this@SnapProductDetailActivity)
        iv_enter_message.setOnClickListener(this@SnapProductDetailActivity)
        // A single-row horizontal grid; the adapter keeps a reference to shopProductList, so later
        // refreshes mutate that list in place and then notify.
        rv_shop_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        shopProductAdapter = ProductDetailShopAdapter(shopProductList, 0)
        rv_shop_product.adapter = shopProductAdapter
        rv_paramter.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // parameterMap must be changed in place rather than reassigned, because the adapter holds
        // this same list instance.
        parameterAdapter = ParameterAdapter(parameterMap)
        rv_paramter.adapter = parameterAdapter
        scrollView.setOnScrollChangeListener(this@SnapProductDetailActivity)
    }

    // Every call re-requests the detail and the reviews, which is why the matching callbacks clear
    // their lists before adding to them.
    override fun resumeViews() {
        mPresenter.getSnapDetail(aliasId, flashSaleProductId)
        mPresenter.getNewestProductReview(aliasId)
    }

    // Injection has to come first, because mPresenter is a lateinit field that attachView
    // dereferences.
    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this@SnapProductDetailActivity)
        mPresenter.attachView(this@SnapProductDetailActivity)
    }

    // Goes false when the detail has no SKUs or no attributes; the buy button then refuses to open
    // the purchase dialog.
    private var isSkuRight = true
    var showPrice = ""
    var day: String = ""
    // 0 while the compact header ll_hide is hidden and 1 while it is shown, so the fade runs only
    // when the scroll crosses the banner height.
    var ad: Int = 0
    private var api: IWXAPI? = null
    // Holds the countdown subscription so that cancel can stop it.
    var mDisposable: Disposable? = null

    @Inject
    lateinit var mPresenter: SnapProductDetailPresenter
    lateinit var shopProductAdapter: ProductDetailShopAdapter
    lateinit var parameterAdapter: ParameterAdapter

    // Sold percentage of the flash-sale stock, shown on the progress bar and its label.
    var p: Int = 0
    var merchantId: Int = 0
    // Like the maps below, this is keyed by a sorted list of attribute value ids; ArrayList
    // equality is by content, so any list holding the same ids in the same order finds the entry.
    var discountIdMap: HashMap<ArrayList<Int>, Int> = HashMap()
    var reviewsList: MutableList<ProductReviewsItem> = ArrayList()
    var shopProductList: MutableList<ProductsData> = ArrayList()
    var couponList: MutableList<CouponsItem> = ArrayList()
    var guaranteeList: MutableList<GuaranteesItem> = ArrayList()
    var logisticsServiceList: MutableList<LogisticsServicesItem> = ArrayList()
    var productSkus: ArrayList<ProductSkusItem> = ArrayList()
    var attrs: ArrayList<AttrsItem> = ArrayList()
    var imageList: MutableList<String> = ArrayList()
    var videoList: ArrayList<String> = ArrayList()
    var parameterMap: MutableList<ParameterMapData> = ArrayList()
    var aliasId: String = ""
    var flashSaleProductId: Int = 0
    // One inner list per attribute, holding that attribute's value ids in order.
    var result: ArrayList<ArrayList<Int>> = java.util.ArrayList()//全部SKU组合
    var priceMap: HashMap<ArrayList<Int>, Double> = HashMap()//价格
    var imageMap: HashMap<ArrayList<Int>, String> = HashMap()//图片
    var quantityMap: HashMap<ArrayList<Int>, Int> = HashMap()//库存
    var skuIdMap: HashMap<ArrayList<Int>, Int> = HashMap()//SKUid
    // One sorted id list per in-stock SKU; these are the combinations the buy dialog can offer.
    var add: ArrayList<ArrayList<Int>> = java.util.ArrayList()
    lateinit var productDetail: ProductDetailData
    var isCollection: Boolean = false
    // Null until the product is followed; unfollowing only happens while it is set.
    var collectionId: Int? = null
    lateinit var shopData: ShopData
    var productId: Long = 0
    // Cached share code; empty means it has not been fetched yet.
    var code: String = ""
    // Purchase limit passed to the buy dialog; stays 1 unless the detail supplies one.
    var buyLimitNum = 1


    // Main detail callback; it hides the compact header so the page starts in its banner state,
    // then fills every section from the response.
    override fun getProductDetailSuccess(it: ProductDetailVo) {
        ll_hide.visibility = View.INVISIBLE
        val respData = it.data!!
        productId = respData.productId!!
        imageList.clear()
        videoList.clear()
        // Banner images come from bannerUrls when present, otherwise from the cover alone; both
        // branches set up the banner the same way.
        if (respData.bannerUrls != null) {
            imageList.addAll(respData.bannerUrls!!)
            //添加视频播放页
            val videoFragment = VideoFragment.newInstance(videoList)
            // A video page is added only when the first video URL contains http; otherwise the
            // banner shows images only.
            if (respData.videoUrls != null && respData.videoUrls!!.isNotEmpty() && respData.videoUrls!![0].contains("http")) {
                videoList.addAll(respData.videoUrls!!)
                banner.setSupportFragmentManager(supportFragmentManager)
                banner.setFragment(videoFragment)
            }
            banner.setImageLoader(GlideUrlImageLoader)
            banner.setImages(imageList)
            banner.isAutoPlay(false)
            banner.start()
        } else {
            imageList.add(respData.cover!!)
            //添加视频播放页
            val videoFragment = VideoFragment.newInstance(videoList)
            if (respData.videoUrls != null && respData.videoUrls!!.isNotEmpty() && respData.videoUrls!![0].contains("http")) {
                videoList.addAll(respData.videoUrls!!)
                banner.setSupportFragmentManager(supportFragmentManager)
                banner.setFragment(videoFragment)
            }
            banner.setImageLoader(GlideUrlImageLoader)
            banner.setImages(imageList)
            banner.isAutoPlay(false)
            banner.start()
        }
        productDetail = respData
        if (respData.buyLimitNum != null) buyLimitNum = respData.buyLimitNum!!
        tv_price.text = "￥" + respData.priceStr
        tv_product_name.text = respData.name
        // Truncates toward zero, for example 30 sold of 120 gives 30.0 / 120 * 100 = 25, and 2 of
        // 3 gives 66; if either count is null, p keeps its previous value.
        if (respData.flashSaleStockSoldNum != null && respData.flashSaleFullStockNum != null) {
            p =
                (respData.flashSaleStockSoldNum!!.toDouble() / respData.flashSaleFullStockNum!! * 100).toInt()
        }
        progressbar.progress = p
        tv_progress.text = "$p%"
        tv_already_rob_num.text = String.format(getString(R.string.already_rob_value), respData.flashSaleStockSoldNum)
        // Status 0 makes the button buyable, 1 marks it sold out and 2 marks it not yet started;
        // any other value leaves the button as it was.
        when (respData.status) {
            0 -> {
                tv_btn_rob.isClickable = true
                tv_btn_rob.setBackgroundResource(R.mipmap.btn_rob)
                tv_btn_rob.text = "立即抢购"
            }
            1 -> {
                tv_btn_rob.isClickable = false
                tv_btn_rob.setBackgroundResource(R.drawable.gray_99_22dp_rectangle)
                tv_btn_rob.text = "已卖完"
            }
            2 -> {
                tv_btn_rob.isClickable = false
                tv_btn_rob.setBackgroundResource(R.drawable.orange_0c_22dp_rectangle)
                tv_btn_rob.text = "即将开始"
            }
        }
        // The sold-out badge shows when the remaining flash-sale stock is at or below min;
        // flashSaleStockNum is only dereferenced when min is non-null.
        if (respData.min != null && respData.flashSaleStockNum!! <= respData.min!!) {
            tv_sold_out.visibility = View.VISIBLE
        } else {
            tv_sold_out.visibility = View.INVISIBLE
        }
        // Starts the countdown to the sale end; an end time of 0 only stops a running one.
        interval(respData.endTime!!)
        if (respData.platformGuaranteeDtoList != null && respData.platformGuaranteeDtoList!!.isNotEmpty()) {
            guaranteeList.clear()
            guaranteeList.addAll(respData.platformGuaranteeDtoList!!)
            // Only the first two guarantees get on-page slots; the full list still reaches the
            // guarantee dialog.
            guaranteeList.forEachIndexed { index, guaranteesItem ->
                when (index) {
                    0 -> {
                        img_guarantee1.visibility = View.VISIBLE
                        tv_guarantee1.text = guaranteesItem.title
                    }
                    1 -> {
                        img_guarantee2.visibility = View.VISIBLE
                        tv_guarantee2.text = guaranteesItem.title
                    }
                }
            }
        } else {
            tv_guarantee1.text = "暂无保障服务"
        }
        if (respData.logisticsServices != null && respData.logisticsServices!!.isNotEmpty()) {
            logisticsServiceList.clear()
            logisticsServiceList.addAll(respData.logisticsServices!!)
            // Joins the titles with the enumeration comma, so titles A, B and C become A、B、C.
            val builder = StringBuilder()
            logisticsServiceList.forEachIndexed { index, logisticsServicesItem ->
                if (index == 0) {
                    builder.append(logisticsServicesItem.title.toString())
                } else {
                    builder.append("、" + logisticsServicesItem.title)
                }
            }
            txt_delivery_tip.text = builder.toString()
        } else {
            txt_delivery_tip.text = "暂无配送服务"
        }
        // Builds the lookup tables for the buy dialog. Example: colour values [11, 12] and size
        // values [21, 22] give result [[11, 12], [21, 22]]; a SKU with attrs 22 and 11 and stock 5
        // gives key [11, 22], which maps to its price, image, stock, SKU id and discount id.
        if (respData.productSkus != null && respData.productSkus!!.isNotEmpty() && respData.attrs != null &&
            respData.attrs!!.isNotEmpty()
        ) {
            //清除初始化属性，避免废数据影响展示和交互
            productSkus.clear()
            attrs.clear()
            result.clear()
            priceMap.clear()
            imageMap.clear()
            quantityMap.clear()
            add.clear()
            productSkus.addAll(respData.productSkus!!)//全部SKU列表
            attrs.addAll(respData.attrs!!)   //全部属性
            for (i in attrs.indices) {//总共几个属性
                val s = ArrayList<Int>()
                for (k in 0 until attrs[i].attrValues!!.size) {
                    s.add(attrs[i].attrValues!![k].attrValueId!!)
                }
                result.add(s)//拿到全部属性列表
            }
            // SKUs with zero or negative stock are skipped, so their combinations appear in none
            // of the maps and not in add.
            for (j in productSkus.indices) {
                val countQuantity = productSkus[j].stockQuantity!!
                if (countQuantity > 0) {
                    val a = ArrayList<Int>()//具体SKU所含有的属性（具体到某一个颜色 某一个大小等等）
                    // A value id repeated within one SKU's attrs is kept once.
                    for (l in productSkus[j].skuAttrs!!.indices) {
                        if (!a.contains(productSkus[j].skuAttrs!![l].attrValueId!!)) {
                            a.add(productSkus[j].skuAttrs!![l].attrValueId!!)//拿到具体某一个SKU所含有的属性（具体到某一个颜色 某一个大小等等）
                        }
                    }
                    // Sorting makes the key independent of the order of skuAttrs, so a selection
                    // can be looked up after sorting its own ids the same way; a key must not be
                    // changed once stored, or its hash no longer matches.
                    a.sort()
                    priceMap[a] = productSkus[j].price!!.toDouble()//属性与价格的关系
                    imageMap[a] = productSkus[j].imgUrl!!//属性与图片的关系
                    quantityMap[a] = countQuantity//属性与库存的关系
                    skuIdMap[a] = productSkus[j].id!!//属性与SKUid的关系
                    discountIdMap[a] = productSkus[j].discountId!!//属性与折扣id的关系
                    add.add(a)//拿到具体的SKU所含有的属性列表
                }
            }
        } else {
            isSkuRight = false
        }
        // The merchant id drives two follow-up requests; the shop info callback supplies shopData,
        // which the buy dialog needs.
        merchantId = respData.merchantId!!
        mPresenter.queryShopProductList(merchantId)
        mPresenter.getShopInfo(respData.merchantId)
        parameterMap.clear()
        // paramterMap arrives as a JSON string; a null parse result leaves the parameter list
        // empty.
        val parameterMapList: MutableList<ParameterMapData>? = Gson().fromJson(respData.paramterMap, ParameterMapListTypeToken().type)
        parameterMapList?.let { parameterMap.addAll(it) }
        parameterAdapter.notifyDataSetChanged()
        // Any non-empty link tapped inside the description is handed to an external ACTION_VIEW
        // handler, and returning true keeps the WebView from navigating itself.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    val url = request.url.toString()
                    if (url.isNotEmpty()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.isHorizontalScrollBarEnabled = false //水平不显示小方块
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true; //缓存
        webView.settings.setAppCacheEnabled(false); //不缓存
        webView.settings.useWideViewPort = true;
        webView.settings.allowFileAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Starts at 25 percent zoom, which together with the wide viewport and overview mode fits
        // wide description pages to the screen.
        webView.setInitialScale(25)
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true//调整到适合webview的大小
        webView.settings.setBuiltInZoomControls(false)//关闭内置缩放控件
        webView.settings.defaultTextEncodingName = "utf-8"
        // The description is raw HTML loaded with no base URL.
        webView.loadDataWithBaseURL(null, respData.desc, "text/html", "utf-8", null)
        isCollection = respData.collection!!
        collectionId = respData.collectionId
        // The follow icon mirrors the collection flag from the server.
        if (!isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion)
        } else if (isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
        }
        // Data for the lazy share-code request; both prices take the lower end of a range string,
        // so 19.9-29.9 gives 19.9.
        shareCodeData = ShareCodeData(
            flashSaleProductId.toString(),
            respData.name!!, respData.cover!!, 2,
            BigDecimal(respData.priceStr!!.split("-")[0]),
            BigDecimal(respData.showPriceStr!!.split("-")[0])
        )

    }

    // The count label shows 99+ when more than 99 reviews come back; only the first review is
    // displayed, and an empty result swaps in the no-review view.
    override fun getProductReviewsSuccess(it: ProductsReviewsVo) {
        reviewsList.clear()
        if (it.data!!.productReviews!!.size > 0) {
            reviewsList.addAll(it.data!!.productReviews!!)
            if (reviewsList.size > 99) {
                tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), "99+")
            } else {
                tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), reviewsList.size.toString())
            }
            Glide.with(this@SnapProductDetailActivity).load(reviewsList[0].uavater).
                    placeholder(R.mipmap.user_head).into(iv_evaluate)
            tv_evaluate_name.text = reviewsList[0].uname
            tv_evaluate_context.text = reviewsList[0].des
        } else {
            rl_evaluate_content.visibility = View.GONE
            tv_no_evaluate.visibility = View.VISIBLE
            tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), "0")
        }
    }

    //查询店铺商品
    override fun queryShopProductSuccess(it: ProductsRecommendVo) {
        // The counter shows how many products the shop query returned.
        shopProductList.clear()
        shopProductList.addAll(it.data!!)
        tv_look_all_num.text = shopProductList.size.toString()//商品总数量
        shopProductAdapter.notifyDataSetChanged()
    }

    // Sets shopData, which the buy dialog reads; the buy button therefore relies on this callback
    // having run.
    override fun getShopInfoSuccess(it: ShopVo) {
        tv_shop_name.text = it.data!!.name
        shopData = it.data!!
    }

    // Caches the fetched code so later share taps reuse it without another request, copies it to
    // the clipboard and opens the WeChat share dialog; a missing code or a failed copy shows a
    // failure toast.
    override fun getShareCodeSuccess(it: ShareCodePostVo) {
        if (it.data != null && it.data!!.str != null) {
            code = it.data!!.str!!
        }
        if (code.isNotEmpty() && ClipboardUtil.CopyClipboard(this@SnapProductDetailActivity, code)) {
            ShowDialogIntegration.showShareWxDialog(this@SnapProductDetailActivity, code, api!!, "商品分享码已复制，快去发送给小伙伴吧")
        } else {
            ToastUtil.showShort("商品分享码获取失败！")
        }
    }

    // Stops the countdown and records a footprint with the current productId, which is still 0 if
    // the detail never arrived, and the collection state.
    override fun onDestroy() {
        super.onDestroy()
        cancel()
        mPresenter.insertFootPrint(productId, isCollection)
    }

    // With a banner height of 600, scrolling to 650 while ad is 0 fades the compact header in over
    // 500 ms; further scrolling to 700 does nothing, and returning to 500 fades it out.
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val showAlpha = AlphaAnimation(0.0f, 1.0f)
        val hiddenAlpha = AlphaAnimation(1.0f, 0.0f)
        showAlpha.duration = 500
        hiddenAlpha.duration = 500
        if (scrollY >= banner.height && ad == 0) {
            ad = 1
            ll_hide.startAnimation(showAlpha)
            ll_hide.visibility = View.VISIBLE
            StatusBarViewUtil.setStatusTransparent(this@SnapProductDetailActivity)
            StatusBarUtil.setLightMode(this@SnapProductDetailActivity)
        } else if (scrollY < banner.height && ad == 1) {
            ad = 0
            ll_hide.startAnimation(hiddenAlpha)
            ll_hide.visibility = View.INVISIBLE
            StatusBarViewUtil.setStatusTransparent(this@SnapProductDetailActivity)
            StatusBarUtil.setLightMode(this@SnapProductDetailActivity)
        }
    }


    // Stores the new collection id so a later tap can unfollow it.
    override fun concernSuccess(id: Int) {
        ToastUtil.setGravity(Gravity.CENTER, 0, 0)
        ToastUtil.showCustomShort(R.layout.item_concern_success)
        isCollection = true
        collectionId = id
        iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
    }

    override fun cancelConcernSuccess(it: ConcernPostVo) {
        ToastUtil.showShort("取消成功")
        isCollection = false
        iv_concern.setImageResource(R.mipmap.shop_icon_attion)

    }

    // The product is unavailable, so the server message is shown and the page closes.
    override fun onOffShelf(err: String) {
        ToastUtil.showShort(err)
        finish()
    }

    // Null until the detail arrives; a share tap before then shows the failure toast.
    var shareCodeData: ShareCodeData? = null

    // Dispatches by view identity; a null view throws at the !!.
    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 0
            }
            // A UID of 0 sends the user to login first; the first tap requests the code, and later
            // taps reuse the cached one through the same clipboard and dialog path as
            // getShareCodeSuccess.
            iv_share -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(v, PhoneLoginActivity::class.java)
                    return
                }
                if (code.isEmpty() && shareCodeData != null) {
                    mPresenter.getShareCode(shareCodeData!!)
                } else {
                    if (code.isNotEmpty() && ClipboardUtil.CopyClipboard(this@SnapProductDetailActivity, code)) {
                        ShowDialogIntegration.showShareWxDialog(this@SnapProductDetailActivity, code, api!!, "商品分享码已复制，快去发送给小伙伴吧")
                    } else {
                        ToastUtil.showShort("商品分享码获取失败！")
                    }
                }
            }
            iv_back2 -> {
                finish()
                GenApp.position = 0
            }
            iv_share2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(v, PhoneLoginActivity::class.java)
                    return
                }
                if (code.isEmpty() && shareCodeData != null) {
                    mPresenter.getShareCode(shareCodeData!!)
                } else {
                    if (code.isNotEmpty() && ClipboardUtil.CopyClipboard(this@SnapProductDetailActivity, code)) {
                        ShowDialogIntegration.showShareWxDialog(this@SnapProductDetailActivity, code, api!!, "商品分享码已复制，快去发送给小伙伴吧")
                    } else {
                        ToastUtil.showShort("商品分享码获取失败！")
                    }
                }
            }
            rl_promotion -> {
                ShowDialogIntegration.showPromotionDialog(this@SnapProductDetailActivity, null, null, day)
            }
            rl_guarantee -> {
                ShowDialogIntegration.showGuaranteeDialog(this@SnapProductDetailActivity, guaranteeList)
            }
            rl_delivery -> {
                ShowDialogIntegration.showDeliveryDialog(this@SnapProductDetailActivity, logisticsServiceList)
            }
            // Toggles following: follow when not collected, otherwise unfollow using the stored
            // collection id.
            ll_concern -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(v, PhoneLoginActivity::class.java)
                    return
                }
                if (!isCollection) {
                    mPresenter.concernProduct(productId)
                } else {
                    collectionId?.let { mPresenter.cancelConcern(productId, it) }
                }
            }
            // Unlike the share and follow branches, these login prompts also close this page.
            ll_service -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@SnapProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                    return
                }
                val bun = Bundle()
                bun.putInt("merchant_Id", -1)
                startActivity(iv_enter_message, ChatActivity::class.java, bun)
            }
            iv_enter_message -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@SnapProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                    return
                }
                val bun = Bundle()
                bun.putInt("merchant_Id", -1)
                startActivity(iv_enter_message, ChatActivity::class.java, bun)
            }
            // Posts a page event and opens the main screen, then closes this page.
            tv_title_cart -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@SnapProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                    return
                }
                val event = PageEvent(3)
                GenApp.bus.post(event)
                startActivity(Intent(this@SnapProductDetailActivity, MainActivity::class.java))
                finish()

            }
            tv_title_cart2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@SnapProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                    return
                }
                val event = PageEvent(3)
                GenApp.bus.post(event)
                startActivity(Intent(this@SnapProductDetailActivity, MainActivity::class.java))
                finish()
            }
            // ll_shop and iv_enter_shop open the shop with identical extras; rl_look_all differs
            // only in its position extra.
            ll_shop -> {
                val intent = Intent(this@SnapProductDetailActivity, ShopActivity::class.java)
                intent.putExtra("pagePosition", 0)
                intent.putExtra("position", 0)
                intent.putExtra("merchantId", merchantId)
                startActivity(intent)
            }
            iv_enter_shop -> {
                val intent = Intent(this@SnapProductDetailActivity, ShopActivity::class.java)
                intent.putExtra("pagePosition", 0)
                intent.putExtra("position", 0)
                intent.putExtra("merchantId", merchantId)
                startActivity(intent)
            }
            rl_look_all -> {
                val intent = Intent(this@SnapProductDetailActivity, ShopActivity::class.java)
                intent.putExtra("pagePosition", 0)
                intent.putExtra("position", 1)
                intent.putExtra("merchantId", merchantId)
                startActivity(intent)
            }
            ll_evaluate -> {
                val intent = Intent(this@SnapProductDetailActivity, EvaluateDetailActivity::class.java)
                intent.putExtra("aliasId", aliasId)
                startActivity(intent)
            }
            // The SKU check runs before the login check; the dialog receives the maps built in
            // getProductDetailSuccess together with shopData and productDetail.
            tv_btn_rob -> {
                if (!isSkuRight) {
                    ToastUtil.showShort("该商品SKU不存在")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this@SnapProductDetailActivity, PhoneLoginActivity::class.java))
                    return
                }
                ShowDialogIntegration.showBuyDialog(this@SnapProductDetailActivity, productSkus, attrs, result,
                    add, priceMap, imageMap, quantityMap, skuIdMap, showPrice, shopData, productDetail, 1, flashSaleProductId, discountIdMap, buyLimitNum)
            }
        }
    }

    //倒计时
    fun interval(offerEndTime: Long) {
        if (offerEndTime == 0L) {
            cancel()
            return
        }
        cancel()
        mDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // When the sale has ended, the countdown stops and the page closes.
                val remainMillis = offerEndTime - System.currentTimeMillis()
                if (remainMillis <= 0) {
                    cancel()
                    finish()
                }
                // Splits the formatted duration on its hour, minute and second markers; total
                // hours are split into days and remaining hours, so 50 hours gives day 2 and hour
                // 2.
                val temp = DateFormatter.getHourStringByTime(offerEndTime)
                val day = temp.split("时")[0].toInt() / 24
                val hour = temp.split("时")[0].toInt() % 24
                val min = temp.split("时")[1].split("分")[0]
                val sec = temp.split("分")[1].split("秒")[0]
                tv_day.text = getTime(day.toString())
                tv_hour.text = getTime(hour.toString())
                tv_min.text = getTime(min)
                tv_sec.text = getTime(sec)
                // Keeps the day text for the promotion dialog.
                this@SnapProductDetailActivity.day = day.toString() + "天"//获取天数 给弹窗使用
                tv_promotion_context.text = "限时秒杀价,秒完恢复原价"
            }, Consumer<Throwable> {

                //重试，再次调用开启倒计时，继续更新
                interval(offerEndTime)
            })
    }

    // Pads to two characters: 7 becomes 07, an empty string becomes 00, and 12 is returned
    // unchanged.
    private fun getTime(temp: String): String {
        if (temp.isEmpty()) {
            return "00"
        } else if (temp.length == 1) {
            return "0$temp"
        } else {
            return temp
        }
    }


    // Can be called repeatedly; it disposes only a subscription that exists and is still live.
    fun cancel() {
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                Log.e("mDisposable", "---定时器取消---")
            }
        }
    }

}
