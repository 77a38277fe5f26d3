/*
 * Shows a list with one fixed input row at position 0, followed by one row per entry of list.
 * getItemViewType picks the row kind by position, onCreateViewHolder inflates the matching layout,
 * and the holder's bind fills the row and wires its click callbacks. Because the holder is an
 * inner class, bind reads the adapter's current list and parameter when it runs, so changes to
 * them appear only after the adapter is notified.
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

 class SkuParameter2Adapter(
  var list: List<AttrsItem>,
  var itemNameClick: () -> Unit,
  var itemContentClick: () -> Unit,
  var itemAddClick: () -> Unit,
  var itemContentClick2: (Int) -> Unit,
  var itemRemoveClick: (Int) -> Unit) : RecyclerView.Adapter<SkuParameter2Adapter.RecyclerViewHolder>(){
      /**
       * Backs the input row; a null name or desc shows placeholder text instead.
       */
      var parameter=AttrsItem()
      /**
       * View-type codes returned by getItemViewType; they only need to differ from each other.
       */
      var itemAdd=0x001
      var itemContent=0x002
    /**
     * Inside bind, these three callbacks take the place of the adapter's properties of the same
     * names, while itemNameClick and itemContentClick still come from the adapter.
     */
    inner class RecyclerViewHolder(itemView: View, var viewType: Int,
                                  var itemAddClick: () -> Unit,
                                  var itemContentClick2: (Int) -> Unit,
                                  var itemRemoveClick: (Int) -> Unit)
        : RecyclerView.ViewHolder(itemView){
            fun bind(position : Int){
               itemView.apply {
                   when(viewType){
                       itemAdd->{
                           findViewById<TextView>(R.id.tv_name).text=parameter.name?:"输入或选择"
                           findViewById<TextView>(R.id.tv_content).text=parameter.desc?:"输入或选择"
                           findViewById<ImageView>(R.id.iv_add).setOnClickListener { itemAddClick() }

                           findViewById<TextView>(R.id.tv_name).setOnClickListener {
                               itemNameClick()
                           }
                           findViewById<TextView>(R.id.tv_content).setOnClickListener {
                               itemContentClick()
                           }
                       }
                       itemContent->{
                           // Offset by one for the input row, e.g. adapter position 3 shows
                           // list[2]; position 0 never reaches here because it always gets
                           // itemAdd.
                           val item=list[position-1]
                           findViewById<TextView>(R.id.tv_name).text=item.name
                           findViewById<TextView>(R.id.tv_content).text=item.desc?:"请输入"

                           val v= findViewById<TextView>(R.id.tv_content)
                           v.setOnClickListener {
                               // position is captured at bind time, so the index is right only if
                               // rows are rebound after list changes that shift them.
                               itemContentClick2(position-1)
                           }
                           findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                               itemRemoveClick(position-1)

                           }

                       }
                   }
               }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {

        return when(viewType){
            itemAdd->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_paramter_sku,
                    parent, false
                )
                RecyclerViewHolder(view, viewType,itemAddClick,itemContentClick2,itemRemoveClick)
            }
            itemContent->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_paramter_content_sku,
                    parent, false
                )
                RecyclerViewHolder(view, viewType,itemAddClick,itemContentClick2,itemRemoveClick)
            }
            else->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_paramter_sku,
                    parent, false
                )
                RecyclerViewHolder(view, viewType,itemAddClick,itemContentClick2,itemRemoveClick)
            }

        }


    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            holder.bind(position)
    }

    // Row 0 is the input row; the following rows show the list entries.
    override fun getItemViewType(position: Int): Int {
        if(position==0) return itemAdd
        return itemContent
    }
    override fun getItemCount(): Int {
        // Plus one for the input row, so an empty list still shows one row.
        return list.size+1
    }
}
