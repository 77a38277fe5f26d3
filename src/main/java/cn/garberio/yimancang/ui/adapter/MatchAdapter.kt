/*
 * Lists the packages of a product and opens ComboDetailActivity for a tapped one. It passes the
 * whole PackageData as a Gson JSON string plus the current merchantId. Each bind sums the SKUs
 * with BigDecimal, so the shown price carries no floating-point error.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.PackageData
import cn.garberio.yimancang.ui.activity.ComboDetailActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.math.BigDecimal

/**
 * The packages (套餐) of a product: the first SKU's picture, the name and the package price
 * (price + discount of each SKU). A tap opens the package in ComboDetailActivity.
 */
class MatchAdapter(var packageList: List<PackageData>, private var merchantId: Int) :
    RecyclerView.Adapter<MatchAdapter.RecyclerViewHolder>() {

    /**
     * The click handler reads merchantId at tap time, so a later call affects rows already shown
     * without a redraw.
     */
    fun setMerchantId(merchantId: Int) {
        this.merchantId = merchantId
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = packageList[position]
            val skus = data.skus ?: listOf()
            // With no SKUs no image load starts, so a recycled row may keep the picture of its
            // earlier package.
            if (skus.isNotEmpty()) {
                Glide.with(itemView.context).load(skus[0].imgUrl).into(itemView.findViewById<ImageView>(R.id.iv_package))
            }
            itemView.findViewById<TextView>(R.id.tv_package_name).text = data.name
            var total = BigDecimal.ZERO
            // Worked sum: SKUs at 10.00 + 2.00 and 5.50 with no discount give 17.50. An empty SKU
            // list shows ￥0.
            skus.forEach { total = total.add(it.price ?: BigDecimal.ZERO).add(it.discount ?: BigDecimal.ZERO) }
            itemView.findViewById<TextView>(R.id.tv_package_price).text = "￥$total"
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ComboDetailActivity::class.java)
                // The receiver gets a JSON copy, not the object itself, so its edits do not reach
                // packageList.
                intent.putExtra("packageData", Gson().toJson(data))
                intent.putExtra("merchantId", merchantId)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_package_match, parent, false))

    override fun getItemCount(): Int = packageList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
