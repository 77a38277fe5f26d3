/*
 * Lists one shop's products on the confirm-order screen and lets the buyer change amounts when the
 * order type allows it. Each change stores a copy of the item with the new amount at its index and
 * rebinds that row. It then reports the new amount and the item's price to callBackListener, so
 * the screen's total can follow. The list is shared with the screen and must be mutable.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ProductListData
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * The products of one shop on the confirm-order screen. A quantity change is written back into
 * the list (the one the screen prepares the order from) and reported with the unit price.
 *
 * @param type the confirm-order type; only ordinary goods (0) and flash sales (1) change quantity
 * @param buyLimitNum 限购
 */
class ConfirmOrderProductAdapter(
    var productList: List<ProductListData>,
    var type: Int,
    val buyLimitNum: Int? = null
) : RecyclerView.Adapter<ConfirmOrderProductAdapter.RecyclerViewHolder>() {

    // Optional. Without it, amounts still change in the list but nothing is recomputed.
    var callBackListener: CallBackListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val data = productList[position]
                Glide.with(context).load(data.productCover).into(iv_cover)
                tv_product_name.text = data.productName
                tv_sku.text = data.skuName
                tv_price.text = "￥" + data.price
                tv_quantity.text = data.amount.toString()

                // For any other type both buttons are hidden, so the amounts stay as given.
                val changeable = type == 0 || type == 1
                tv_decrease.visibility = if (changeable) View.VISIBLE else View.GONE
                tv_increase.visibility = if (changeable) View.VISIBLE else View.GONE
                tv_decrease.setOnClickListener {
                    // The amount is kept at 1 or more.
                    if (data.amount > 1) {
                        setAmount(position, data.amount - 1)
                    } else {
                        ToastUtil.showShort("商品数量不能小于1！")
                    }
                }
                tv_increase.setOnClickListener {
                    // With no limit the amount can keep growing. With a limit of 3, amount 2 goes
                    // to 3, while amount 3 shows a toast and stays at 3.
                    if (buyLimitNum != null && data.amount >= buyLimitNum) {
                        ToastUtil.showShort("最多只能购买${buyLimitNum}件")
                    } else {
                        setAmount(position, data.amount + 1)
                    }
                }
            }
        }
    }

    private fun setAmount(position: Int, amount: Int) {
        (productList as MutableList<ProductListData>)[position] = productList[position].copy(amount = amount)
        notifyItemChanged(position)
        // Reports the new amount and the unit price, not a line total. For example, amount 3 at
        // 12.5 passes (3, 12.5).
        callBackListener?.onClick(amount, productList[position].price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_order_product, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = productList.size

    fun setCallBackClickListener(callBackListener: CallBackListener) {
        this.callBackListener = callBackListener
    }

    interface CallBackListener {
        fun onClick(amount: Int, price: Double)
    }
}
