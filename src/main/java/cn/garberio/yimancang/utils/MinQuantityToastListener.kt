/*
 * Singleton click listener that only shows a short toast saying the item quantity cannot be less
 * than 0.
 */
package cn.garberio.yimancang.utils

import android.view.View
import cn.garberio.appcore.util.toast.ToastUtil

object MinQuantityToastListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ToastUtil.showShort("商品数量不能小于0")
    }
}
