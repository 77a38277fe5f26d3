/*
 * Receives the SKU chosen in the flex adapter and writes its price, id, name, discount id and
 * selected id list into the Ref holders it was given, resetting the quantity to 1. It then looks
 * up the ProductSkusItem with the same id to get its point value, using 0.0 if none matches. For
 * couriers, or for manager status 3 or 4, it shows a share-commission tag when that item's first
 * commission is set and non-zero.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.ui.adapter.FlexDataAdapter

import com.ruffian.library.RTextView

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

class BuySkuSelectCallback(val price: Ref.DoubleRef, val skuId: Ref.IntRef, val skuName: Ref.ObjectRef<String>, val amount: Ref.IntRef?, val discountId: Ref.IntRef, val selectIdList: Ref.ObjectRef<ArrayList<Int>>, val tv_quantity: TextView?, val tv_sort_tab: RTextView?, val point: Ref.DoubleRef?, val productSkus: ArrayList<ProductSkusItem>, val tv_chose_sku_goods_point: TextView?) : FlexDataAdapter.callBackMethod {
    override fun callBack(price_int: Double, skuId_int: Int, name: String, discountId_int: Int, newList: ArrayList<Int>) {
        this.price.element=price_int
        this.skuId.element=skuId_int
        this.skuName.element=name
        this.amount!!.element=1
        this.discountId.element=discountId_int
        this.selectIdList.element=newList
        this.tv_quantity!!.text=amount.element.toString()
        // The tag is hidden first so that a previous SKU's commission does not stay visible when
        // the new SKU has none.
        this.tv_sort_tab!!.visibility=View.GONE

        this.point!!.element = productSkus?.firstOrNull{it.id==skuId_int}?.point ?: 0.0
        this.tv_chose_sku_goods_point!!.text = "+" + BigDecimal(point.element).setScale(2, BigDecimal.ROUND_HALF_EVEN)+"e米"
        if (GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4) {
            val commission =productSkus?.firstOrNull{it.id==skuId_int}
            if (commission!=null && commission!!.firstCommission!=0.00 && commission!!.firstCommission!=null){
                this.tv_sort_tab!!.text = "分享赚"+commission!!.firstCommission.toString()+"元"
                this.tv_sort_tab!!.visibility = View.VISIBLE
            }
        }
    }
}
