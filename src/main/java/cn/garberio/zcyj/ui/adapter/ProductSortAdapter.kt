/*
 * Renders each entry of productList as a product card, with clicks routed back to the
 * ProductPresenter. The status badge and the action buttons change with the product's status code.
 * onCreateViewHolder inflates item_product_sort, onBindViewHolder hands the position to the
 * holder, and the holder reads productList[position] to fill the views and attach listeners.
 * productList and mPresenter are public vars. The adapter sends no change notifications itself, so
 * a new productList appears only in views bound after the caller notifies the RecyclerView.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ProductListData
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity
import cn.garberio.zcyj.ui.presenter.ProductPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Describe: 商品列表排序
 */

class ProductSortAdapter(
    var productList: List<ProductListData>,
    var mPresenter: ProductPresenter
) : RecyclerView.Adapter<ProductSortAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Binding is skipped when productList is empty. getItemCount reports zero in that case
        // too, so normally no position arrives here then.
        if (productList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_sort, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = productList.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are set again on every bind, so a recycled view acts on the product now at its
         * position rather than the one it showed before.
         */
        fun bind(position: Int) {
            itemView.apply {
                val data = productList[position]

                // Each button passes the product id as a string to the presenter. The status
                // switch below decides which button is visible.
                findViewById<TextView>(R.id.tv_back_on)
                    .setOnClickListener { mPresenter.onSale(data.id.toString()) }
                findViewById<TextView>(R.id.tv_down)
                    .setOnClickListener { mPresenter.downSale(data.id.toString()) }
                findViewById<View>(R.id.include_product_info)
                    .setOnClickListener {
                        // The product id goes to ReleaseGoodsActivity under the key "id".
                        val bundle = Bundle().apply {
                            putString("id", data.id.toString())
                        }
                        // The cast requires the item view's context to be an Activity; any other
                        // context throws ClassCastException here.
                        CommonUtil.startActivity(
                            context as Activity,
                            findViewById(R.id.include_product_info),
                            ReleaseGoodsActivity::class.java,
                            bundle
                        )
                    }

                // The product alias is filled into the product_no_value format string.
                findViewById<TextView>(R.id.tv_product_no).text =
                    String.format(context.getString(R.string.product_no_value), data.alias)
                // Status 0 (not listed) shows only tv_back_on. Statuses 1 (under review) and 2
                // (listed) show only tv_down. Status 3 (rejected) hides both buttons. Any other
                // value leaves the badge and buttons as the layout or a previous bind set them.
                when (data.status) {
                    0 -> { //未上架
                        findViewById<TextView>(R.id.tv_product_status).text = "未上架"
                        findViewById<TextView>(R.id.tv_product_status)
                            .setBackgroundResource(R.drawable.grey_solid_rectangle)
                        findViewById<TextView>(R.id.tv_product_status)
                            .setTextColor(ofColor(context!!, R.color.black_666))
                        findViewById<TextView>(R.id.tv_back_on).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_down).visibility = View.GONE
                    }
                    1 -> { //审核中
                        findViewById<TextView>(R.id.tv_product_status).text = "审核中"
                        findViewById<TextView>(R.id.tv_product_status)
                            .setBackgroundResource(R.drawable.pink_solid_rectangle)
                        findViewById<TextView>(R.id.tv_product_status)
                            .setTextColor(ofColor(context!!, R.color.red_CB))
                        findViewById<TextView>(R.id.tv_back_on).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_down).visibility = View.VISIBLE
                    }
                    2 -> { //已上架
                        findViewById<TextView>(R.id.tv_product_status).text = "已上架"
                        findViewById<TextView>(R.id.tv_product_status)
                            .setBackgroundResource(R.drawable.blue_solid_e6_rectangle)
                        findViewById<TextView>(R.id.tv_product_status)
                            .setTextColor(ofColor(context!!, R.color.blue))
                        findViewById<TextView>(R.id.tv_back_on).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_down).visibility = View.VISIBLE
                    }
                    3 -> { // 未通过
                        findViewById<TextView>(R.id.tv_product_status).text = "未通过"
                        findViewById<TextView>(R.id.tv_product_status)
                            .setBackgroundResource(R.drawable.grey_solid_rectangle)
                        findViewById<TextView>(R.id.tv_product_status)
                            .setTextColor(ofColor(context!!, R.color.black_666))
                        findViewById<TextView>(R.id.tv_back_on).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_down).visibility = View.GONE
                    }
                }
                //商品图
                Glide.with(context)
                    .load(data.cover)
                    .into(findViewById<RoundedImageView>(R.id.iv_product_logo))
                findViewById<TextView>(R.id.tv_product_name).text = data.name
                findViewById<TextView>(R.id.tv_month_sale).text = String.format(
                    context.getString(R.string.month_sale_value),
                    data.soldNumber
                )
                // The display price string gets a ￥ prefix, e.g. "12.50" becomes "￥12.50".
                findViewById<TextView>(R.id.tv_show_price).text =
                    "￥${data.showPriceStr}"

                //商品标签
                findViewById<RecyclerView>(R.id.rv_product_tab).layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                // At most three tags are shown. With five tags, indices 0 to 2 are copied into a
                // new list. With three or fewer, the original list is passed as is. tages must not
                // be null, because the !! throws a NullPointerException.
                if (data.tages!!.size > 3) {
                    val list = mutableListOf<TagsData>()
                    for (i in 0..2) {
                        list.add(data.tages!![i])
                    }
                    findViewById<RecyclerView>(R.id.rv_product_tab).adapter =
                        TabAdapter(list)
                } else {
                    findViewById<RecyclerView>(R.id.rv_product_tab).adapter =
                        TabAdapter(data.tages!!)
                }

            }
        }
    }
}
