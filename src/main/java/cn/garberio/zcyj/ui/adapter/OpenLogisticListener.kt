/*
 * Starts LogisticDetailActivity through CommonUtil, handing it the row's logistics include view;
 * the row's context must be an Activity or the cast throws.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.view.View
import cn.garberio.zcyj.R
import cn.garberio.zcyj.ui.activity.LogisticDetailActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

internal class OpenLogisticListener(private val root: View) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonUtil.startActivity(root.context as Activity, root.findViewById(R.id.include_exchange_order_logisitic), LogisticDetailActivity::class.java)
    }
}
