/*
 * Lists brands as tabs where at most one stays selected after a tap: a tap flips that brand's
 * isSelect, records its position and rebinds every row, and onBindViewHolder then keeps the flag
 * only for the recorded position and clears it in the data for all others. The selectPosition
 * value -2 leaves every brand's flag as stored.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.BrandData

class ScreenBrandAdapter(var brands: List<BrandData>) : RecyclerView.Adapter<ScreenBrandAdapter.RecyclerViewHolder>(){

    /**
     * Starts at -1, which matches no row, so until a tap or a change to -2 every bind clears the
     * bound brand's flag. Example with A, B, C where B is selected: tapping C sets C true and
     * selectPosition 2, and the rebind clears A and B; tapping C again sets it false.
     */
    var selectPosition=-1
    /**
     * 作用是创建我们的ViewHolder（封装类）对象的，返回值就是我们需要的ViewHolder对象。并且这个方法可以保证我们的ViewHolder都是有View对象的也就是封装好的布局。
     */
    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // 获取LayoutInflater实例
        // 解析布局
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_screen_tab, parent, false)
        // 创建ViewHolder实例

        return RecyclerViewHolder(view)
    }

    /**
     * 把数据绑定到ViewHolder对象的View视图中。这个方法是RecyclerView重用View的核心方法。
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (brands.size > 0) {
            holder.bind(position)
            holder.itemView.findViewById<TextView>(R.id.tv_tab).run {
                // isSelect must be non-null for every brand, or the !! here throws.
                isSelected = brands[position].isSelect!!
            }
            // The tap toggles the brand's flag and records the position; the full rebind that
            // follows applies the clearing.
            holder.itemView.findViewById<TextView>(R.id.tv_tab).setOnClickListener {
                setPosition(position)
            }

            when(selectPosition){
                -2 -> {
                    // -2 时保持数据中的选中状态
                }
                position ->{
                    holder.itemView.findViewById<TextView>(R.id.tv_tab).run {
                        // Shows the flag toggled by the tap, so tapping a selected brand
                        // deselects it.
                        isSelected = brands[position].isSelect!!
                    }
                    brands[position].isSelect = holder.itemView.findViewById<TextView>(R.id.tv_tab).isSelected

                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_tab).run {
                        isSelected = false
                    }
                    // The cleared state is written back so later binds and readers of brands see
                    // it.
                    brands[position].isSelect = holder.itemView.findViewById<TextView>(R.id.tv_tab).isSelected

                }
            }

        }
    }

    /**
     * 获取数据的数量。总共有多少条数据。
     */
    // 获取数据的数量
    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * 记录点击的位置并刷新列表
     */
    private fun setPosition(position: Int) {
        brands[position].isSelect = !brands[position].isSelect!!
        this.selectPosition = position
        notifyDataSetChanged()
    }

    /**
     * ViewHolder
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = brands[position]
            // 将数据设置到TextView中
            itemView.findViewById<TextView>(R.id.tv_tab).text = data.name
        }
    }

}
