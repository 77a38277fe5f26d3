package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.yimancang.R
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.yimancang.ui.adapter.ParameterAdapter

/**
 * Full-width panel anchored to the bottom. The list goes straight to the adapter, and an empty
 * list just shows no rows.
 */
class ParamterListDialog(internal var context: Context,var list:List<ParameterMapData>) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paramter_list)
        if (window!=null) {
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.attributes = attr
        }

        // Back press and outside touch also dismiss, since neither default is changed.
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()

            }
        })

        // With a span count of 1, the staggered grid lays out a single vertical column.
        findViewById<RecyclerView>(R.id.rv_paramter).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.rv_paramter).adapter = ParameterAdapter(list)
    }
}
