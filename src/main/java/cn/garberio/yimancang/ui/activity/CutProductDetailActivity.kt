/*
 * Shows one bargain product and starts a bargain on it. initViews reads the extras and asks the
 * presenter for the product. getCutDetailSuccess stores the result in productDetail and fills the
 * banner and the texts. The start button needs both a signed-in user and that stored detail before
 * it opens the SKU dialog. The companion object holds the dialog setup and the success-page
 * intent, which CutActivity also reuses.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AttrsItem
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.ui.mvpview.CutProductDetailMvpView
import cn.garberio.yimancang.ui.presenter.CutPresenter
import cn.garberio.yimancang.ui.presenter.CutProductDetailPresenter
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.ShowDialogIntegration

import kotlinx.android.synthetic.main.activity_cut_product_detail.*

import javax.inject.Inject

/**
 * 砍价商品详情 ("productAliasId", "bargainId", "showPrice" the bargain price, "progress" the
 * share already taken): the pictures, name and prices; "发起砍价" picks a SKU and starts the
 * bargain, which then opens CutSuccessActivity.
 */
class CutProductDetailActivity : BaseActivity(), CutProductDetailMvpView {

    @Inject
    lateinit var mPresenter: CutProductDetailPresenter

    /**
     * aliasId and bargainId identify the product for the detail request and are passed on to the
     * success page.
     */
    var aliasId = ""
    var bargainId = 0
    var showPrice = ""
    /**
     * Stays null until the detail reply arrives; while it is null the start button only shows a
     * retry toast.
     */
    var productDetail: ProductDetailData? = null

    override fun getContentViewId(): Int = R.layout.activity_cut_product_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        // Missing extras fall back to an empty alias, bargain id 0 and an empty price.
        aliasId = intent.getStringExtra("productAliasId") ?: ""
        bargainId = intent.getIntExtra("bargainId", 0)
        showPrice = intent.getStringExtra("showPrice") ?: ""
        tv_cut_price.text = "￥$showPrice"
        // Without a progress extra, the progress view keeps whatever the layout sets.
        if (intent.hasExtra("progress")) {
            tv_progress.text = "已抢${intent.getIntExtra("progress", 0)}%"
        }
        iv_back.setOnClickListener(this)
        tv_btn_start_cut.setOnClickListener(this)
        mPresenter.getCutDetail(aliasId, bargainId)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_btn_start_cut -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                    return
                }
                val data = productDetail
                if (data == null) {
                    ToastUtil.showShort("请稍后再试")
                    return
                }
                // This call passes the detail presenter and leaves the cut presenter null, the
                // reverse of CutActivity's call.
                showStartCutDialog(this, data, showPrice, null, mPresenter)
            }
        }
    }

    override fun getCutDetailSuccess(it: BargainProductDetailVo) {
        val data = it.data ?: return
        productDetail = data
        tv_goods_title.text = data.name
        tv_original_price.text = "原价￥${data.priceStr ?: ""}"
        // The banner falls back to the cover alone. With no bannerUrls and a null cover, it gets a
        // single empty-string entry.
        val images = if (!data.bannerUrls.isNullOrEmpty()) data.bannerUrls!! else listOf(data.cover ?: "")
        banner.setImageLoader(GlideUrlImageLoader)
        banner.setImages(images)
        banner.isAutoPlay(false)
        banner.start()
    }

    override fun startBargainSuccess(it: BargainSuccessVo) {
        // cutSuccessIntent sends the join id as a string, 0 when the reply has no data, and the
        // product id as an Int. These are the types CutSuccessActivity reads back.
        startActivity(cutSuccessIntent(this, it, aliasId, bargainId))
        // Finishing means that going back from the success page skips this detail screen.
        finish()
    }

    companion object {

        /**
         * Opens the SKU dialog that starts a bargain: the SKU tables are keyed by each in-stock
         * SKU's sorted attribute value ids, as on the other detail screens.
         */
        fun showStartCutDialog(
            context: Context, data: ProductDetailData, showPrice: String,
            cutPresenter: CutPresenter?, cutProductDetailPresenter: CutProductDetailPresenter?
        ) {
            // Copies into new ArrayLists and treats null as empty, so a product without SKUs or
            // attributes gets the toast instead of a dialog.
            val productSkus = ArrayList<ProductSkusItem>(data.productSkus ?: listOf())
            val attrs = ArrayList<AttrsItem>(data.attrs ?: listOf())
            if (productSkus.isEmpty() || attrs.isEmpty()) {
                ToastUtil.showShort("该商品SKU不存在")
                return
            }
            val result = ArrayList<ArrayList<Int>>()
            val add = ArrayList<ArrayList<Int>>()
            val priceMap = HashMap<ArrayList<Int>, Double>()
            val imageMap = HashMap<ArrayList<Int>, String>()
            val quantityMap = HashMap<ArrayList<Int>, Int>()
            val skuIdMap = HashMap<ArrayList<Int>, Int>()
            val discountIdMap = HashMap<ArrayList<Int>, Int>()
            for (attr in attrs) {
                // result holds one list per attribute with all of its value ids, in stock or not.
                result.add(ArrayList(attr.attrValues!!.map { it.attrValueId!! }))
            }
            for (sku in productSkus) {
                // Only SKUs with stock above zero get a key, so sold-out combinations appear
                // neither in add nor in any map.
                if (sku.stockQuantity!! > 0) {
                    // The key is the SKU's value ids made distinct and sorted, so ids listed as
                    // [12, 5, 12] give [5, 12]. ArrayList compares by content, so a lookup with
                    // the same sorted ids finds the entry whatever the attribute order.
                    val key = ArrayList(sku.skuAttrs!!.map { it.attrValueId!! }.distinct().sorted())
                    // If two stocked SKUs share a key, the later SKU's price, image, stock, id and
                    // discount id win in all five maps.
                    priceMap[key] = sku.price!!
                    imageMap[key] = sku.imgUrl!!
                    quantityMap[key] = sku.stockQuantity!!
                    skuIdMap[key] = sku.id!!
                    discountIdMap[key] = sku.discountId!!
                    add.add(key)
                }
            }
            // Each caller passes exactly one non-null presenter. The dialog also receives the
            // product's alias and buy limit.
            ShowDialogIntegration.showStartCutDialog(
                context, data.cover ?: "", productSkus, attrs, result, add, priceMap, imageMap,
                quantityMap, skuIdMap, showPrice, discountIdMap, cutPresenter, cutProductDetailPresenter,
                null, data.aliasId, data.buyLimitNum
            )
        }

        /**
         * The started bargain's page, in the extras OrderDetailActivity also uses.
         */
        fun cutSuccessIntent(context: Context, it: BargainSuccessVo, aliasId: String, bargainId: Int): Intent =
            Intent(context, CutSuccessActivity::class.java)
                .putExtra("bargainUserJoinId", "${it.data?.id ?: 0}")
                .putExtra("productAliasId", aliasId)
                .putExtra("bargainProductId", bargainId)
    }
}
