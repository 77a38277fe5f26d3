/*
 * Shows group-buying products from groupList in at most two RecyclerView rows, each inflated from
 * group_booking with one large slot and two smaller ones. onBindViewHolder turns the row index
 * into an offset of 0 or 2 and passes it to the holder's bind. bind picks list entries by that
 * offset, fills in image, title and prices, and hides slots whose entries are missing. Tapping a
 * filled slot opens GroupProductDetailActivity with the product's ids and lowest discount price as
 * extras. groupList is read on every bind, so changes show only after the adapter is notified.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.group_booking.view.*

/**
 * 拼团
 */
class GroupBookingAdapter(var groupList: MutableList<GroupListData>) :
    RecyclerView.Adapter<GroupBookingAdapter.RecyclerViewHolder>() {
    // With an empty list the row is never bound and keeps the layout as inflated. Otherwise row 0
    // binds with offset 0 and row 1 with offset 2.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (groupList.size > 0) {
            holder.bind(position * 2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.group_booking, parent, false)
        return RecyclerViewHolder(view)
    }

    // The count is one row even for an empty or single-item list and never more than two, so
    // entries past index 5 are never shown.
    override fun getItemCount(): Int {
        return if (groupList.size > 1)
            2
        else
            1

    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The parameter is the offset 0 or 2 from onBindViewHolder, not the adapter position.
         */
        fun bind(
            position: Int
        ) {
            with(itemView) {
                // Only the first row shows the divider. Both branches set the visibility because a
                // recycled view may still carry the other row's state.
                if (position == 0) {
                    v_line.visibility = View.VISIBLE
                } else {
                    v_line.visibility = View.GONE
                }
                // For offset 0 this always holds, so the first row's large slot shows whenever the
                // list is non-empty. For offset 2 it needs at least two entries and uses
                // groupList[1].
                if (groupList.size >= position) {
                    rl_1.visibility = View.VISIBLE
                    val data = if (position == 0) {
                        groupList[0]
                    } else {
                        groupList[1]
                    }
                    val productImgUrl = data.productImgUrl
                    // For a comma-separated URL list only the first URL is loaded. A null URL is
                    // passed to Glide unchanged.
                    if (productImgUrl != null && productImgUrl.contains(",")) {
                        Glide.with(context).load(productImgUrl.split(",")[0]).into(iv_join_gourp_1)
                    } else {
                        Glide.with(context).load(productImgUrl).into(iv_join_gourp_1)
                    }
                    tv_product_title.text = "${data.groupTitle}"
                    tv_discount_price_1.text = "¥${data.discountMinPrice}"
                    // Strikes through the original price shown beside the discount price; the flag
                    // is assigned rather than combined with existing paint flags.
                    tv_price_1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_1.text = "¥${data.originalPrice}"
                    // Each bind sets a new listener, replacing the one left by an earlier bind of
                    // a recycled view.
                    rl_1.setOnClickListener {
                        val groupProductId = data.id ?: return@setOnClickListener
                        val intent = Intent(context, GroupProductDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.apply {
                            this.putString("productAliasId", data.productAliasId)
                            // A tap on a product with a null id does nothing; minPrice is put
                            // only when discountMinPrice is present.
                            this.putInt("groupProductId", groupProductId)
                            data.discountMinPrice?.let { this.putDouble("minPrice", it) }
                            this.putInt("status", 0)
                        }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    rl_1.visibility = View.GONE
                }
                // With five entries, row 0 takes indices 0, 2 and 3. Row 1 takes indices 1 and 4,
                // and hides its third slot because 5 is less than 2 + 4.
                if (groupList.size >= position + 3) {
                    ll_2.visibility = View.VISIBLE
                    val data = if (position == 0) {
                        groupList[2]
                    } else {
                        groupList[4]
                    }
                    val productImgUrl = data.productImgUrl
                    if (productImgUrl != null && productImgUrl.contains(",")) {
                        Glide.with(context).load(productImgUrl.split(",")[0]).into(iv_join_gourp_2)
                    } else {
                        Glide.with(context).load(productImgUrl).into(iv_join_gourp_2)
                    }
                    tv_discount_price_2.text = "¥${data.discountMinPrice}"
                    tv_price_2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_2.text = "¥${data.originalPrice}"
                    ll_2.setOnClickListener {
                        val groupProductId = data.id ?: return@setOnClickListener
                        val intent = Intent(context, GroupProductDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.apply {
                            this.putString("productAliasId", data.productAliasId)
                            this.putInt("groupProductId", groupProductId)
                            data.discountMinPrice?.let { this.putDouble("minPrice", it) }
                            this.putInt("status", 0)
                        }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    ll_2.visibility = View.GONE
                }
                // This slot needs four entries in row 0, for index 3, and six in row 1, for index
                // 5.
                if (groupList.size >= position + 4) {
                    ll_3.visibility = View.VISIBLE
                    val data = if (position == 0) {
                        groupList[3]
                    } else {
                        groupList[5]
                    }
                    val productImgUrl = data.productImgUrl
                    if (productImgUrl != null && productImgUrl.contains(",")) {
                        Glide.with(context).load(productImgUrl.split(",")[0]).into(iv_join_gourp_3)
                    } else {
                        Glide.with(context).load(productImgUrl).into(iv_join_gourp_3)
                    }
                    tv_discount_price_3.text = "¥${data.discountMinPrice}"
                    tv_price_3.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price_3.text = "¥${data.originalPrice}"
                    ll_3.setOnClickListener {
                        val groupProductId = data.id ?: return@setOnClickListener
                        val intent = Intent(context, GroupProductDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.apply {
                            this.putString("productAliasId", data.productAliasId)
                            this.putInt("groupProductId", groupProductId)
                            data.discountMinPrice?.let { this.putDouble("minPrice", it) }
                            this.putInt("status", 0)
                        }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    ll_3.visibility = View.GONE
                }
            }
        }
    }
}
