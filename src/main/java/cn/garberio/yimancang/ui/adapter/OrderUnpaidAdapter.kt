/*
 * Shows unpaid orders in a RecyclerView and picks one of four row layouts from each order's
 * platform and merchant discounts, so only the coupon lines that apply appear. getItemViewType
 * chooses the layout and onCreateViewHolder inflates it. The holder's bind reads that type back to
 * know which layout-specific view IDs exist, then fills prices, a bracketed breakdown line, the
 * product sub-list and click handlers. Cancel and pay actions go to the shared
 * UnpaidOrderPresenter: cancelling goes through ShowDialogIntegration, checkOrderTimeOut cancels
 * expired orders, and the payment dialog passes the chosen pay type to payOrderType, which calls
 * toPay.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.zcyj.core.ext.doubleValue
import java.math.BigDecimal

/**
 * Holds no copy of the orders: every count, type and bind indexes unpaidOrderList at call time.
 * Nothing in this adapter calls a notify method, so whoever replaces or changes the list must
 * refresh the adapter.
 */
class OrderUnpaidAdapter : RecyclerView.Adapter<OrderUnpaidAdapter.RecyclerViewHolder> {
    /**
     * Drives the item count, the view type and every bind. The same reference is passed to each
     * OrderProductAdapter and to the cancel dialog, so they all see the same entries.
     */
    var unpaidOrderList: List<OrderListData>
    /**
     * Receives the cancelOrder, cancalSnapOrder and toPay calls, and is also handed to the cancel
     * dialog.
     */
    var mPresenter: UnpaidOrderPresenter

    constructor(unpaidOrderList: List<OrderListData>, mPresenter: UnpaidOrderPresenter) {
        this.unpaidOrderList = unpaidOrderList
        this.mPresenter = mPresenter
    }

    /**
     * Maps view type to layout: 0 no coupon, 1 shop coupon only, 2 platform coupon only, 3 both.
     * getItemViewType returns only these four values, so the lateinit view is always assigned. Any
     * other type would leave it unset, and the return would throw
     * UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        lateinit var view: View
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_unpaid_no_coupon, parent, false)
            }
            1 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_unpaid_shop_coupon, parent, false)
            }
            2 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_unpaid_platform_coupon, parent, false)
            }
            3 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_unpaid_all_coupon, parent, false)
            }
        }
        return RecyclerViewHolder(view)
    }

    /**
     * Chooses the row layout from the two order-level discounts. Examples: platform 0.00 with
     * merchant 5 gives 1, platform 3 with merchant 0 gives 2, and both positive gives 3. A
     * negative value fails every positive test, so platform 0 with merchant -1 passes through all
     * branches and gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        var data = unpaidOrderList[position]
        // Zero is tested with compareTo, which ignores scale, so 0.00 matches ZERO here. A null
        // discount is never treated as zero. A null discount that reaches a !! below throws.
        if (data.platformDiscountPrice?.compareTo(BigDecimal.ZERO) == 0 && data.merchantDiscountPrice?.compareTo(BigDecimal.ZERO) == 0) {
            return 0
        } else {
            if (data.platformDiscountPrice?.compareTo(BigDecimal.ZERO) == 0 && data.merchantDiscountPrice!! > BigDecimal.ZERO) {
                return 1
            } else if (data.platformDiscountPrice!! > BigDecimal.ZERO && data.merchantDiscountPrice?.compareTo(BigDecimal.ZERO) == 0) {
                return 2
            } else if (data.platformDiscountPrice!! > BigDecimal.ZERO && data.merchantDiscountPrice!! > BigDecimal.ZERO) {
                return 3
            } else {
                // Reached when a discount is negative, for example platform -1 with merchant 0, so
                // such orders use the no-coupon layout.
                return 0
            }
        }

    }

    override fun getItemCount(): Int {
        return unpaidOrderList.size
    }

    /**
     * Delegates to the holder, which reads the order from unpaidOrderList by position itself.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Cancels the order through the presenter once closeAt is at or before now. closeAt is
     * subtracted from System.currentTimeMillis, so it is read as epoch milliseconds, and a
     * difference of 0 or less triggers the cancel. Type 0 cancels by payId, type 1 calls
     * cancalSnapOrder with orderId and payId, and other types do nothing. A null closeAt, or a
     * null id on the chosen branch, throws at the !!.
     */
    fun checkOrderTimeOut(bean: OrderListData) {
        if (bean.closeAt!! - System.currentTimeMillis() <= 0) {
            when (bean.type) {
                0 -> {
                    mPresenter.cancelOrder(bean.payId!!)
                }
                1 -> {
                    mPresenter.cancalSnapOrder(bean.orderId!!, bean.payId!!)
                }
            }
        }
    }

    /**
     * Passes orderType through unchanged for 0, 1, 2, 3 and 5. Any other value, such as 4, is sent
     * to toPay as 0. payType is the value chosen in showChosePayTypeDialog.
     */
    fun payOrderType(payId: String, payType: Int, orderType: Int) {
        when (orderType) {
            0 -> {
                mPresenter.toPay(payId, payType, 0)
            }
            1 -> {
                mPresenter.toPay(payId, payType, 1)
            }
            2 -> {
                mPresenter.toPay(payId, payType, 2)
            }
            3 -> {
                mPresenter.toPay(payId, payType, 3)
            }
            5 -> {
                mPresenter.toPay(payId, payType, 5)
            }
            else -> mPresenter.toPay(payId, payType, 0)
        }
    }

    /**
     * Declared inner so it can read unpaidOrderList and mPresenter and call payOrderType on the
     * enclosing adapter. Views are looked up with findViewById on every bind and are not cached.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Fills one row. Views shared by all four layouts are set first, then a branch on this
         * holder's view type sets the views whose IDs exist only in the inflated layout. Each bind
         * attaches a new OrderProductAdapter and layout manager, and the click listeners capture
         * this bind's data and position.
         */
        fun bind(position: Int) {
            var itemView = itemView
            val data = unpaidOrderList[position]

            // This and the other shared IDs before the type branch are looked up in whichever
            // layout was inflated, so all four layouts must contain them. A missing one makes
            // findViewById return null, and the call on it throws.
            var mTvDownPayInfo: TextView = itemView.findViewById(R.id.tv_down_pay_info)
            val builder = StringBuilder()
            // The builder always starts with "(", so a length above 1 later means at least one
            // part was appended, and only then is ")" added. Example: freight 8 alone gives (含运费
            // +8 ), keeping the trailing space.
            builder.append("(")
            // Only positive amounts are shown. Null, zero or negative freight and point deduction
            // add nothing.
            if (data.logisticsPrice != null && data.logisticsPrice!! > BigDecimal.ZERO)
                builder.append("含运费 +${data.logisticsPrice} ")

            // The point deduction follows the freight text directly after its trailing space, with
            // no comma.
            if (data.pointPrice != null && data.pointPrice!! > BigDecimal.ZERO)
                builder.append("e米抵扣 -${data.pointPrice}")


            // A null or empty item list skips the coupon part entirely, even when the order-level
            // discounts are non-zero.
            if (data.orderItems != null && data.orderItems!!.size > 0) {

                // Sum of platform and merchant coupon discounts over all order items
                var orderItemCoupon = BigDecimal.ZERO
                for (i in 0 until (data.orderItems!!.size)) {
                    if (data.orderItems!![i].platformDiscountPrice != null) {
                        orderItemCoupon = orderItemCoupon.add(data.orderItems!![i].platformDiscountPrice)
                    }
                    if (data.orderItems!![i].merchantDiscountPrice != null) {
                        orderItemCoupon = orderItemCoupon.add(data.orderItems!![i].merchantDiscountPrice)
                    }

                }
                // The coupon total comes from the items, not from the order-level discounts that
                // chose the layout. When a freight or e米 part is already present, it is joined
                // with a full-width comma. Example: freight 8 with item coupons 2 and 3 gives (含运费
                // +8 ，优惠券 -5).
                if(orderItemCoupon > BigDecimal.ZERO){
                    if(builder.toString().contains("含运费")||builder.toString().contains("e米抵扣")){
                        builder.append("，优惠券 -$orderItemCoupon")
                    }else{
                        builder.append("优惠券 -$orderItemCoupon")
                    }

                }
            }

            // These shared fields format each amount through doubleValue(). The layout-specific
            // totals further down put the field straight into the string template instead.
            itemView.findViewById<TextView>(R.id.tv_amount_goods_price).setText(
                "${data.totalPoint.doubleValue()}e米+¥${data.totalPrice.doubleValue()}"
            )
            itemView.findViewById<TextView>(R.id.tv_service_fee).setText(
                "¥${data.adjustPrice.doubleValue()}"
            )
            itemView.findViewById<TextView>(R.id.tv_freight).setText(
                "¥${data.logisticsPrice.doubleValue()}"
            )
            itemView.findViewById<TextView>(R.id.tv_order_price).setText(
                "¥${data.payPrice.doubleValue()}"
            )
            itemView.findViewById<TextView>(R.id.tv_meter_deduction).setText(
                "-${data.pointPrice.doubleValue()}e米"
            )
            itemView.findViewById<TextView>(R.id.tv_meter_balance).setText(
                "-${data.walletPrice.doubleValue()}元"
            )
            itemView.findViewById<TextView>(R.id.tv_platform_coupons).setText(
                "-¥${data.platformDiscountPrice.doubleValue()}"
            )
            // Shows the same payPrice as tv_order_price above.
            itemView.findViewById<TextView>(R.id.tv_payment).setText(
                "¥${data.payPrice.doubleValue()}"
            )
            itemView.findViewById<TextView>(R.id.tv_num).setText(
                data.quantity.toString()
            )
            // When nothing was appended, the line is hidden and its text cleared, so a recycled
            // holder keeps nothing from the order it showed before.
            builder.apply {
                if (length > 1) {
                    builder.append(")")
                    mTvDownPayInfo.setText(builder.toString())
                    mTvDownPayInfo.visibility = View.VISIBLE
                } else {
                    mTvDownPayInfo.setText("")
                    mTvDownPayInfo.visibility = View.GONE
                }
            }

            // This is the holder's own getItemViewType(), which returns the type the holder was
            // created with. It therefore always matches the inflated layout and its ID suffixes.
            when (getItemViewType()) {
                0 -> {
                    // A null type skips this block and leaves the badge's image and visibility as
                    // they were. Type 2 shows order_icon_hack, type 3 shows order_icon_assemble,
                    // and any other type hides the badge.
                    data.type?.let { type ->
                        when (type) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility =
                                    View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility =
                                    View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_nocoupon)
                        .text = data.merchantName
                    // Opens ShopActivity with fixed extras position 0 and pagePosition 4 plus
                    // merchantId. Every layout branch builds this same intent.
                    itemView.findViewById<TextView>(R.id.tv_shop_name_nocoupon).setOnClickListener {
                        val intent = Intent(itemView.context, ShopActivity::class.java)
                        intent.putExtra("position", 0)
                        intent.putExtra("pagePosition", 4)
                        intent.putExtra("merchantId", data.merchantId)
                        itemView.context.startActivity(intent)
                    }
                    itemView.findViewById<RecyclerView>(R.id.rv_product_nocoupon).setLayoutManager(
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    )
                    // status and orderItems are asserted non-null, so a null in either throws
                    // during bind. The full list and this position are passed along with the
                    // items.
                    itemView.findViewById<RecyclerView>(R.id.rv_product_nocoupon).setAdapter(
                        OrderProductAdapter(data.status!!, data.orderItems!!, unpaidOrderList, position)
                    )
                    // The item count text comes from the total_product_amout_value format
                    // resource, filled with quantity.
                    itemView.findViewById<TextView>(R.id.tv_total_amount_nocoupon).text =
                        String.format(
                            itemView.context.getString(R.string.total_product_amout_value),
                            data.quantity
                        )
                    itemView.findViewById<TextView>(R.id.tv_total_price_nocoupon).text =
                        "${data.payPrice}元"
                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_nocoupon)
                        .setOnClickListener {
                            // Hands cancellation to the dialog together with the presenter, the
                            // shared list and the position captured at bind time.
                            ShowDialogIntegration.showCancelUnpaidOrderListDialog(
                                itemView.context,
                                mPresenter,
                                position,
                                unpaidOrderList
                            )
                        }
                    // Opens the order detail instead of paying here, and does nothing when orderId
                    // or payId is null or empty. orderStatus is put with status!!, and the cast
                    // needs the item's context to be an Activity. The appcore startActivity
                    // extension receives the clicked view, the target class and the bundle.
                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_nocoupon)
                        .setOnClickListener {
                            if (!data.orderId.isNullOrEmpty() && !data.payId.isNullOrEmpty()) {
                                val map = Bundle()
                                map.putInt("orderStatus", data.status!!)
                                map.putString("orderId", data.orderId)
                                map.putString("payId", data.payId)
                                (itemView.context as Activity).startActivity(
                                    it, OrderDetailActivity::class.java, map
                                )
                            }
                        }
                }
                // Shop coupon layout. It follows the same steps as type 0 with _shopCoupon IDs and
                // also shows the merchant discount amount.
                1 -> {
                    data.type?.let { type ->
                        when (type) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility =
                                    View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility =
                                    View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_shopCoupon)
                        .text = data.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_shopCoupon)
                        .setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", data.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    itemView.findViewById<RecyclerView>(R.id.rv_shop_coupon).setLayoutManager(
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    )
                    itemView.findViewById<RecyclerView>(R.id.rv_shop_coupon).setAdapter(
                        OrderProductAdapter(data.status!!, data.orderItems!!, unpaidOrderList, position)
                    )
                    // Shows the order-level merchantDiscountPrice, which selected this layout, not
                    // the item coupon sum used in the breakdown line.
                    itemView.findViewById<TextView>(R.id.tv_shop_coupon_reduce_value_shopCoupon).text =
                        "￥${data.merchantDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_total_amount_shopCoupon).text =
                        String.format(
                            itemView.context.getString(R.string.total_product_amout_value),
                            data.quantity
                        )
                    // Like the no-coupon layout, the coupon layouts show the order's payPrice as
                    // is.
                    itemView.findViewById<TextView>(R.id.tv_total_price_shopCoupon).text =
                        "${data.payPrice}元"
                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_shopCoupon)
                        .setOnClickListener {
                            ShowDialogIntegration.showCancelUnpaidOrderListDialog(
                                itemView.context,
                                mPresenter,
                                position,
                                unpaidOrderList
                            )
                        }
                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_shopCoupon)
                        .setOnClickListener {
                            if (!data.orderId.isNullOrEmpty() && !data.payId.isNullOrEmpty()) {
                                val map = Bundle()
                                map.putInt("orderStatus", data.status!!)
                                map.putString("orderId", data.orderId)
                                map.putString("payId", data.payId)

                                (itemView.context as Activity).startActivity(
                                    it, OrderDetailActivity::class.java, map
                                )
                            }
                        }
                }
                // Platform coupon layout. It follows type 1 with _platformCoupon IDs and shows the
                // order-level platform discount instead.
                2 -> {
                    data.type?.let { type ->
                        when (type) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility =
                                    View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility =
                                    View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_platformCoupon)
                        .text = data.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_platformCoupon)
                        .setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", data.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    itemView.findViewById<RecyclerView>(R.id.rv_platform_coupon).setLayoutManager(
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    )
                    itemView.findViewById<RecyclerView>(R.id.rv_platform_coupon).setAdapter(
                        OrderProductAdapter(data.status!!, data.orderItems!!, unpaidOrderList, position)
                    )
                    itemView.findViewById<TextView>(R.id.tv_platform_coupon_reduce_value_platformCoupon).text =
                        "￥${data.platformDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_total_amount_platformCoupon).text =
                        String.format(
                            itemView.context.getString(R.string.total_product_amout_value),
                            data.quantity
                        )
                    itemView.findViewById<TextView>(R.id.tv_total_price_platformCoupon).text =
                        "${data.payPrice}元"
                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_platformCoupon)
                        .setOnClickListener {
                            ShowDialogIntegration.showCancelUnpaidOrderListDialog(
                                itemView.context,
                                mPresenter,
                                position,
                                unpaidOrderList
                            )
                        }
                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_platformCoupon)
                        .setOnClickListener {
                            if (!data.orderId.isNullOrEmpty() && !data.payId.isNullOrEmpty()) {
                                val map = Bundle()
                                map.putInt("orderStatus", data.status!!)
                                map.putString("orderId", data.orderId)
                                map.putString("payId", data.payId)

                                (itemView.context as Activity).startActivity(
                                    it, OrderDetailActivity::class.java, map
                                )
                            }
                        }
                }
                // Both discounts are positive here, so both amounts are shown with _allCoupon IDs.
                // The platform amount uses a view ID ending in _All.
                3 -> {
                    data.type?.let { type ->
                        when (type) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility =
                                    View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon)
                                    .setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility =
                                    View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_allCoupon)
                        .text = data.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_allCoupon)
                        .setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position", 0)
                            intent.putExtra("pagePosition", 4)
                            intent.putExtra("merchantId", data.merchantId)
                            itemView.context.startActivity(intent)
                        }
                    itemView.findViewById<RecyclerView>(R.id.rv_allCoupon).setLayoutManager(
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    )
                    itemView.findViewById<RecyclerView>(R.id.rv_allCoupon).setAdapter(
                        OrderProductAdapter(data.status!!, data.orderItems!!, unpaidOrderList, position)
                    )
                    itemView.findViewById<TextView>(R.id.tv_platform_coupon_reduce_value_All).text =
                        "￥${data.platformDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_shop_coupon_reduce_value_allCoupon).text =
                        "￥${data.merchantDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_total_amount_allCoupon).text =
                        String.format(
                            itemView.context.getString(R.string.total_product_amout_value),
                            data.quantity
                        )
                    itemView.findViewById<TextView>(R.id.tv_total_price_allCoupon).text =
                        "${data.payPrice}元"
                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_allCoupon)
                        .setOnClickListener {
                            ShowDialogIntegration.showCancelUnpaidOrderListDialog(
                                itemView.context,
                                mPresenter,
                                position,
                                unpaidOrderList
                            )
                        }
                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_allCoupon)
                        .setOnClickListener {
                            if (!data.orderId.isNullOrEmpty() && !data.payId.isNullOrEmpty()) {
                                val map = Bundle()
                                map.putInt("orderStatus", data.status!!)
                                map.putString("orderId", data.orderId)
                                map.putString("payId", data.payId)

                                (itemView.context as Activity).startActivity(
                                    it, OrderDetailActivity::class.java, map
                                )
                            }
                        }
                }
            }
        }

        /**
         * Builds a dialog anchored to the bottom for choosing how to pay for the order at
         * position. Its pay button calls payOrderType with that order's payId, the selected
         * payType and the given orderType.
         */
        fun showChosePayTypeDialog(context: Context, position: Int, orderType: Int) {
            var payType = 1

            val dialog = Dialog(context, R.style.DialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_pay_type, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The window is asserted non-null. Bottom gravity, a transparent decor background and
            // zero padding make the content sit flush against the bottom edge.
            val window: Window = dialog.window!!
            window.setGravity(Gravity.BOTTOM)
            val wl: WindowManager.LayoutParams = window.attributes
            window.decorView.setBackgroundColor(ofColor(context, R.color.transparent))
            window.decorView.setPadding(0, 0, 0, 0)
            dialog.setContentView(view)
            // Width and height are set on the window attributes and written back through
            // window.attributes, so the dialog spans the full width and wraps its content height.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wl
            // The dialog is shown before the views are looked up. The view was inflated earlier,
            // so the lookups and listeners below still act on the visible content.
            dialog.show()
            val tvClose = view.findViewById<ImageView>(R.id.tv_close)
            val rlIntegral = view.findViewById<RelativeLayout>(R.id.rl_integral)
            val rlZfb = view.findViewById<RelativeLayout>(R.id.rl_zfb)
            val rlWechat = view.findViewById<RelativeLayout>(R.id.rl_wechat)
            val rlUnion = view.findViewById<RelativeLayout>(R.id.rl_union)
            val tvPay = view.findViewById<TextView>(R.id.tv_islook_deposit_info)
            val tvIntegralBalance = view.findViewById<TextView>(R.id.tv_integral_balance_value)
            val tvPayPrice = view.findViewById<TextView>(R.id.tv_pay_price)
            val cbIntegral = view.findViewById<CheckBox>(R.id.cb_integral)
            val cbZfb = view.findViewById<CheckBox>(R.id.cb_zfb)
            val cbWechat = view.findViewById<CheckBox>(R.id.cb_wechat)
            val cbUnion = view.findViewById<CheckBox>(R.id.cb_union)
            // cbZfb starts checked, matching the initial payType of 1.
            cbZfb.isChecked = true

            // Reads payPrice by position when the dialog opens and shows the BigDecimal text
            // unchanged.
            tvPayPrice.text = "￥${unpaidOrderList[position].payPrice}"
            // Fills the integral_balance_value format with GenApp.point.
            tvIntegralBalance.text =
                String.format(context.getString(R.string.integral_balance_value), GenApp.point)
            tvClose.setOnClickListener {
                dialog.dismiss()
            }
            // Each row click ticks its own checkbox, clears the other three and records payType: 0
            // for rlIntegral, 1 for rlZfb, 2 for rlWechat and 3 for rlUnion. These listeners share
            // the local payType, and the pay button reads it, so the last row tapped decides the
            // type.
            rlIntegral.setOnClickListener {
                cbIntegral.isChecked = true
                cbZfb.isChecked = false
                cbWechat.isChecked = false
                cbUnion.isChecked = false
                payType = 0
            }
            rlZfb.setOnClickListener {
                cbIntegral.isChecked = false
                cbZfb.isChecked = true
                cbWechat.isChecked = false
                cbUnion.isChecked = false
                payType = 1
            }
            rlWechat.setOnClickListener {
                cbIntegral.isChecked = false
                cbZfb.isChecked = false
                cbWechat.isChecked = true
                cbUnion.isChecked = false
                payType = 2
            }
            rlUnion.setOnClickListener {
                cbIntegral.isChecked = false
                cbZfb.isChecked = false
                cbWechat.isChecked = false
                cbUnion.isChecked = true
                payType = 3
            }
            // Looks up the order by position again at tap time and asserts its payId non-null, so
            // a null payId throws here. The dialog is dismissed after the call to payOrderType
            // returns.
            tvPay.setOnClickListener {
                payOrderType(unpaidOrderList[position].payId!!, payType, orderType)
                dialog.dismiss()
            }
        }
    }
}
