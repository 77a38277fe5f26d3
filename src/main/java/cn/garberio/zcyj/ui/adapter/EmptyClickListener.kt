/*
 * A single shared instance whose click handler does nothing; it also accepts a null view.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.View

internal object EmptyClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
    }

}
