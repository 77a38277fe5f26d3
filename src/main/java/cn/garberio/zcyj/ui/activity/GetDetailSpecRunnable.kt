/*
 * Loads a product detail's SKUs into the activity's spec list and picks single- or multi-spec mode
 * from the first SKU's value ids. Only in multi-spec mode does it also reload the attribute list
 * and pass it to initSku.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ProductDetailData

internal class GetDetailSpecRunnable(private val detail: ProductDetailData,private val activity: ReleaseGoodsActivity) :Runnable {
    override fun run() {
        // Clearing first keeps a repeated run from duplicating SKUs.
        activity.spec.clear()
        activity.spec.addAll(detail.skus?: ArrayList())
        activity.specAdapter.notifyDataSetChanged()

        // With no SKUs, the mode, section visibility and isSingle keep whatever values they
        // already had.
        if(activity.spec.size>0){
            // a value id of "1" marks a single-spec product
            if (activity.spec[0].valueId?.split(",")?.contains("1")?:false) {
                activity.switchCheck(1)
                activity.findViewById<ConstraintLayout>(R.id.con_specification).visibility = View.GONE
                activity.isSingle = true
                activity.spec[0].attrId = "1"
            } else {
                activity.switchCheck(2)
                activity.findViewById<ConstraintLayout>(R.id.con_specification).visibility = View.VISIBLE
                activity.isSingle = false
                activity.specification.clear()
                activity.specification.addAll(detail.attrs?: ArrayList())
                activity.specificationAdapter.notifyDataSetChanged()
                activity.initSku(activity.specification)
            }
        }
    }
}
