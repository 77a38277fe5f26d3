/*
 * Singleton click listener that only shows a short toast saying purchase is limited to one item.
 */
package cn.garberio.yimancang.utils

import android.view.View
import cn.garberio.appcore.util.toast.ToastUtil

object LimitOneToastListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ToastUtil.showShort("限购1件")
    }
}
