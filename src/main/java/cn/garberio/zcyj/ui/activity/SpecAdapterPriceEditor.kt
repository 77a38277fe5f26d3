package cn.garberio.zcyj.ui.activity

import android.text.InputType

import cn.garberio.zcyj.core.ext.showEditDialog

internal class SpecAdapterPriceEditor(private val activity: ReleaseGoodsActivity) : (Int) -> Unit{
    override fun invoke(it: Int) {
        // The input type allows digits and one decimal point; text that does not parse as a Double,
        // such as ".", is ignored. For example, "12.5" sets both showPrice and price to 12.5.
        activity.showEditDialog(inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { text ->
            val price = text.toDoubleOrNull() ?: return@showEditDialog
            activity.specAdapter.list[it].showPrice=price
            activity.specAdapter.list[it].price=price
            activity.specAdapter.notifyDataSetChanged()
        }
    }
}
