/*
 * Click handler that passes the receiver phone number from the row's data, with the row view's
 * context, to CommonUtil.callPhone.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData
import cn.garberio.zcyj.ui.utils.CommonUtil

internal class CallReceiverListener(private val root: View, private val bean: ExchangeListData) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonUtil.callPhone(bean.receivePhone, root.context)
    }
}
