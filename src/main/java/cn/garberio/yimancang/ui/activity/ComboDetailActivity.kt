/*
 * Shows a package's SKUs with their summed price and turns a buy tap into a two-step order. The
 * package arrives as Gson JSON in the "packageData" extra, and skuList holds its SKUs for both the
 * total and ComboSkuAdapter. Buying needs a logged-in user and sends prepareComboOrder one entry
 * per SKU. The presenter's success callback then opens ConfirmOrderActivity with the package
 * rebuilt as one shop's product list.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.pojo.ComboPrepareSkuItems
import cn.garberio.yimancang.pojo.ConfirmOrderData
import cn.garberio.yimancang.pojo.PackageData
import cn.garberio.yimancang.pojo.PackageSkusItem
import cn.garberio.yimancang.pojo.PrepareOrderVo
import cn.garberio.yimancang.pojo.ProductListData
import cn.garberio.yimancang.pojo.ShopListData
import cn.garberio.yimancang.ui.mvpview.ComboDetailMvpView
import cn.garberio.yimancang.ui.presenter.ComboDetailPresenter

import com.bumptech.glide.Glide
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_combo_detail.*

import java.math.BigDecimal

import javax.inject.Inject

/**
 * 套餐详情: the SKUs of a package ("packageData", JSON) and its price. Buying prepares the
 * package order first; once the server accepts it, the order is confirmed as type 5 (套餐).
 */
class ComboDetailActivity : BaseActivity(), ComboDetailMvpView {

    @Inject
    lateinit var mPresenter: ComboDetailPresenter

    /**
     * Read from the "merchantId" extra; it is 0 when the extra is absent and is sent as it is with
     * the order.
     */
    var merchantId = 0
    lateinit var packageData: PackageData
    /**
     * Filled once in initViews; a package with null skus leaves it empty, which gives a total of
     * ￥0 and an order with no items.
     */
    val skuList = mutableListOf<PackageSkusItem>()

    override fun getContentViewId(): Int = R.layout.activity_combo_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        merchantId = intent.getIntExtra("merchantId", 0)
        packageData = Gson().fromJson(intent.getStringExtra("packageData"), PackageData::class.java)
        skuList.addAll(packageData.skus ?: listOf())
        tv_package_name.text = packageData.name
        var total = BigDecimal.ZERO
        // Each SKU counts as price plus discount, a null of either being zero. Example: 10.00 +
        // 2.00 and 5.50 + null give ￥17.50.
        skuList.forEach { total = total.add(it.price ?: BigDecimal.ZERO).add(it.discount ?: BigDecimal.ZERO) }
        tv_total_price.text = "￥$total"

        rv_combo.layoutManager = LinearLayoutManager(this)
        rv_combo.adapter = ComboSkuAdapter()

        iv_back.setOnClickListener(this)
        tv_btn_buy.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_btn_buy -> {
                // UID 0 is treated as not logged in: the user is sent to phone login and nothing
                // is ordered.
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                    return
                }
                // One entry per package SKU, built from 1 and the SKU's id; the confirmation later
                // gets skuId, a different field, for its products.
                val skuItems = skuList.map { ComboPrepareSkuItems(1, it.id) }
                // 5 is the same order type later passed as confirm_order_type.
                mPresenter.prepareComboOrder(ComboPrepareOrderBody(GenApp.UID, merchantId, packageData.id, 5, 0, skuItems))
            }
        }
    }

    /**
     * Hands the package to the order confirmation: its products as the one shop's list and the
     * prepared body, which the confirmation prepares again and orders with.
     */
    override fun prepareComboOrderSuccess(data: PrepareOrderVo, body: ComboPrepareOrderBody) {
        // Each SKU becomes a product with quantity 1, price plus discount converted to Double, and
        // empty strings for null text.
        val productList = skuList.map {
            ProductListData(it.skuId ?: 0, it.attrsNames, 1,
                (it.price ?: BigDecimal.ZERO).add(it.discount ?: BigDecimal.ZERO).toDouble(),
                it.name ?: "", it.imgUrl ?: "", it.productAliasId ?: "", null, it.point?.toDouble())
        }
        // The shop's two string fields are left empty; only merchantId and the products are
        // filled.
        val confirmOrderData = ConfirmOrderData(listOf(ShopListData(merchantId, "", "", productList)))
        val intent = Intent(this, ConfirmOrderActivity::class.java)
        intent.putExtra("confirmOrderData", Gson().toJson(confirmOrderData))
        intent.putExtra("confirm_order_type", 5)
        // A package without an id is passed on as 0.
        intent.putExtra("packageId", packageData.id ?: 0)
        intent.putExtra("skuItemStr", Gson().toJson(body))
        startActivity(intent)
    }

    private inner class ComboSkuAdapter : RecyclerView.Adapter<ComboSkuAdapter.RecyclerViewHolder>() {

        inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(position: Int) {
                // Reads the shared skuList by position, so that list must not change without the
                // adapter being notified.
                val sku = skuList[position]
                Glide.with(itemView.context).load(sku.imgUrl).into(itemView.findViewById<ImageView>(R.id.iv_shop_product))
                itemView.findViewById<TextView>(R.id.tv_shop_product_name).text = "${sku.name ?: ""} ${sku.attrsNames ?: ""}"
                // Uses the same price rule as the total: price plus discount, nulls as zero.
                itemView.findViewById<TextView>(R.id.tv_shop_product_price).text =
                    "￥${(sku.price ?: BigDecimal.ZERO).add(sku.discount ?: BigDecimal.ZERO)}"
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_shop, parent, false))

        override fun getItemCount(): Int = skuList.size

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            holder.bind(position)
        }
    }
}
