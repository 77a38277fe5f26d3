/*
 * On click, opens ShowDialogIntegration.showPreparePicDialog with the window's context, the image
 * map and the currently selected id list.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.view.Window

import kotlin.jvm.internal.Ref

class BuyPreparePicClickListener(val selectIdList: Ref.ObjectRef<ArrayList<Int>>, val dialogwindow: Window?, val imageMap: java.util.HashMap<ArrayList<Int>, String>?) : View.OnClickListener{

    override fun onClick(p0: View?) {
        // The list is read from the Ref at click time, so it reflects the latest selection; an
        // empty list, or one holding -1, opens nothing.
        if (selectIdList!!.element.size > 0 && !selectIdList!!.element.contains(-1)) {
            ShowDialogIntegration.showPreparePicDialog(dialogwindow!!.context, imageMap!!, selectIdList!!.element)
        }
    }
}
