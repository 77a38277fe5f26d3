/*
 * Handles the confirm button of a buy dialog. When a SKU is chosen, it packs the current selection
 * into an order of one shop holding one product, serializes it to JSON and opens
 * ConfirmOrderActivity, then closes the dialog. The Ref holders are read at click time, not at
 * construction, so any later writes to them are picked up, for example by a listener like
 * BuyDialogMinusClickListener that updates Refs of the same kinds. The stock figure is read back
 * from the displayed inventory label rather than from product data.
 */
package cn.garberio.yimancang.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ConfirmOrderData
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductListData
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.pojo.ShopListData
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class BuyDialogConfirmClickListener (
    private val skuId: Ref.IntRef,
    private val tv_chose_sku_goods_inventory: TextView,
    private val skuName: Ref.ObjectRef<String>,
    private val amount: Ref.IntRef,
    private val price: Ref.DoubleRef,
    private val productDetail: ProductDetailData,
    private val point: Ref.DoubleRef,
    private val shopData: ShopData,
    private val discountId: Ref.IntRef,
    private val activity: Activity,
    private val type: Int?,
    private val buyLimitNum: Int?,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A skuId of -1 means no SKU is chosen yet. The order is built only when a SKU is set.
        // Otherwise a toast asks the user to pick product attributes first, and the dialog stays
        // open.
        if (skuId.element != -1) {
            val shopListData = mutableListOf<ShopListData>()
            val productList = mutableListOf<ProductListData>()
            // Stock count is the number between "存" and "件" in the inventory label
            val str =
                tv_chose_sku_goods_inventory.text.toString().substring(
                    tv_chose_sku_goods_inventory.text.toString().indexOf("存") + 1,
                    tv_chose_sku_goods_inventory.text.toString().indexOf("件")
                )
            // The label must contain both markers with a plain integer between them. For example,
            // for "库存12件", indexOf("存")+1 is 2 and indexOf("件") is 4, so substring gives "12" and
            // stock becomes 12.
            val stock = str.toInt()
            // The product's name, cover and aliasId must all be non-null, or !! throws before any
            // intent is built.
            productList.add(
                ProductListData(
                    skuId = skuId.element,
                    skuName = skuName.element,
                    amount = amount.element,
                    price = price.element,
                    productName = productDetail.name!!,
                    productCover = productDetail.cover!!,
                    productAliasId = productDetail.aliasId!!,
                    stock = stock,
                    point = point.element
                )
            )
            // The shop's id, name and addressStr must likewise be non-null. The order always
            // carries exactly one shop holding this one product.
            shopListData.add(
                ShopListData(
                    shopId = shopData.id!!,
                    shopName = shopData.name!!,
                    shopAddress = shopData.addressStr!!,
                    productList = productList
                )
            )

            // discountId always goes in as flashSaleId. It is added as its own extra only when
            // type is 1.
            val confirmOrderData =
                ConfirmOrderData(
                    shopList = shopListData,
                    flashSaleId = discountId.element
                )
            val intent = Intent(activity, ConfirmOrderActivity::class.java)
            // The Gson output is passed through JsonUtil.formatJson and sent as a string under the
            // key confirmOrderData.
            intent.putExtra("confirmOrderData", JsonUtil.formatJson(Gson().toJson(confirmOrderData)))
            // type is put as a nullable Int even when it is null, while buyLimitNum is added only
            // when it is present.
            intent.putExtra("confirm_order_type", type)
            if (buyLimitNum != null) {
                intent.putExtra("buyLimitNum", buyLimitNum)
            }
            if (type == 1) {
                intent.putExtra("discountId", discountId.element)
            }
            // confirmAd is always 0 on this path.
            intent.putExtra("confirmAd", 0)
            activity.startActivity(intent)
            // The dialog is closed only after startActivity, and only on the branch where a SKU
            // was chosen.
            dialog.dismiss()
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
