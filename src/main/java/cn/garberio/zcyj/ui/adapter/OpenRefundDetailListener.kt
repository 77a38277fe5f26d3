/*
 * Opens RefundDetailActivity for a row, passing a bundle with the record type and its id under a
 * key that depends on that type.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData
import cn.garberio.zcyj.ui.activity.RefundDetailActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

internal class OpenRefundDetailListener(private val root: View, private val bean: ExchangeListData,
                                        private val holder: RefundAdapter.RecyclerViewHolder,
                                        private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        // A null type throws here, so no screen is opened.
        if (bean.type ==null) {
            throw NullPointerException()
        }else{
            bundle.putInt("type", bean.type!!)
        }
        //区别订单是换货/退款
        if (bean.type== 1) {
            // Type 1 sends the id under "exchangeId"; any other type, such as 2, sends it under
            // "refundId".
            bundle.putString("exchangeId", bean.id.toString())
        } else {
            bundle.putString("refundId", bean.id.toString())//退款id
        }

        // The row's item view is handed to CommonUtil together with the bundle.
        CommonUtil.startActivity(root.context as Activity, holder.itemView, RefundDetailActivity::class.java, bundle)
    }
}
