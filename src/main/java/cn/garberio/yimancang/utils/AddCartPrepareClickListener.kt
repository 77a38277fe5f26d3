/*
 * Opens the SKU picture preview for the current attribute selection, using the window's context
 * for the dialog. It fires only when the selection list is non-empty and contains no -1 entry;
 * otherwise the click does nothing.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.view.Window

import kotlin.jvm.internal.Ref

internal class AddCartPrepareClickListener(
        private val selectIdList: Ref.ObjectRef<ArrayList<Int>>,
        private val dialogwindow: Window,
        private val imageMap: HashMap<ArrayList<Int>, String>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (selectIdList.element.size > 0) {
            if (!selectIdList.element.contains(-1)) {
                ShowDialogIntegration.showPreparePicDialog(dialogwindow.context, imageMap, selectIdList.element)
            }
        }
    }
}
