/*
 * Shows a bottom-anchored, full-width list of strings, each rendered by StringItemAdapter, with a
 * cancel button. Tapping a row hands that row's string to itemClick. The dialog does not dismiss
 * itself on item taps, so the caller decides whether to close it.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.adapter.StringItemAdapter

class CommonListDialog(
    internal var context: Context,
    var list: ArrayList<String>,
    var itemClick: (String) -> Unit
) : Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_list)
        window?.let {
            val lp = it.attributes!!
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.attributes = lp
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<RecyclerView>(R.id.recycler_list).layoutManager =
            LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.recycler_list).adapter =
            StringItemAdapter(list) {
                // The adapter reports a position, which indexes the same list instance it was
                // given; with ["A","B"], tapping the second row calls itemClick("B").
                itemClick(list[it])
            }
    }
}
