/*
 * Binds a list of OrderListData to a RecyclerView of orders, choosing one of three row layouts for
 * each order. getItemViewType maps each order's status and logisticsType to a view type, and
 * onCreateViewHolder inflates the matching layout. RecyclerViewHolder.bind first fills the price
 * summary that all three layouts share, then wires the views of that type. Row actions either open
 * another activity (shop, map or logistics detail) with extras built from the order, or go back
 * through the shared UnreceiveOrderPresenter to remind delivery or to confirm receipt through a
 * dialog. Each row's product list is shown by its own nested OrderProductAdapter.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.startActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity
import cn.garberio.yimancang.ui.activity.MapActivity
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.presenter.UnreceiveOrderPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.zcyj.core.ext.doubleValue

import java.math.BigDecimal

/**
 * Both constructor parameters are public vars read at bind time, so a click handler uses whatever
 * presenter is set when it runs. getItemCount also reads orderList directly, so assigning a new
 * list does not redraw the rows by itself; RecyclerView still needs one of its notify calls.
 */
class OrderUnreceiveAdapter(
        var orderList: List<OrderListData>,
        var mPresenter: UnreceiveOrderPresenter
) :
    RecyclerView.Adapter<OrderUnreceiveAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // All the binding work is in the holder, which reads orderList at the adapter position it
        // is given.
        holder.bind(position)
    }

    // View types: 0 = not yet shipped, 1 = shipped by logistics, 2 = pick-up
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Only view types 0, 1 and 2 inflate a layout; anything else throws, so every order shown
        // must map to one of them in getItemViewType.
        val view: View = when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_undeliver,
                parent,
                false
            )
            1 -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_unreceive_logistics,
                parent,
                false
            )
            2 -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_unreceive_lift,
                parent,
                false
            )
            else -> throw UninitializedPropertyAccessException("view")
        }
        // The holder looks up its views on each bind instead of caching them, so one holder class
        // serves all three layouts.
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = orderList.size

    /**
     * The view type comes from two fields of the order. Status 1 gives type 0. Status 2 gives type
     * 1 when logisticsType is 0 and type 2 for any other logisticsType, including null. For
     * example, status 2 with logisticsType 0 gives 1, and status 2 with logisticsType 1 gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        // Any other status, including null, leaves -1, and onCreateViewHolder throws for that
        // value.
        var type = -1
        when (orderList[position].status) {
            1 -> type = 0
            2 -> {
                type = if (orderList[position].logisticsType == 0) {
                    1
                } else {
                    2
                }
            }
        }
        return type
    }

    /**
     * The class is inner so that bind can read the adapter's orderList and mPresenter without
     * taking them as arguments.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val obj = orderList[position]
            // txt_postage and the summary TextViews below are looked up in every view type. Each
            // of the three inflated layouts must contain these IDs, or the non-null TextView
            // assignment throws.
            val txtPostage: TextView = itemView.findViewById(R.id.txt_postage)
            // The tip text starts as "(", so a length above 1 later means that at least one part
            // was appended.
            var tips = StringBuilder()
            tips.append("(")
            // Freight is added only when it is non-null and strictly positive, and the same holds
            // for the point deduction below. A zero or negative amount adds nothing.
            if (obj.logisticsPrice != null && obj.logisticsPrice!!.compareTo(BigDecimal.ZERO) > 0) {
                tips.append("含运费 +${obj.logisticsPrice} ")
            }
            if (obj.pointPrice != null && obj.pointPrice!!.compareTo(BigDecimal.ZERO) > 0) {
                tips.append("e米抵扣 -${obj.pointPrice}")
            }
            // Coupon savings are the sum of the platform and merchant discounts over all order
            // items, and a null discount on an item counts as zero.
            if (obj.orderItems != null && obj.orderItems!!.size > 0) {
                var count = BigDecimal("0")
                for (i in 0 until obj.orderItems!!.size) {
                    if (obj.orderItems!!.get(i).platformDiscountPrice != null) {
                        count = count.plus(obj.orderItems!!.get(i).platformDiscountPrice!!)
                    }
                    if (obj.orderItems!!.get(i).merchantDiscountPrice != null) {
                        count = count.plus(obj.orderItems!!.get(i).merchantDiscountPrice!!)
                    }
                }
                if (count.compareTo(BigDecimal.ZERO) > 0) {
                    // A separator goes before the coupon part only when a freight or point part
                    // was already added. For example, freight 5, no point deduction and item
                    // discounts of 2 and 1 give "(含运费 +5 ，优惠券 -3)" once the closing bracket is
                    // added below.
                    if (!tips.toString().contains("含运费") && !tips.toString().contains("e米抵扣")) {
                        tips.append("优惠券 -$count")
                    } else {
                        tips.append("，优惠券 -$count")
                    }
                }
            }
            // The point total and the cash total are joined into one label, with each value going
            // through the doubleValue extension.
            itemView.findViewById<TextView>(R.id.tv_amount_goods_price).text = "${obj.totalPoint.doubleValue()}e米+¥${obj.totalPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_service_fee).text = "¥${obj.adjustPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_freight).text = "¥${obj.logisticsPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_order_price).text = "¥${obj.payPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_meter_deduction).text = "-${obj.pointPrice.doubleValue()}e米"
            itemView.findViewById<TextView>(R.id.tv_meter_balance).text = "-${obj.walletPrice.doubleValue()}元"
            itemView.findViewById<TextView>(R.id.tv_platform_coupons).text = "-¥${obj.platformDiscountPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_payment).text = "¥${obj.payPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_num).text = "${obj.quantity}"
            // When only the opening "(" is present, the label is cleared and hidden so that a
            // recycled row does not keep the previous order's tip.
            if (tips.length > 1) {
                tips.append(")")
                txtPostage.text = tips.toString()
                txtPostage.visibility = View.VISIBLE
            } else {
                txtPostage.text = ""
                txtPostage.visibility = View.GONE
            }
            // itemViewType is the type this holder was created with, which matches getItemViewType
            // for this position, so the IDs looked up in each branch belong to the inflated
            // layout.
            when (itemViewType) {
                0 -> {
                    // Order type 2 and type 3 each show their own badge icon, and every other
                    // value hides it. When type is null the run block is skipped, so the badge
                    // keeps whatever state the recycled view had.
                    obj.type?.run {
                        when(this) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                    visibility = View.VISIBLE
                                }
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                    visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).apply {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }


                    itemView.findViewById<TextView>(R.id.tv_shop_name_unDeliver).apply {
                        text = obj.merchantName
                        // Opens the shop screen with the order's merchant id and fixed values for
                        // the position extras. The same intent is built for the shop name in the
                        // other two view types.
                        setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", obj.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    }

                    // The string resource is a format pattern that takes the order quantity.
                    itemView.findViewById<TextView>(R.id.tv_total_amount_unDeliver).text =
                        itemView.context.getString(R.string.total_product_amout_value).format(
                            obj.quantity
                        )
                    // payPrice is put in the string as it is here, unlike the summary fields
                    // above, which go through doubleValue.
                    itemView.findViewById<TextView>(R.id.tv_total_price_unDeliver).text =
                        "${obj.payPrice}元"
                    itemView.findViewById<RecyclerView>(R.id.rv_unDeliver).apply {
                        // A one-span vertical staggered grid lays the products out in a single
                        // column.
                        layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
                        // A new nested adapter is made on every bind. status and orderItems must
                        // be non-null here, or the !! throws NullPointerException while binding.
                        adapter =
                            OrderProductAdapter(obj.status!!, obj.orderItems!!, orderList, position)
                    }
                    // In the not-yet-shipped layout the same button serves two orders:
                    // logisticsType 1 turns it into a pick-up button that opens the map, and any
                    // other value makes it a remind-delivery button.
                    if (obj.logisticsType == 1) {
                        itemView.findViewById<TextView>(R.id.tv_btn_remind).apply {
                            text = "去自提"
                            setOnClickListener {
                                val intent = Intent(itemView.context, MapActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("merchantAddress", obj.merchantAddress)
                                // Coordinates are passed to MapActivity as strings produced by
                                // toString, together with the merchant address.
                                bundle.putString("lat", obj.lat.toString())
                                bundle.putString("lng", obj.lng.toString())
                                intent.putExtras(bundle)
                                itemView.context.startActivity(intent)
                            }
                        }
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_btn_remind).apply {
                            text = "提醒发货"
                            setOnClickListener {
                                // The order id is read with !! only when the button is clicked, so
                                // a null id throws at click time and not at bind time.
                                mPresenter.remainDelivery(obj.orderId!!)
                            }
                        }
                    }
                }
                1 -> {
                    obj.type?.run {
                        when(this) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                    visibility = View.VISIBLE
                                }
                            }
                            3 ->{
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                    visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).apply {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_logistics).apply {
                        text = obj.merchantName
                        setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", obj.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_logistics).text =
                        itemView.context.getString(R.string.total_product_amout_value).format(
                            obj.quantity
                        )
                    itemView.findViewById<TextView>(R.id.tv_total_price_logistics).text =
                        "${obj.payPrice}元"
                    itemView.findViewById<RecyclerView>(R.id.rv_logistics).apply {
                        layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
                        // Only the logistics branch passes logisticCode. The other calls leave it
                        // out, so OrderProductAdapter must give that parameter a default value.
                        adapter = OrderProductAdapter(
                            obj.status!!,
                            obj.orderItems!!,
                            orderList,
                            position,
                            logisticCode = obj.logisticCode
                        )
                    }
                    // The logistics row is hidden in this layout. A click listener is still
                    // attached to it further down.
                    itemView.findViewById<RelativeLayout>(R.id.rl_logicstics).apply {
                        visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_receive_logistics).apply {
                        setOnClickListener {
                            // Confirming receipt goes through a dialog helper that receives the
                            // context, the shared presenter and the order id. The pick-up layout
                            // uses the same dialog.
                            ShowDialogIntegration.showConfirmProductUnreceiveOrderDialog(
                                itemView.context,
                                mPresenter,
                                obj.orderId!!
                            )
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_look_logistics_logistics).apply {
                        setOnClickListener {
                            // The logistics code and the order id are passed under fixed keys that
                            // LogicsticsDetailActivity reads.
                            val bundle = Bundle()
                            bundle.putString("logistics_code", obj.logisticCode)
                            bundle.putString("order_id", obj.orderId)
                            (itemView.context as Activity).startActivity(
                                it,
                                LogicsticsDetailActivity::class.java,
                                bundle
                            )
                        }
                    }
                    itemView.findViewById<RelativeLayout>(R.id.rl_logicstics).apply {
                        setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("logistics_code", obj.logisticCode)
                            bundle.putString("order_id", obj.orderId)
                            (itemView.context as Activity).startActivity(
                                it,
                                LogicsticsDetailActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
                2 -> {
                    obj.type?.run {
                        when(this) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                    visibility = View.VISIBLE
                                }
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).apply {
                                    setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                    visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).apply {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_lift).apply {
                        text = obj.merchantName
                        setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", obj.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_lift).text =
                        itemView.context.getString(R.string.total_product_amout_value).format(
                            obj.quantity
                        )
                    itemView.findViewById<TextView>(R.id.tv_total_price_lift).text =
                        "${obj.payPrice}元"
                    // The pick-up address is formatted into its own string resource, which serves
                    // as the address label of the pick-up layout.
                    itemView.findViewById<TextView>(R.id.tv_address_context).text =
                        itemView.context.getString(R.string.lift_address_value).format(
                            obj.merchantAddress
                        )
                    // The address row and the go-to-pick-up button below both open MapActivity
                    // with the same address and coordinate extras.
                    itemView.findViewById<RelativeLayout>(R.id.rl_lift).apply {
                        setOnClickListener {
                            val intent = Intent(itemView.context, MapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("merchantAddress", obj.merchantAddress)
                            bundle.putString("lat", obj.lat.toString())
                            bundle.putString("lng", obj.lng.toString())
                            intent.putExtras(bundle)
                            itemView.context.startActivity(intent)
                        }
                    }
                    itemView.findViewById<RecyclerView>(R.id.rv_lift).apply {
                        layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
                        adapter =
                            OrderProductAdapter(obj.status!!, obj.orderItems!!, orderList, position)
                    }
                    // In the pick-up layout this button confirms receipt through the same dialog
                    // as the logistics layout.
                    itemView.findViewById<TextView>(R.id.tv_btn_lift).apply {
                        setOnClickListener {
                            ShowDialogIntegration.showConfirmProductUnreceiveOrderDialog(
                                itemView.context,
                                mPresenter,
                                obj.orderId!!
                            )
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_go_lift).apply {
                        setOnClickListener {
                            val intent = Intent(itemView.context, MapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("merchantAddress", obj.merchantAddress)
                            bundle.putString("lat", obj.lat.toString())
                            bundle.putString("lng", obj.lng.toString())
                            intent.putExtras(bundle)
                            itemView.context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
