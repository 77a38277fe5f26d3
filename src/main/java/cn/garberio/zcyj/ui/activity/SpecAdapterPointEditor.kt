package cn.garberio.zcyj.ui.activity

import android.text.InputType

import cn.garberio.zcyj.core.ext.showEditDialog

internal class SpecAdapterPointEditor(private val activity: ReleaseGoodsActivity) : (Int) -> Unit{
    override fun invoke(it: Int) {
        // Only point changes here. The text must parse as a Double, so "3.0" becomes 3.0.
        activity.showEditDialog(inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { text ->
            activity.specAdapter.list[it].point=text.toDouble()
            activity.specAdapter.notifyDataSetChanged()
        }
    }
}
