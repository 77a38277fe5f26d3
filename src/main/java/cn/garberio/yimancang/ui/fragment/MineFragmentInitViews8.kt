/*
 * Click listener that ignores every click and does nothing with it.
 */
package cn.garberio.yimancang.ui.fragment

import android.view.View

/**
 * 空点击事件，点击后不做任何处理
 */
internal object MineFragmentInitViews8 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
