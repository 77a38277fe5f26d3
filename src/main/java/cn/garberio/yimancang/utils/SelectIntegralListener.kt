/*
 * Click handler for one option of a four-way pay choice: it checks the integral box, unchecks the
 * other three, and writes code 0 into the shared type holder.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.CheckBox

import kotlin.jvm.internal.Ref

class SelectIntegralListener(
    private val cbIntegral: CheckBox,
    private val cbZfb: CheckBox,
    private val cbWechat: CheckBox,
    private val cbUnion: CheckBox,
    private val type: Ref.IntRef
) :View.OnClickListener{
    override fun onClick(v: View) {
        cbIntegral.isChecked = true
        cbZfb.isChecked = false
        cbWechat.isChecked = false
        cbUnion.isChecked = false
        // pay type 0: integral
        type.element = 0
    }

}
