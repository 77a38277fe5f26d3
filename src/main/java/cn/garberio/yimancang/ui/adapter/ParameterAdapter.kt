/*
 * Shows parameter name and value pairs in a RecyclerView. Usually each ParameterMapData is one
 * row. There is one special case: the list holds exactly one entry, and both its name and its
 * value contain the full-width comma "，". In that case the entry is split on that comma, and each
 * name gets its own row. getItemCount, onCreateViewHolder and bind all test this same condition.
 * onCreateViewHolder fills the split lists before any bind reads them.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.zcyj.pojo.ParameterMapData

class ParameterAdapter(var parameterMap:List<ParameterMapData>):RecyclerView.Adapter<ParameterAdapter.RecyclerViewHolder>()  {

    /**
     * Set only in the split case, in onCreateViewHolder. In the normal case it stays uninitialised
     * and bind never reads it.
     */
    lateinit var paramName: List<String>

    lateinit var paramValue: List<String>


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(position: Int) {
            if (parameterMap.size == 1 && parameterMap[0].param!!.contains("，") && parameterMap[0].paramValue!!.contains("，")) {
                itemView.findViewById<TextView>(R.id.brand_type).text = paramName[position]
                // The value list can be shorter than the name list. Names "a，b，c" with values
                // "1，2" give a third row with empty value text.
                itemView.findViewById<TextView>(R.id.tv_brand_type).text = paramValue.getOrElse(position) { "" }
            } else {
                val data = parameterMap[position]
                itemView.findViewById<TextView>(R.id.brand_type).text = data.param
                itemView.findViewById<TextView>(R.id.tv_brand_type).text = data.paramValue
            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        if (parameterMap.size == 1 && parameterMap[0].param!!.contains("，") && parameterMap[0].paramValue!!.contains("，")) {
            paramName = parameterMap[0].param!!.split("，")
            paramValue = parameterMap[0].paramValue!!.split("，")
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paramter, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (parameterMap.size == 1 && parameterMap[0].param!!.contains("，") && parameterMap[0].paramValue!!.contains("，")) {
            // The row count follows the number of split names, not the number of values.
            parameterMap[0].param!!.split("，").size
        } else {
            parameterMap.size
        }
    }
}
