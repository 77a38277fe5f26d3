/*
 * Lists one shop's cart lines with quantity buttons for the cart confirm-order screen. A button
 * stores a copy of the line with the new quantity at the same index of productSkuList, rebinds
 * that row and then calls callBackListener. The screen can then recompute from the list it shares
 * with this adapter. The list passed in must therefore be a mutable list.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CartProductSkuData
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * The cart lines of one shop on the cart confirm-order screen. A quantity change is written back
 * into the list (the one the screen prepares the order from) and reported.
 */
class CartConfirmOrderProductAdapter(
    var productSkuList: List<CartProductSkuData>
) : RecyclerView.Adapter<CartConfirmOrderProductAdapter.RecyclerViewHolder>() {

    // Optional. With none set, quantity changes still update the list, but no one is told.
    var callBackListener: CallBackListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val data = productSkuList[position]
                Glide.with(context).load(data.productCover).into(iv_cover)
                tv_product_name.text = data.productName
                tv_sku.text = data.skuAttrsNames
                tv_price.text = "￥" + data.price
                tv_quantity.text = data.quantity.toString()

                tv_decrease.setOnClickListener {
                    // At quantity 1 the line stays at 1 and a toast is shown. The increase button
                    // has no upper limit.
                    if (data.quantity > 1) {
                        setQuantity(position, data.quantity - 1)
                    } else {
                        ToastUtil.showShort("商品数量不能小于1！")
                    }
                }
                tv_increase.setOnClickListener {
                    setQuantity(position, data.quantity + 1)
                }
            }
        }
    }

    private fun setQuantity(position: Int, quantity: Int) {
        (productSkuList as MutableList<CartProductSkuData>)[position] = productSkuList[position].copy(quantity = quantity)
        notifyItemChanged(position)
        // Runs after the list already holds the new value, so the listener reads the updated
        // quantity.
        callBackListener?.onClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_order_product, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = productSkuList.size

    fun setCallBackClickListener(callBackListener: CallBackListener) {
        this.callBackListener = callBackListener
    }

    interface CallBackListener {
        fun onClick()
    }
}
