/*
 * Shows up to six flash-sale entries from snapList in at most two rows. Each row has one large
 * slot (rl_1) and two small slots (ll_2, ll_3). onBindViewHolder turns the row position into a
 * base of 0 or 2. bind uses that base to pick which list indices fill the slots and to hide any
 * slot the list is too short for. Tapping a filled slot opens SnapProductDetailActivity for that
 * entry.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.SnapListData
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_snap_up.view.*

class SnapUpAdapter(var snapList: List<SnapListData>) :
    RecyclerView.Adapter<SnapUpAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Row 0 gets base 0 and row 1 gets base 2, and bind checks the list size against this base
        // rather than the raw row position.
        holder.bind(position * 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_snap_up, parent, false)
        return RecyclerViewHolder(view)
    }

    // A second row exists only when there are at least two entries. An empty list still yields one
    // row, in which all three slots are hidden and only v_line shows.
    override fun getItemCount() = if(snapList.size>1) 2 else 1

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                // Only the first row shows the divider v_line.
                if (position == 0)
                    v_line.visibility = View.VISIBLE
                else
                    v_line.visibility = View.GONE
                // Base 0 needs size >= 1 for entry 0. Base 2 needs size >= 2 for entry 1.
                if ( snapList.size > position / 2) {
                    rl_1.visibility = View.VISIBLE
                    // The large slot takes index 0 in row 0 and index 1 in row 1.
                    val data = if(position == 0) snapList[0] else snapList[1]
                    Glide.with(context).load(data.productImgUrl)
                        .into(iv_join_gourp_1)
                    tv_product_title.text = "${data.flashSaleTitle}"
                    tv_discount_price_1.text = "￥${data.discountMinPrice}"
                    // Assigning the flag replaces any other paint flags, so the original price is
                    // drawn struck through.
                    tv_price_1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_1.text = "￥${data.showPrice}"
                    // The listener is set again on every bind, so a recycled view opens the entry
                    // it currently shows. data.id is sent as flashSaleProductId.
                    rl_1.setOnClickListener {
                        val intent = Intent(context, SnapProductDetailActivity::class.java)
                        intent.putExtra("productAliasId",data.productAliasId)
                        intent.putExtra("flashSaleProductId",data.id)
                        context.startActivity(intent)
                    }
                } else {
                    rl_1.visibility = View.GONE
                }
                // Base 0 needs size >= 3 and shows index 2, while base 2 needs size >= 5 and shows
                // index 4. With 4 entries, row 1 therefore shows only its large slot.
                if (snapList.size >= position+3) {
                    ll_2.visibility = View.VISIBLE
                    val data = if(position == 0) snapList[2] else snapList[4]
                    Glide.with(context).load(data.productImgUrl)
                        .into(iv_join_gourp_2)
                    tv_discount_price_2.text = "￥${data.discountMinPrice}"
                    tv_price_2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_2.text = "￥${data.showPrice}"
                    ll_2.setOnClickListener {
                        val intent = Intent(context, SnapProductDetailActivity::class.java)
                        intent.putExtra("productAliasId",data.productAliasId)
                        intent.putExtra("flashSaleProductId",data.id)

                        context.startActivity(intent)
                    }
                } else {
                    ll_2.visibility = View.GONE
                }
                // Base 0 needs size >= 4 for index 3, and base 2 needs size >= 6 for index 5.
                // Entries past index 5 are never shown.
                if (snapList.size >= position+4) {
                    ll_3.visibility = View.VISIBLE
                    val data = if(position == 0) snapList[3] else snapList[5]
                    Glide.with(context).load(data.productImgUrl)
                        .into(iv_join_gourp_3)
                    tv_discount_price_3.text = "￥${data.discountMinPrice}"
                    tv_price_3.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_3.text = "￥${data.showPrice}"
                    ll_3.setOnClickListener {
                        val intent = Intent(context, SnapProductDetailActivity::class.java)
                        intent.putExtra("productAliasId",data.productAliasId)
                        intent.putExtra("flashSaleProductId",data.id)

                        context.startActivity(intent)
                    }
                } else {
                    ll_3.visibility = View.GONE
                }
            }

        }
    }


}
