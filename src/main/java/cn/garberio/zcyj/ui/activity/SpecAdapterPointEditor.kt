package cn.garberio.zcyj.ui.activity

import android.text.InputType

import cn.garberio.zcyj.core.ext.showEditDialog

internal class SpecAdapterPointEditor(private val activity: ReleaseGoodsActivity) : (Int) -> Unit{
    override fun invoke(it: Int) {
        // Only point changes here. "3.0" becomes 3.0; text that does not parse as a Double is ignored.
        activity.showEditDialog(inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { text ->
            activity.specAdapter.list[it].point=text.toDoubleOrNull() ?: return@showEditDialog
            activity.specAdapter.notifyDataSetChanged()
        }
    }
}
