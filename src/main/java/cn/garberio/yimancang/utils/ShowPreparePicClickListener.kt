/*
 * Opens the picture preview dialog for the current selection, using imageMap, only when the
 * selected id list is non-empty and contains no -1.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.view.Window
import kotlin.jvm.internal.Ref

internal class ShowPreparePicClickListener(
    private val selectIdList: Ref.ObjectRef<ArrayList<Int>>,
    private val dialogwindow: Window,
    private val imageMap: HashMap<ArrayList<Int>, String>,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (selectIdList.element.size > 0 && !selectIdList.element.contains(-1)) {
            ShowDialogIntegration.showPreparePicDialog(dialogwindow.context, imageMap, selectIdList.element)
        }
    }
}
