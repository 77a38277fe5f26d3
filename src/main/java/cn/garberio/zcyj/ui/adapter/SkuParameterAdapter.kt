/*
 * Shows an editable list of SKU parameters. Row 0 is an input row filled from the `parameter`
 * field, and each later row shows one entry of `list`, so every adapter position is offset by one
 * from its list index. The adapter only renders rows and passes taps out through its five
 * constructor callbacks. It never changes `list` or `parameter` itself.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem

/**
 * Both `list` and the callbacks are vars. A new list shows only after the owner calls one of
 * RecyclerView's notify methods.
 */
class SkuParameterAdapter(
    var list: List<AttrsItem>,
    var itemNameClick: () -> Unit,
    var itemContentClick: () -> Unit,
    var itemAddClick: () -> Unit,
    var itemRemoveClick: (Int) -> Unit
) : RecyclerView.Adapter<SkuParameterAdapter.RecyclerViewHolder>() {

    /**
     * Supplies the texts of the input row. A null name or desc shows the placeholder text instead.
     * A new value appears only after row 0 is rebound.
     */
    var parameter: AttrsItem = AttrsItem()


    /**
     * These are view-type codes. getItemViewType returns them, and onCreateViewHolder and bind
     * compare against them to choose the layout and the binding.
     */
    var itemAdd: Int = 1
    var itemContent: Int = 2


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The input row uses item_paramter_sku, which has the add, name and content views read in
        // bind.
        return if (viewType == itemAdd) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_paramter_sku, parent, false)
            RecyclerViewHolder(view, viewType, itemAddClick, itemRemoveClick)
        } else if (viewType == itemContent) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_paramter_content_sku, parent, false)
            RecyclerViewHolder(view, viewType, itemAddClick, itemRemoveClick)
        } else {
            val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_paramter_sku, parent, false)
            RecyclerViewHolder(view, viewType, itemAddClick, itemRemoveClick)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return itemAdd
        }
        return itemContent
    }


    override fun getItemCount(): Int {
        // One input row plus one row per list entry. With an empty list there is still one row,
        // the input row.
        return 1 + list.size
    }

    /**
     * The add and remove callbacks are copied into the holder when it is created. The name and
     * content callbacks are read from the adapter at bind time through the inner-class reference.
     */
    inner class RecyclerViewHolder(itemView: View,
                                   var viewType: Int,
                                   var itemAddClick: () -> Unit,
                                   var itemRemoveClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val it = itemView
            if (viewType == itemAdd) {
                it.findViewById<TextView>(R.id.tv_name).text = parameter.name ?: "输入或选择"
                it.findViewById<TextView>(R.id.tv_content).text = parameter.desc ?: "输入或选择"
                it.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
                    itemAddClick.invoke()
                }
                it.findViewById<TextView>(R.id.tv_name).setOnClickListener {
                    itemNameClick.invoke()
                }
                it.findViewById<TextView>(R.id.tv_content).setOnClickListener {
                    itemContentClick.invoke()
                }
            } else if (viewType == itemContent) {
                // Takes one off the position to skip the input row, so position 3 reads list[2].
                val item = list[position - 1]
                it.findViewById<TextView>(R.id.tv_name).text = item.name
                it.findViewById<TextView>(R.id.tv_content).text = item.desc
                it.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    // Reports the list index, not the adapter position. Tapping position 3 passes
                    // 2.
                    itemRemoveClick.invoke(position - 1)
                }
            }
        }
    }
}
