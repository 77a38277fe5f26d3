/*
 * Shows one editable row per ParameterMapData and writes edits straight back into that item. Each
 * holder keeps the TextWatcher it attached last, so bind can detach it before filling the row with
 * another item's value and attaching a fresh watcher tied to that item.
 */
package cn.garberio.zcyj.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ParameterMapData

import kotlinx.android.synthetic.main.item_param.view.*

/**
 * A product's category parameters, name and value per row. The value is edited in place: what is
 * typed goes into the item's paramValue, which the screen saves with the product.
 */
class ParamAdapter(var parameterMap: List<ParameterMapData>)
    : RecyclerView.Adapter<ParamAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Held per holder only so the next bind can remove it; null before the first bind.
         */
        private var watcher: TextWatcher? = null

        fun bind(position: Int) {
            itemView.apply {
                val data = parameterMap[position]
                // A null param falls back to name, so an item with both null shows an empty label.
                tv_param_name.text = data.param ?: data.name
                // The old row's watcher goes before the text is set, so a recycled row never
                // writes into the item it showed before.
                et_param_value.removeTextChangedListener(watcher)
                // Set while no watcher is attached, so filling the row does not write back into
                // data; a null paramValue shows as empty.
                et_param_value.setText(data.paramValue ?: "")
                watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        data.paramValue = s.toString()
                    }
                }
                et_param_value.addTextChangedListener(watcher)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_param, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return parameterMap.size
    }
}
