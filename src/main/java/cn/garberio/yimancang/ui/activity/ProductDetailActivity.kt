/*
 * Shows one product's detail page and runs its buy, cart, share, follow and chat actions.
 * initViews reads aliasId, merchantId and position from the launching intent, wires the click
 * handlers and three lists, and resumeViews asks ProductDetailPresenter for the detail, the newest
 * reviews and an access record. The presenter answers through the ProductDetailMvpView callbacks.
 * getProdcutDetailSuccess fills the banner, prices, coupons, guarantees, logistics, the SKU lookup
 * maps and the HTML description, then chains requests for shop info, shop products,
 * recommendations and packages. Click handlers later read the state those callbacks built, so most
 * actions depend on the detail response having arrived first.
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
import cn.garberio.appcore.extention.ofColor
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
import cn.garberio.yimancang.pojo.DotDtoValue
import cn.garberio.yimancang.pojo.GuaranteesItem
import cn.garberio.yimancang.pojo.LogisticsServicesItem
import cn.garberio.yimancang.pojo.PackageData
import cn.garberio.yimancang.pojo.PackageVo
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductDetailVo
import cn.garberio.yimancang.pojo.ProductMsgVo
import cn.garberio.yimancang.pojo.ProductReviewsItem
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.pojo.ShopVo
import cn.garberio.yimancang.ui.adapter.MatchAdapter
import cn.garberio.yimancang.ui.adapter.ParameterAdapter
import cn.garberio.yimancang.ui.adapter.ProductDetailShopAdapter
import cn.garberio.yimancang.ui.fragment.VideoFragment
import cn.garberio.yimancang.ui.mvpview.ProductDetailMvpView
import cn.garberio.yimancang.ui.presenter.ProductDetailPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.widget.dialog.ParamterListDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_product_detail.*

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Registered with ARouter under this path, and ARouter injection runs in initViews. The class also
 * listens to the scroll view so it can fade a second title bar in and out.
 */
@Route(path = "/app/productDetail")
class ProductDetailActivity : BaseActivity(), ProductDetailMvpView, NestedScrollView.OnScrollChangeListener {

    /**
     * Filled by the Dagger component in onActivityInject, which also attaches this view to the
     * presenter.
     */
    @Inject
    lateinit var mPresenter: ProductDetailPresenter

    /**
     * List position passed in by the caller; it is handed to the shop adapter and written back to
     * GenApp.position when the user leaves through either back button.
     */
    var position = -1

    /**
     * Scroll state of the floating title bar: 0 while it is hidden and 1 while it is shown, so the
     * fade runs once per crossing of the banner height and not on every scroll event.
     */
    var ad = 0

    /**
     * Product alias from the intent; it is the key for the detail, review, access-record,
     * evaluation and chat requests.
     */
    var aliasId = ""

    /**
     * Starts as the intent value and is replaced by the merchantId in the detail response before
     * the shop requests are sent.
     */
    var merchantId: Int = 0

    /**
     * Merchant id used for chat, taken from the detail response and defaulting to 0 when absent.
     */
    var mqttMerchantId: Int = 0

    lateinit var shopProductAdapter: ProductDetailShopAdapter

    /**
     * Backing list shared with shopProductAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    var shopProductsList = mutableListOf<ProductsData>()

    lateinit var parameterAdapter: ParameterAdapter

    /**
     * Backing list shared with parameterAdapter and the parameter dialog, refilled from JSON in
     * the detail callback.
     */
    var parameterMap = mutableListOf<ParameterMapData>()

    var reviewsList = mutableListOf<ProductReviewsItem>()

    var page = 0

    var productId = 0L

    lateinit var matchAdapter: MatchAdapter

    var packageList = mutableListOf<PackageData>()

    /**
     * One list per product attribute, holding every value id of that attribute in server order; it
     * is passed to the buy and cart dialogs.
     */
    var result = ArrayList<ArrayList<Int>>()

    /**
     * Price per in-stock SKU, keyed by the sorted, de-duplicated list of its attribute value ids.
     * ArrayList compares by content, so a dialog can look up a price with any equal list.
     */
    var priceMap = HashMap<ArrayList<Int>, Double>()

    var imageMap = HashMap<ArrayList<Int>, String>()

    var quantityMap = HashMap<ArrayList<Int>, Int>()

    var skuIdMap = HashMap<ArrayList<Int>, Int>()

    /**
     * Keys of all in-stock SKUs in productSkus order, the same lists used as keys in the four SKU
     * maps.
     */
    var add = ArrayList<ArrayList<Int>>()

    /**
     * Display price string from the detail; it is parsed for the share data and passed to the buy
     * and cart dialogs.
     */
    var showPrice = ""

    var showPoint = ""

    var couponList = mutableListOf<CouponsItem>()

    var guaranteeList = mutableListOf<GuaranteesItem>()

    var logisticsServiceList = mutableListOf<LogisticsServicesItem>()

    var productSkus = ArrayList<ProductSkusItem>()

    var attrs = ArrayList<AttrsItem>()

    /**
     * Whether the current user follows this product; it picks the follow or unfollow request and
     * is reported to the footprint on destroy.
     */
    var isCollection = false

    /**
     * Id of the follow record, needed when cancelling a follow; it is set from the detail response
     * and from concernSuccess.
     */
    var collectionId: Int? = null

    /**
     * Starts with every field null so the add-cart check can see that shop info has not arrived
     * yet, and it is replaced in getShopInfoSuccess.
     */
    lateinit var shopData: ShopData

    /**
     * Assigned only in getProdcutDetailSuccess; the buy, cart and chat actions read it, so they
     * rely on that callback having run.
     */
    lateinit var productDetail: ProductDetailData

    var imageList = mutableListOf<String>()

    var videoList = ArrayList<String>()

    /**
     * Per-user purchase cap from the detail response, passed on to the buy and cart dialogs; null
     * when the server sends none.
     */
    var buyLimitNum: Int? = null

    /**
     * Stays null until the detail arrives; the share buttons only request a share code when it is
     * set.
     */
    var shareCodeData: ShareCodeData? = null

    /**
     * Share code returned by the server; once it is non-empty, later share taps reuse it and skip
     * the network request.
     */
    var code = ""

    private var api: IWXAPI? = null

    /**
     * Cleared when the detail has no SKUs or no attributes, which blocks the choose, buy and
     * add-cart actions.
     */
    private var isSkuRight = true

    override fun getContentViewId(): Int = R.layout.activity_product_detail

    override fun initViews() {
        // Makes the status bar transparent with dark icons so the banner shows beneath it; the
        // scroll handler applies the same setting again on every toggle.
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)
        // Registers ll_content as the loading area handled by BaseActivity.
        ofLoadingArea(ll_content)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Placeholder shop with every field null; the add-cart branch checks id and name so it
        // does not open the dialog before real shop info replaces this.
        shopData = ShopData(null, null, null, null, null, null, null, null, null, null)
        // Assumes the activity is always started with extras; a launch without extras throws here.
        val intentBundle = intent.extras!!
        position = intentBundle.getInt("position", 0)
        // When aliasId is missing, getString returns null and toString turns it into the text
        // "null", which is then sent as the alias.
        aliasId = intentBundle.getString("aliasId").toString()
        merchantId = intentBundle.getInt("merchantId", 0)
        iv_back.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_back2.setOnClickListener(this)
        iv_share2.setOnClickListener(this)
        rl_promotion.setOnClickListener(this)
        tv_btn_get_coupon.setOnClickListener(this)
        rl_guarantee.setOnClickListener(this)
        rl_delivery.setOnClickListener(this)
        rl_chose.setOnClickListener(this)
        tv_btn_buy.setOnClickListener(this)
        tv_btn_add_cart.setOnClickListener(this)
        ll_concern.setOnClickListener(this)
        ll_service.setOnClickListener(this)
        tv_title_cart.setOnClickListener(this)
        tv_title_cart2.setOnClickListener(this)
        ll_cart.setOnClickListener(this)
        iv_enter_shop.setOnClickListener(this)
        rl_look_all.setOnClickListener(this)
        ll_evaluate.setOnClickListener(this)
        iv_enter_message.setOnClickListener(this)
        rl_paramter.setOnClickListener(this)
        // Other products of the shop
        val recommendManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_shop_product.layoutManager = recommendManager
        // The adapter shares shopProductsList, so later clear-and-refill calls plus
        // notifyDataSetChanged update it.
        shopProductAdapter = ProductDetailShopAdapter(shopProductsList, position)
        rv_shop_product.adapter = shopProductAdapter

        // Package matches
        val matchManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_match.layoutManager = matchManager
        // The adapter gets the intent merchantId here; the detail callback passes it the real one
        // with setMerchantId.
        matchAdapter = MatchAdapter(packageList, merchantId)
        rv_match.adapter = matchAdapter

        // Product parameters
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_paramter.layoutManager = manager
        parameterAdapter = ParameterAdapter(parameterMap)
        rv_paramter.adapter = parameterAdapter

        // Scroll events drive onScrollChange, which compares scrollY with the banner height.
        scrollView.setOnScrollChangeListener(this)
    }


    /**
     * Sends the three initial requests. Every success handler clears its list before refilling, so
     * running this again replaces the data and does not append to it.
     */
    override fun resumeViews() {
        mPresenter.getProductDetail(aliasId, merchantId)
        mPresenter.getNewestProductReview(aliasId)
        mPresenter.accessRecord(aliasId)
    }

    /**
     * Fades the floating title bar in once the user scrolls past the banner and out when they
     * scroll back. With a 600 px banner, scrolling from 580 to 610 shows it and sets ad to 1, and
     * further scrolling at 700 does nothing until scrollY drops below 600 again.
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // New half-second animations are created on each scroll event, but they are started only
        // when the state flips.
        val showMenuAnimation = AlphaAnimation(0f, 1f)
        val hiddenMenuAnimation = AlphaAnimation(1f, 0f)
        showMenuAnimation.duration = 500
        hiddenMenuAnimation.duration = 500
        when {
            // The ad flag keeps this branch from running again while the bar is already visible.
            scrollY >= vp_banner.height && ad == 0 -> {
                ad = 1
                ll_hide.startAnimation(showMenuAnimation)
                ll_hide.visibility = View.VISIBLE
                StatusBarViewUtil.setStatusTransparent(this)
                StatusBarUtil.setLightMode(this)
            }
            scrollY < vp_banner.height && ad == 1 -> {
                ad = 0
                ll_hide.startAnimation(hiddenMenuAnimation)
                ll_hide.visibility = View.INVISIBLE
                StatusBarViewUtil.setStatusTransparent(this)
                StatusBarUtil.setLightMode(this)
            }
        }

    }

    /**
     * Routes every registered view to its action. Most branches that need a user check GenApp.UID
     * == 0 first and send the user to the phone login screen.
     */
    override fun onClick(v: View) {
        when (v) {
            iv_back -> {
                finish()
                // Sets the shared position after finish so the previous screen can read which item
                // was open.
                GenApp.position = position
            }
            // Share flow: it needs a login; if no code is cached but share data exists, it
            // requests one and getShareCodeSuccess finishes the job; otherwise it copies the
            // cached code and opens the share dialog, and a toast is shown when there is no code
            // or the copy fails.
            iv_share -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(this@ProductDetailActivity, v, PhoneLoginActivity::class.java)
                    return
                }
                val shareData = shareCodeData
                // Both conditions are needed: with no code and no share data yet (the detail has
                // not loaded), control falls to the else branch and shows the failure toast.
                if (code.isEmpty() && shareData != null) {
                    mPresenter.getShareCode(shareData)

                } else {
                    if (code.isNotEmpty()) {
                        val copy = ClipboardUtil.CopyClipboard(this, code)
                        if (copy) {
                            // The api handle was created in initViews and is not null from then
                            // on.
                            ShowDialogIntegration.showShareWxDialog(this@ProductDetailActivity, code, api!!, "\u5546\u54c1\u5206\u4eab\u7801\u5df2\u590d\u5236\uff0c\u5feb\u53bb\u53d1\u9001\u7ed9\u5c0f\u4f19\u4f34\u5427")
                            return
                        }
                    }
                    ToastUtil.showShort("\u5546\u54c1\u5206\u4eab\u7801\u83b7\u53d6\u5931\u8d25\uff01")
                }
            }
            iv_back2 -> {
                finish()
                GenApp.position = position
            }
            // Same share flow as iv_share, used by the floating title bar that appears after
            // scrolling.
            iv_share2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u767b\u9646\u540e\u5206\u4eab")
                    startActivity(this@ProductDetailActivity, iv_share2, PhoneLoginActivity::class.java)
                    return
                }
                val shareData = shareCodeData
                if (code.isEmpty() && shareData != null) {
                    mPresenter.getShareCode(shareData)
                } else {
                    if (code.isNotEmpty()) {
                        val copy = ClipboardUtil.CopyClipboard(this, code)
                        if (copy) {
                            ShowDialogIntegration.showShareWxDialog(this@ProductDetailActivity, code, api!!, "\u5546\u54c1\u5206\u4eab\u7801\u5df2\u590d\u5236\uff0c\u5feb\u53bb\u53d1\u9001\u7ed9\u5c0f\u4f19\u4f34\u5427")
                            return
                        }
                    }
                    ToastUtil.showShort("\u5546\u54c1\u5206\u4eab\u7801\u83b7\u53d6\u5931\u8d25\uff01")
                }

            }
            rl_promotion -> {
                // The dialog receives the presenter so coupon claims can go through it, and
                // success returns to getCouponSuccess.
                ShowDialogIntegration.showPromotionDialog(this@ProductDetailActivity, couponList, mPresenter)
            }
            tv_btn_get_coupon -> {
                ShowDialogIntegration.showCouponDialog(this@ProductDetailActivity, couponList, mPresenter)
            }
            rl_guarantee -> {
                ShowDialogIntegration.showGuaranteeDialog(this@ProductDetailActivity, guaranteeList)
            }
            rl_delivery -> {
                ShowDialogIntegration.showDeliveryDialog(this@ProductDetailActivity, logisticsServiceList)
            }
            // Opens the SKU dialog with the lookup tables built from the detail response; the
            // final 0 argument is passed as it stands.
            rl_chose -> {
                if (!isSkuRight){
                    ToastUtil.showShort("\u8be5\u5546\u54c1SKU\u4e0d\u5b58\u5728")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    // Every map and list is passed by reference, so the dialog sees exactly the
                    // tables built in getProdcutDetailSuccess.
                    ShowDialogIntegration.showBuyDialog(this@ProductDetailActivity, productSkus, attrs,
                            result, add, priceMap, imageMap, quantityMap, skuIdMap, showPrice, shopData, productDetail,
                            0)
                }
            }
            tv_btn_buy -> {
                if (!isSkuRight){
                    ToastUtil.showShort("\u8be5\u5546\u54c1SKU\u4e0d\u5b58\u5728")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {

                    // Unlike rl_chose, this call also passes the purchase cap, along with two
                    // nulls for the extra parameters.
                    ShowDialogIntegration.showBuyDialog(this@ProductDetailActivity, productSkus, attrs, result, add,
                            priceMap, imageMap, quantityMap, skuIdMap, showPrice, shopData, productDetail,
                            0, null, null, buyLimitNum)
                }
            }
            tv_btn_add_cart -> {
                if (!isSkuRight){
                    ToastUtil.showShort("\u8be5\u5546\u54c1SKU\u4e0d\u5b58\u5728")
                    return
                }
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    // Opens the cart dialog only after getShopInfoSuccess has replaced the
                    // placeholder shop; until then a toast asks the user to retry.
                    if (shopData.id != null && !shopData.name.isNullOrEmpty()) {
                        ShowDialogIntegration.showAddCartDialog(this@ProductDetailActivity, productSkus, attrs, result, add,
                                priceMap, imageMap, quantityMap, skuIdMap, showPrice, mPresenter, productDetail, shopData, buyLimitNum)
                    } else {
                        ToastUtil.showShort("\u8bf7\u7a0d\u540e\u518d\u8bd5")
                    }
                }
            }
            // Sends a follow request when the product is not followed and an unfollow request with
            // the stored record id when it is; the results arrive in concernSuccess and
            // cancelConcernSuccess.
            ll_concern -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                }
                if (!isCollection) {
                    mPresenter.concernProduct(productId)
                } else {
                    mPresenter.cancelConcern(productId, collectionId!!)
                }
            }
            // Opens the merchant chat with the shop name and logo and a product card built from
            // the loaded detail; it reads productDetail, so it relies on the detail callback.
            ll_service -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    val data = Bundle()
                    // The chat uses the id from the detail's mqttMerchantId, which is not the same
                    // field as merchantId.
                    data.putInt("merchant_Id", mqttMerchantId)
                    data.putString("merchant_name", shopData.name)
                    data.putString("merchant_avatar", shopData.logoUrl)
                    // Product card sent along with the chat
                    val productMsg = ProductMsgVo()
                    productMsg.aliasId = aliasId
                    productMsg.productId = productId.toString()
                    productMsg.title = productDetail.name
                    productMsg.name = productDetail.name
                    productMsg.price = productDetail.priceStr
                    productMsg.cover = productDetail.cover
                    productMsg.type = 0

                    data.putParcelable("product_data", productMsg)
                    startActivity(this@ProductDetailActivity, iv_enter_message, ChatActivity::class.java, data)
                }
            }
            tv_title_cart, ll_cart -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    // Posts a PageEvent with 3 on the shared bus before opening MainActivity, then
                    // closes this screen.
                    val event = PageEvent(3)
                    GenApp.bus.post(event)
                    startActivity(Intent(this@ProductDetailActivity, MainActivity::class.java))
                    finish()
                }
            }
            tv_title_cart2 -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    val event = PageEvent(3)
                    GenApp.bus.post(event)
                    startActivity(Intent(this@ProductDetailActivity, MainActivity::class.java))
                    finish()
                }
            }
            // Opens the shop screen on its first page; rl_look_all opens the same screen with page
            // position 1. Both use request code 1001.
            iv_enter_shop -> {
                val intent = Intent(this, ShopActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("merchantId", merchantId)
                intent.putExtra("pagePosition", position)
                startActivityForResult(intent, 1001)
            }
            rl_look_all -> {
                val intent = Intent(this, ShopActivity::class.java)
                intent.putExtra("position", 1)
                intent.putExtra("merchantId", merchantId)
                intent.putExtra("pagePosition", position)
                startActivityForResult(intent, 1001)
            }
            ll_evaluate -> {
                val intent = Intent(this@ProductDetailActivity, EvaluateDetailActivity::class.java)
                intent.putExtra("aliasId", aliasId)
                startActivity(intent)
            }
            iv_enter_message -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c")
                    startActivity(Intent(this@ProductDetailActivity, PhoneLoginActivity::class.java))
                    finish()
                } else {
                    val data = Bundle()
                    data.putInt("merchant_Id", mqttMerchantId)
                    data.putString("merchant_name", shopData.name)
                    data.putString("merchant_avatar", shopData.logoUrl)
                    // Product card sent along with the chat
                    val productMsg = ProductMsgVo()
                    productMsg.aliasId = aliasId
                    productMsg.productId = productId.toString()
                    productMsg.title = productDetail.name
                    productMsg.name = productDetail.name
                    productMsg.price = productDetail.priceStr
                    productMsg.cover = productDetail.cover
                    productMsg.type = 0

                    data.putParcelable("product_data", productMsg)
                    startActivity(this@ProductDetailActivity, iv_enter_message, ChatActivity::class.java, data)
                }
            }
            rl_paramter -> {
                // Shows the full parameter list in a dialog, reading the same list the inline
                // adapter shows.
                ParamterListDialog(this@ProductDetailActivity, parameterMap).show()
            }
        }
    }

    /**
     * Main detail callback. It fills the view and shared state, builds the SKU lookup tables, then
     * starts the shop, recommendation and package requests that depend on the ids in this
     * response. A null data field throws at the first non-null assertion.
     */
    override fun getProdcutDetailSuccess(it: ProductDetailVo) {
        // Hides the floating bar on every refresh; ad is not reset here, so the scroll handler
        // keeps its last state.
        ll_hide.visibility = View.INVISIBLE
        val data = it.data!!
        buyLimitNum = data.buyLimitNum
        // Cleared first so a repeat response replaces the banner content instead of adding to it.
        imageList.clear()
        videoList.clear()
        if (null != data.bannerUrls) {
            // A video slide is added only when the first video URL contains "http"; all video URLs
            // are then passed to the fragment.
            if (data.videoUrls?.firstOrNull()?.contains("http") == true) {
                data.videoUrls?.let { videos ->
                    videoList.addAll(videos)
                    val fragment = VideoFragment.newInstance(videoList)
                    vp_banner?.setSupportFragmentManager(supportFragmentManager)
                    vp_banner?.setFragment(fragment)
                }
            }
            // With banner URLs present, the images are exactly those URLs; otherwise the else
            // branch falls back to the single cover image.
            imageList.addAll(data.bannerUrls!!)
            vp_banner.setImages(imageList)
            vp_banner.setImageLoader(GlideUrlImageLoader)
            vp_banner.isAutoPlay(false)
            vp_banner.start()
        } else {
            if (data.videoUrls?.firstOrNull()?.contains("http") == true) {
                data.videoUrls?.let { videos ->
                    videoList.addAll(videos)
                    val fragment = VideoFragment.newInstance(videoList)
                    vp_banner?.setSupportFragmentManager(supportFragmentManager)
                    vp_banner?.setFragment(fragment)
                }
            }
            imageList.add(data.cover!!)
            vp_banner.setImageLoader(GlideUrlImageLoader)
            vp_banner.setImages(imageList)
            vp_banner.isAutoPlay(false)
            vp_banner.start()
        }
        tv_sort_tab.visibility = View.GONE
        // The share-earnings tag is shown only when GenApp.isCourier is 1 or managerStatus is 3 or
        // 4, and only if some SKU has a non-zero commission.
        if (1 == GenApp.isCourier ||
                GenApp.managerStatus == 3 ||
                GenApp.managerStatus == 4) {
            // Lowest non-zero first-level commission among the SKUs
            val firstCommission = data.productSkus?.let { productSkus ->
                var commission = 0.0
                // Trace for commissions [0.0, 5.0, 3.0, 0.0]: 0.0 keeps the value 0.0; 5.0 is
                // taken because the value is still 0.0; 3.0 replaces it because it is non-zero and
                // smaller; the last 0.0 is skipped, so the result is 3.0.
                for (productSku in productSkus) {
                    commission = if (commission == 0.0) {
                        productSku.firstCommission ?: 0.0
                    } else {
                        if ((productSku.firstCommission ?: 0.0) != 0.0 && commission > productSku.firstCommission ?: 0.0) {
                            productSku.firstCommission ?: 0.0
                        } else commission
                    }
                }
                commission
            } ?: 0.0
            // A result of 0.0 means no SKU had a commission, so the tag stays hidden.
            if (firstCommission != 0.0) {
                tv_sort_tab.text = "\u5206\u4eab\u8d5a" + firstCommission + "\u5143"
                tv_sort_tab.visibility = View.VISIBLE
            }
        }
        // Stored before the rest of the method so dialogs and chat can read it.
        productDetail = data
        tv_discount_price.text = data.priceStr
        // Non-null assertions: a response without priceStr or showPriceStr throws here.
        showPrice = data.priceStr!!
        showPoint = data.showPriceStr!!
        tv_price.text = data.showPriceStr
        tv_product_name.text = data.name
        tv_already_sold_num.text = String.format(getString(R.string.already_sold_num), data.soldNumber)
        if (!data.coupons.isNullOrEmpty()) {
            couponList.clear()
            val size = data.coupons?.size!!
            // Keeps only coupons whose endTime, compared with System.currentTimeMillis, is still
            // in the future. For example, a coupon that ended one second ago is dropped.
            for (i in 0 until size) {
                if (data.coupons?.get(i)?.endTime!! - System.currentTimeMillis() > 0) {
                    couponList.add(data.coupons?.get(i)!!)
                }
            }
            // The first unexpired coupon in server order fills the promotion summary.
            if (couponList.isNotEmpty()) {
                tv_promotion_context.text = String.format(getString(R.string.promotion_context_value),
                        couponList[0].fullMoney,
                        couponList[0].reduceMoney)
                tv_get_coupon_reduce_num.text = String.format(getString(R.string.get_coupon_reduce_num),
                        couponList[0].reduceMoney)
            } else {
                // Every coupon has expired, so the promotion row gets the same empty-state
                // treatment as a response with no coupons.
                rl_top_coupon.visibility = View.INVISIBLE
                rl_promotion.isClickable = false
                promotion_right.visibility = View.INVISIBLE
                get_a_coupon.text = "\u6682\u65e0\u4fc3\u9500\u6d3b\u52a8"
                get_a_coupon.setTextColor(ofColor(this, R.color.black_333))
                tv_promotion_context.visibility = View.GONE
            }
        } else {
            rl_top_coupon.visibility = View.INVISIBLE
            rl_promotion.isClickable = false
            promotion_right.visibility = View.INVISIBLE
            get_a_coupon.text = "\u6682\u65e0\u4fc3\u9500\u6d3b\u52a8"
            get_a_coupon.setTextColor(ofColor(this, R.color.black_333))
            tv_promotion_context.visibility = View.GONE
        }
        if (!data.platformGuaranteeDtoList.isNullOrEmpty()) {
            guaranteeList.clear()
            guaranteeList.addAll(data.platformGuaranteeDtoList!!)
            // Only the first two guarantees appear inline, and their icons are made visible; the
            // full list is shown in the guarantee dialog.
            for ((j, guarantee) in guaranteeList.withIndex()) {
                if (j == 0) {
                    img_guarantee1.visibility = View.VISIBLE
                    tv_guarantee1.text = guarantee.title
                } else if (j == 1) {
                    img_guarantee2.visibility = View.VISIBLE
                    tv_guarantee2.text = guarantee.title
                }
            }
        } else {
            tv_guarantee1.text = "\u6682\u65e0\u4fdd\u969c\u670d\u52a1"
        }
        if (!data.logisticsServices.isNullOrEmpty()) {
            logisticsServiceList.clear()
            logisticsServiceList.addAll(data.logisticsServices!!)
            val sb = StringBuilder()
            // Joins service titles with a separator: titles A, B and C become A, separator, B,
            // separator, C, with no separator before the first.
            for ((k, logisticsServiceDto) in logisticsServiceList.withIndex()) {
                if (k == 0) {
                    sb.append(logisticsServiceDto.title.toString())
                } else {
                    sb.append("\u3001" + logisticsServiceDto.title)
                }
            }
            txt_delivery_tip.text = sb.toString()
        } else {
            txt_delivery_tip.text = "\u6682\u65e0\u914d\u9001\u670d\u52a1"
        }

        // SKU tables are rebuilt only when the product has both SKUs and attributes; otherwise
        // isSkuRight is cleared and the buy actions are blocked.
        if (!data.productSkus.isNullOrEmpty() && !data.attrs.isNullOrEmpty()) {
            productSkus.clear()
            attrs.clear()
            // All lookup tables are emptied before rebuilding so stale SKUs from an earlier
            // response are not kept.
            result.clear()
            priceMap.clear()
            imageMap.clear()
            quantityMap.clear()
            add.clear()
            productSkus.addAll(data.productSkus!!)
            attrs.addAll(data.attrs!!)
            // Attribute value ids of every attribute
            for (i in attrs.indices) {
                val arrayList = ArrayList<Int>()
                for (j in attrs[i].attrValues!!.indices) {
                    arrayList.add(attrs[i].attrValues!![j].attrValueId!!)
                }
                result.add(arrayList)
            }
            // Key every in-stock SKU by its sorted attribute value ids
            for (i in productSkus.indices) {
                // SKUs with no stock never get a key, so the dialogs cannot find a price or id for
                // that combination.
                if (productSkus[i].stockQuantity!! > 0) {
                    val list = ArrayList<Int>()
                    for (j in productSkus[i].skuAttrs!!.indices) {
                        // Repeated value ids are dropped and the list is sorted, so the key does
                        // not depend on attribute order: ids [12, 5, 12] become [5, 12].
                        if (!list.contains(productSkus[i].skuAttrs!![j].attrValueId!!)) {
                            list.add(productSkus[i].skuAttrs!![j].attrValueId!!)
                        }
                    }
                    list.sort()

                    // The same list object is the key in all four maps and in add; it must not be
                    // changed after insertion or the hash lookups stop matching.
                    priceMap[list] = productSkus[i].price!!
                    imageMap[list] = productSkus[i].imgUrl!!
                    quantityMap[list] = productSkus[i].stockQuantity!!
                    skuIdMap[list] = productSkus[i].id!!
                    add.add(list)
                }
            }


        } else {
            isSkuRight = false
        }

        // Replaces the intent merchant id with the server value before the dependent requests use
        // it.
        merchantId = data.merchantId!!
        mqttMerchantId = data.mqttMerchantId ?: 0
        matchAdapter.setMerchantId(merchantId)
        mPresenter.getShopInfo(merchantId)
        mPresenter.queryShopProductList(merchantId)
        mPresenter.getProdcutsRecommendList()
        parameterMap.clear()
        // paramterMap is a JSON string parsed into a list with Gson; a null result leaves the
        // parameter list empty.
        val parameterMapList: MutableList<ParameterMapData>? = Gson().fromJson(data.paramterMap, ParameterMapListTypeToken().type)
        parameterMapList?.let { parameterMap.addAll(it) }
        parameterAdapter.notifyDataSetChanged()
        // Each link tapped in the description opens in an external app through an ACTION_VIEW
        // intent, and returning true stops the WebView from navigating.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (null != request && request.url.toString().isNotEmpty()) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(request.url.toString())
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(false)
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // An initial scale of 25 percent, together with overview mode and a wide viewport, fits
        // the page width to the screen.
        webView.setInitialScale(25)
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = false
        webView.settings.setDefaultTextEncodingName("utf-8")
        // The description is loaded as inline HTML with no base URL.
        webView.loadDataWithBaseURL(null, data.desc, "text/html", "utf-8", null)
        isCollection = data.collection!!
        collectionId = data.collectionId
        if (!isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion)
        } else if (isCollection) {
            iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
        }
        // The product id is set here, so the follow, package and footprint calls use 0 until this
        // response arrives.
        productId = data.productId!!
        mPresenter.getPackagesList(productId)
        // A price string that BigDecimal cannot parse, such as an empty string or one with a
        // currency sign, becomes zero instead of throwing; "12.50" stays 12.50.
        val skuPrice = try {
            BigDecimal(showPrice)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
        val skuPoint = try {
            BigDecimal(showPoint)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }

        // Enables the share buttons; the constant 3 is passed as it stands.
        shareCodeData = ShareCodeData(data.aliasId!!, data.name!!, data.cover!!, 3, skuPrice, skuPoint)
    }

    /**
     * The argument is the new follow record id, kept so a later unfollow can refer to it.
     */
    override fun concernSuccess(i: Int) {
        ToastUtil.setGravity(Gravity.CENTER, 0, 0)
        ToastUtil.showCustomShort(R.layout.item_concern_success)
        isCollection = true
        collectionId = i
        iv_concern.setImageResource(R.mipmap.shop_icon_attion_success)
    }

    /**
     * Only the flag and icon change; collectionId keeps its old value.
     */
    override fun cancelConcernSuccess(it: ConcernPostVo) {
        ToastUtil.showShort("\u53d6\u6d88\u6210\u529f")
        isCollection = false
        iv_concern.setImageResource(R.mipmap.shop_icon_attion)
    }

    /**
     * Caches the returned code and then runs the same copy-and-dialog step the share buttons use;
     * a missing code or a failed copy shows the failure toast.
     */
    override fun getShareCodeSuccess(it: ShareCodePostVo) {
        val str = it.data?.str
        if (str != null) {
            code = str
        }
        if (code.isNotEmpty()) {
            val copy = ClipboardUtil.CopyClipboard(this, code)
            if (copy) {
                Log.d("share code", "SHARE CODE:$code")
                ShowDialogIntegration.showShareWxDialog(this, code, api!!, "\u5546\u54c1\u5206\u4eab\u7801\u5df2\u590d\u5236\uff0c\u5feb\u53bb\u53d1\u9001\u7ed9\u5c0f\u4f19\u4f34\u5427")
                return
            }
        }
        ToastUtil.showShort("\u5546\u54c1\u5206\u4eab\u7801\u83b7\u53d6\u5931\u8d25\uff01")


    }

    /**
     * Marks every coupon with a matching id as claimed, changing the shared couponList items that
     * the dialogs read.
     */
    override fun getCouponSuccess(couponId: Int) {
        for (couponItem in couponList) {
            if (couponItem.couponId == couponId) {
                couponItem.isGet = true
            }
        }
        ToastUtil.showShort("\u9886\u53d6\u6210\u529f")
    }

    /**
     * The presenter reports that the product is unavailable; the message is shown and the screen
     * closes.
     */
    override fun onOffShelf(err: String) {
        ToastUtil.showShort(err)
        finish()
    }

    /**
     * The count is the number of reviews returned, capped in the text at "99+"; for 150 reviews it
     * shows 99+, for 7 it shows 7. The first review fills the preview.
     */
    override fun getProductReviewsSuccess(it: ProductsReviewsVo) {
        reviewsList.clear()
        // Throws when data or productReviews is null, because of the non-null assertion on size.
        if (it.data?.productReviews?.size!! > 0) {
            it.data?.productReviews?.let { it1 -> reviewsList.addAll(it1) }
            if (reviewsList.size > 99) {
                tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), "99+")
            } else {
                tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), reviewsList.size.toString())
            }

            Glide.with(this).load(reviewsList[0].uavater).placeholder(R.mipmap.user_head).into(iv_evaluate)
            tv_evaluate_name.text = reviewsList[0].uname.toString()
            tv_evaluate_context.text = reviewsList[0].des.toString()
        } else {
            rl_evaluate_content.visibility = View.GONE
            tv_no_evaluate.visibility = View.VISIBLE
            tv_evaluate_num.text = String.format(getString(R.string.evaluate_num), "0")
        }
    }

    /**
     * The adapter shares this list, so it only needs the notify call after clearing and refilling.
     */
    override fun queryShopProductSuccess(it: ProductsRecommendVo) {
        shopProductsList.clear()
        shopProductsList.addAll(it.data!!)
        shopProductAdapter.notifyDataSetChanged()
    }


    /**
     * Replaces the placeholder shop, which enables the add-cart dialog and gives chat the shop
     * name and logo.
     */
    override fun getShopInfoSuccess(it: ShopVo) {
        tv_shop_name.text = it.data!!.name
        shopData = it.data!!
    }

    /**
     * The package row is shown only when the response has at least one package; the adapter is
     * refreshed in both cases.
     */
    override fun getPackagesListSuccess(it: PackageVo) {
        packageList.clear()
        if (it.data!!.isNotEmpty()) {
            ll_package.visibility = View.VISIBLE
            packageList.addAll(it.data!!)
        } else {
            ll_package.visibility = View.GONE
        }
        matchAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the service-point row when a dot is given and makes it open the map screen with its
     * location and details; lat and lng are added to the bundle only when present.
     */
    fun showDot(dot: DotDtoValue?) {
        if (dot != null) {
            rl_network_name.visibility = View.VISIBLE
            network_name_tv.text = dot.dotName ?: ""
            rl_network_name.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("isDotData", true)
                dot.lat?.let { lat -> bundle.putDouble("lat", lat.toDouble()) }
                dot.lng?.let { lng -> bundle.putDouble("lng", lng.toDouble()) }
                bundle.putString("address", dot.address)
                bundle.putString("dotName", dot.dotName)
                bundle.putString("logo", dot.logo)
                bundle.putInt("dotMember", dot.dotMember ?: 0)
                startActivity(this@ProductDetailActivity, rl_network_name, SiteMapActivity::class.java, bundle)
            }
        } else {
            rl_network_name.visibility = View.GONE
        }
    }

    /**
     * Only the total count is used here, shown as a whole number next to the look-all entry.
     */
    override fun getProdcutsRecommendListSuccess(it: ProductsRecommendVo) {
        it.total?.let {
            tv_look_all_num.text = it.toInt().toString()
        }
    }


    /**
     * Builds the Dagger component from the app component, then attaches this view, so mPresenter
     * is ready before any request is made.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Records a footprint with the final product id and follow state; productId is still 0 if the
     * detail never loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.insertFootPrint(productId, isCollection)
    }


}
