/*
 * Builds a one-shop, one-product order from the selected SKU, quantity and price, then opens
 * ConfirmOrderActivity with it as JSON. The SKU, name, quantity, price and discount arrive as Ref
 * holders and are only read inside onClick, so the order uses whatever values the holders carry at
 * the moment of the click. The product and shop fields are copied into ProductListData and
 * ShopListData, wrapped in ConfirmOrderData and serialized with Gson. The flag then decides which
 * group-buy extras go on the intent, and the dialog is dismissed. With no SKU chosen a toast is
 * shown instead.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ConfirmOrderData
import cn.garberio.yimancang.pojo.GroupProductDetailData
import cn.garberio.yimancang.pojo.ProductListData
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.pojo.ShopListData
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import com.google.gson.Gson
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ConfirmOrderClickListener(
    private val skuId: Ref.IntRef,
    private val skuName: Ref.ObjectRef<String>,
    private val amount: Ref.IntRef,
    private val price: Ref.DoubleRef,
    private val productDetail: GroupProductDetailData,
    private val shopData: ShopData,
    private val context: Context,
    private val limit: Int?,
    private val flag: Int?,
    private val userJoinId: Int?,
    private val discountId: Ref.IntRef,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // An skuId of -1 counts as nothing selected and falls through to the toast.
        if (skuId.element != -1) {
            val shopList = ArrayList<ShopListData>()
            val productList = ArrayList<ProductListData>()
            // The product's name, cover and aliasId must be non-null, or the !! throws
            // NullPointerException before any intent is built. A null showPriceStr becomes "0.0",
            // giving 0.0.
            productList.add(
                ProductListData(
                    skuId.element,
                    skuName.element,
                    amount.element,
                    price.element,
                    productDetail.name!!,
                    productDetail.cover!!,
                    productDetail.aliasId!!,
                    productDetail.buyLimitNum,
                    (productDetail.showPriceStr ?: "0.0").toDouble()
                )
            )
            // The shop's id, name and addressStr are force-unwrapped in the same way.
            shopList.add(
                ShopListData(
                    shopData.id!!,
                    shopData.name!!,
                    shopData.addressStr!!,
                    productList = productList
                )
            )
            val confirmOrderData = ConfirmOrderData(shopList)
            val confirmOrderDataJson =
                JsonUtil.formatJson(Gson().toJson(confirmOrderData))
            // 开启确认订单界面
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("confirmAd", 0)
            intent.putExtra("confirmOrderData", confirmOrderDataJson)
            // buyLimitNum is only put on the intent when a limit was given.
            limit?.let {
                intent.putExtra("buyLimitNum", it)
            }

            // 拼团参数
            Log.d("order_dialog", "group dialog flag:" + flag)
            // Flag 0 sends confirm_order_type 0. Flags 1, 2 and 3 send type 3 plus discountId and
            // group_buy_type, and flags 1 and 3 also send groupUserJoinId. Any other value,
            // including null, starts nothing, but the dialog is still dismissed.
            if (flag == 0) {
                // 普通购买
                intent.putExtra("confirm_order_type", 0)
                context.startActivity(intent)
            } else if (flag == 1) {
                // 加入拼团
                println("加入拼团")
                // The cast picks putExtra's Serializable overload so that a nullable Int can be
                // passed, including null.
                intent.putExtra("groupUserJoinId", userJoinId as Serializable?)
                intent.putExtra("discountId", discountId.element)
                intent.putExtra("confirm_order_type", 3)
                intent.putExtra("group_buy_type", flag!!)
                context.startActivity(intent)
            } else if (flag == 2) {
                // 添加拼团
                println("添加拼团")
                intent.putExtra("discountId", discountId.element)
                intent.putExtra("confirm_order_type", 3)
                intent.putExtra("group_buy_type", flag!!)
                context.startActivity(intent)
            } else if (flag == 3) {
                // 百人开团
                println("百人开团")
                intent.putExtra("groupUserJoinId", userJoinId as Serializable?)
                intent.putExtra("discountId", discountId.element)
                intent.putExtra("confirm_order_type", 3)
                intent.putExtra("group_buy_type", flag!!)
                context.startActivity(intent)
            }
            dialog.dismiss()
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
