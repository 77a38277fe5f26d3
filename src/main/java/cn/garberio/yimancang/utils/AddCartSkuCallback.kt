/*
 * Receives a SKU choice from FlexDataAdapter and copies it into the refs that the quantity and
 * confirm listeners read. It resets the quantity to 1 and looks up the SKU's point value. For the
 * GenApp statuses it checks, it also shows the first-level commission tag.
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

internal class AddCartSkuCallback(private val price: Ref.DoubleRef,
                                  private val skuId: Ref.IntRef,
                                  private val skuName: Ref.ObjectRef<String>,
                                  private val selectIdList: Ref.ObjectRef<ArrayList<Int>>,
                                  private val amount: Ref.IntRef,
                                  private val tv_quantity: TextView,
                                  private val tv_sort_tab: RTextView,
                                  private val point: Ref.DoubleRef,
                                  private val productSkus: java.util.ArrayList<ProductSkusItem>,
                                  private val tv_chose_sku_goods_point: TextView) : FlexDataAdapter.callBackMethod {

    override fun callBack(unitPrice: Double, currentSkuId: Int, currentSkuName: String, skuImage: Int, mSelectIdList: ArrayList<Int>) {
        //赋值逻辑，为全局变量赋值，后期提交购物车需要使用
        price.element = unitPrice
        skuId.element = currentSkuId
        skuName.element = currentSkuName
        selectIdList.element = mSelectIdList
        //切换规格之后，还原至1份
        amount.element = 1
        tv_quantity.text = amount.element.toString()
        // The tag is hidden first so that a commission from a previously chosen SKU does not stay
        // visible when the new one has none.
        tv_sort_tab.visibility = View.GONE
        // The point comes from the productSkus entry whose id matches. If there is no match or the
        // point is null, it falls back to 0.0.
        point.element = productSkus.find {
            it.id == currentSkuId
        }?.point
                ?: 0.0
        tv_chose_sku_goods_point.text = "+" + BigDecimal(point.element).setScale(2, 6) + "e米"
        //如果是会员自动加上分享赚的金额
        if (GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4) {
            val skuItem = productSkus.find {
                it.id == currentSkuId
            }
            val firstCommission = skuItem?.firstCommission
            // A zero or missing commission leaves the tag hidden, so 0.0 shows nothing while 2.5
            // shows "分享赚2.5元".
            if (firstCommission != 0.0 && firstCommission != null) {
                tv_sort_tab.text = "分享赚" + firstCommission + "元"
                tv_sort_tab.visibility = View.VISIBLE
            }

        }
    }
}
