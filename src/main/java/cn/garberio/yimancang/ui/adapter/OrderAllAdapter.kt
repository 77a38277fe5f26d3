/*
 * Renders a list of orders: getItemViewType turns each order's status, discount amounts and
 * logisticsType into a numeric code, onCreateViewHolder inflates one layout per code, and
 * RecyclerViewHolder.bind fills it. bind first writes a price breakdown and amount fields used by
 * every code, then runs one status-specific branch that sets the merchant name, a nested
 * OrderProductAdapter, totals and click listeners. Those listeners either start activities or open
 * showDefaultDialog, whose buttons call AllOrderPresenter. Group rows (code 20) run an RxJava
 * countdown whose Disposable is stored in the TextView's tag, so intervalGroup can stop an older
 * timer and onViewAttachedToWindow can rebind a row whose timer ended. allOrderList is read at
 * bind time and again inside the cancel listeners, so the list and the adapter positions must stay
 * in step.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.activity.CommentActivity
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity
import cn.garberio.yimancang.ui.activity.MapActivity
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.zcyj.core.ext.IBtnOCLisenter
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.core.ext.showDefaultDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Shows one row per order in allOrderList, with a layout chosen by the order's status. Dialogs are
 * shown on the given Activity, and cancel, remind, receive, delete and share actions are
 * handed to the presenter.
 */
class OrderAllAdapter(
    val context: Activity,
    var allOrderList: MutableList<OrderListData>,
    var mPresenter: AllOrderPresenter
) :
    RecyclerView.Adapter<OrderAllAdapter.RecyclerViewHolder>() {

    /**
     * Holds only the subscription from the latest intervalGroup call; each call overwrites it, so
     * with several group rows on screen it refers to the last one started. The per-row handle that
     * other code checks is the tag on tv_status_group, not this field.
     */
    var mDisposable: Disposable? = null

    /**
     * Inner so that bind can read allOrderList, context and mPresenter of the enclosing adapter.
     * The holder keeps no view references of its own; every bind finds each view again with
     * findViewById.
     */
    inner class RecyclerViewHolder : RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView)

        /**
         * Rebuilds the row at position from scratch on every call, because RecyclerView reuses
         * holders across orders and every text, visibility and listener set here replaces what an
         * earlier order left. The shared price fields come first, then the branch chosen by
         * itemViewType, which is the same code onCreateViewHolder used to pick the layout.
         */
        fun bind(position: Int) {
            // This snapshot is what most listeners below capture, so they act on the order as it
            // was at bind time; only the cancel handlers read the list again when clicked.
            val order = allOrderList[position]
            // txt_postage and the amount fields below are written for every view type, before the
            // status branch, so each row layout is used with these ids.
            val ev = itemView.findViewById<TextView>(R.id.txt_postage)
            //费用明细
            val stringBuilder = StringBuilder("(")

            //运费
            if ((order.logisticsPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                // A null freight counts as zero, and only a positive amount adds this part, which
                // ends in a space that separates it from the next one. With logisticsPrice 8 and
                // pointPrice 2 the builder reads "(含运费 +8 e米抵扣 -2".
                stringBuilder.append("含运费 +" + order.logisticsPrice + " ")
            }
            //米币
            if ((order.pointPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                // The point deduction follows the same rule: null or zero adds nothing. It ends
                // with no separator, so the coupon part below picks its own.
                stringBuilder.append("e米抵扣 -" + order.pointPrice)
            }
            //平台优惠券
            //商户优惠券
            if(order.orderItems != null && order.orderItems!!.size > 0) {
                var totalPrice = BigDecimal.ZERO
                for (j in 0 until order.orderItems!!.size) {

                    if(order.orderItems!![j].platformDiscountPrice != null) {
                        // Items whose discount is null add nothing. Example: one item with
                        // platform 3 and merchant 2 and another with platform 1 and merchant null
                        // give a total of 6.
                        totalPrice += order.orderItems!![j].platformDiscountPrice!!
                    }

                    if(order.orderItems!![j].merchantDiscountPrice != null) {
                        totalPrice += order.orderItems!![j].merchantDiscountPrice!!
                    }
                }

                // Only a positive coupon total adds a part.
                if (totalPrice > BigDecimal.ZERO) {
                    // The separator depends on the text built so far: if neither the freight label
                    // nor the point label is present, the coupon part follows the bracket
                    // directly, otherwise it is preceded by a full-width comma. Freight 8 and
                    // coupons 5 give "(含运费 +8 ，优惠券 -5".
                    if (!stringBuilder.toString().contains("含运费") && !stringBuilder.toString().contains("e米抵扣")) {
                        stringBuilder.append("优惠券 -" + totalPrice)

                    } else {
                        stringBuilder.append("，优惠券 -" + totalPrice)
                    }
                }
            }


            // The goods amount combines points and cash in one string; each value goes through the
            // doubleValue extension before it is placed in the template.
            itemView.findViewById<TextView>(R.id.tv_amount_goods_price).text = "${order.totalPoint.doubleValue()}e米+¥${order.totalPrice.doubleValue()}"
            // The service fee comes from adjustPrice and the freight line from logisticsPrice,
            // both behind a literal ¥ sign.
            itemView.findViewById<TextView>(R.id.tv_service_fee).text = "¥${order.adjustPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_freight).text = "¥${order.logisticsPrice.doubleValue()}"
            // tv_order_price here and tv_payment below both show payPrice.
            itemView.findViewById<TextView>(R.id.tv_order_price).text = "¥${order.payPrice.doubleValue()}"
            // The minus signs and unit texts are literal; the stored deduction amounts are
            // inserted after them as doubleValue returns them.
            itemView.findViewById<TextView>(R.id.tv_meter_deduction).text = "-${order.pointPrice.doubleValue()}e米"
            itemView.findViewById<TextView>(R.id.tv_meter_balance).text = "-${order.walletPrice.doubleValue()}元"
            itemView.findViewById<TextView>(R.id.tv_platform_coupons).text = "-¥${order.platformDiscountPrice.doubleValue()}"
            itemView.findViewById<TextView>(R.id.tv_payment).text = "¥${order.payPrice.doubleValue()}"
            // The item count shows quantity as plain text.
            itemView.findViewById<TextView>(R.id.tv_num).text = "${order.quantity}"
          // A length of 1 means only "(" is present, so the field is cleared and hidden; otherwise
          // the closing bracket is added and the line shown. Both branches set text and
          // visibility, so a reused row never keeps the previous order's breakdown.
          if (stringBuilder.length > 1) {
              ev.setText(stringBuilder.append(")").toString())
              ev.visibility = View.VISIBLE
          }else{
              ev.setText("")
              ev.visibility = View.GONE
          }

            // Each branch uses its own set of ids, matched to the layout that onCreateViewHolder
            // inflates for the same code. A code with no branch here, such as -1, gets only the
            // shared fields above.
            when (itemViewType) {
                0 -> {

                    // Type 2 and type 3 each show their own badge icon and any other type hides
                    // it; when type is null the whole block is skipped and the badge is not
                    // touched.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_no_coupon).visibility = View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_nocoupon).text = order.merchantName

                    //商家
                    itemView.findViewById<TextView>(R.id.tv_shop_name_nocoupon).setOnClickListener {
                        // Tapping the merchant name opens ShopActivity for this order's merchant
                        // with pagePosition 4; every branch passes the same extras.
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_product_nocoupon).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    // A new OrderProductAdapter is built on every bind from the order's status and
                    // items plus the whole list and this row's position; status and orderItems use
                    // !!, so an order missing either throws NullPointerException here. The layout
                    // manager set just above is a one-column vertical staggered grid, which stacks
                    // the items like a list.
                    itemView.findViewById<RecyclerView>(R.id.rv_product_nocoupon).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )

                    // total_product_amout_value is a format string filled with the order's
                    // quantity.
                    itemView.findViewById<TextView>(R.id.tv_total_amount_nocoupon).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    // payPrice is interpolated directly here, so it prints in its own toString
                    // form rather than through doubleValue as in the shared fields.
                    itemView.findViewById<TextView>(R.id.tv_total_price_nocoupon).text = "${order.payPrice}元"
                    //取消订单
                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_nocoupon).setOnClickListener {
                        // showDefaultDialog gets the Activity, a title and two button texts; in
                        // the listener, onClickBtnLeft cancels the order and onClickBtnRight only
                        // dismisses the dialog.
                        showDefaultDialog(
                            context, "是否取消订单 ?", "不取消", "确认取消",
                            object : IBtnOCLisenter {

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                // position is the index captured when this row was bound, so the
                                // lookup returns this order only while the list has not shifted
                                // since that bind; a null payId makes !! throw.
                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    // The payId is read from the list at click time through the
                                    // bound position.
                                    mPresenter.cancelOrder(allOrderList[position].payId!!)
                                }
                            })
                    }

                    // Unlike cancel, this uses orderId and payId from the bind-time order;
                    // OrderDetailActivity receives both as extras.
                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_nocoupon).setOnClickListener {
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)
                    }


                }
                // Unpaid with only a merchant discount: same steps as code 0 on the _shopCoupon
                // ids, plus a merchant coupon line.
                1 -> {

                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility = View.VISIBLE
                            }
                            else ->{
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_shop_coupon).visibility = View.GONE
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tv_shop_name_shopCoupon).text = order.merchantName
//商家
                    itemView.findViewById<TextView>(R.id.tv_shop_name_shopCoupon).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_shop_coupon).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_shop_coupon).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    //优惠券
                    itemView.findViewById<TextView>(R.id.tv_shop_coupon_reduce_value_shopCoupon).text = "￥${order.merchantDiscountPrice}"

                    // The coupon value set just above is merchantDiscountPrice interpolated as is,
                    // with a full-width currency sign; getItemViewType routes an order here only
                    // when that value is positive.
                    itemView.findViewById<TextView>(R.id.tv_total_amount_shopCoupon).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_shopCoupon).text = "${order.payPrice}元"




                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_shopCoupon).setOnClickListener {
                        showDefaultDialog(
                            context, "是否取消订单 ?", "不取消", "确认取消",
                            object : IBtnOCLisenter {

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    // Same click-time lookup through the bound position as in the
                                    // no-coupon branch.
                                    mPresenter.cancelOrder(allOrderList[position].payId!!)
                                }
                            })
                    }

                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_shopCoupon).setOnClickListener {
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)
                    }

                }
                // Unpaid with only a platform discount; the coupon line below shows
                // platformDiscountPrice, which is positive for this code.
                2 -> {
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility = View.VISIBLE
                            }
                            else ->{
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_platform_coupon).visibility = View.GONE
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tv_shop_name_platformCoupon).text = order.merchantName
                    //商家
                    itemView.findViewById<TextView>(R.id.tv_shop_name_platformCoupon).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_platform_coupon).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_platform_coupon).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    //优惠券
                    itemView.findViewById<TextView>(R.id.tv_platform_coupon_reduce_value_platformCoupon).text = "￥${order.platformDiscountPrice}"

                    itemView.findViewById<TextView>(R.id.tv_total_amount_platformCoupon).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )

                    itemView.findViewById<TextView>(R.id.tv_total_price_platformCoupon).text = "${order.payPrice}元"



                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_platformCoupon).setOnClickListener {
                        showDefaultDialog(
                            context, "是否取消订单 ?", "不取消", "确认取消",
                            object : IBtnOCLisenter {

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    mPresenter.cancelOrder(allOrderList[position].payId!!)
                                }
                            })
                    }

                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_platformCoupon).setOnClickListener {
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)
                    }


                }
                // Unpaid with both discounts positive, so both the platform and the merchant
                // coupon lines are filled.
                3 -> {
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility = View.VISIBLE
                            }
                            else ->{
                                itemView.findViewById<ImageView>(R.id.iv_status_unpaid_all_coupon).visibility = View.GONE
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tv_shop_name_allCoupon).text = order.merchantName
//商家
                    itemView.findViewById<TextView>(R.id.tv_shop_name_allCoupon).setOnClickListener {

                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)

                    }

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_allCoupon).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_allCoupon).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    //优惠券
                    itemView.findViewById<TextView>(R.id.tv_platform_coupon_reduce_value_All).text = "￥${order.platformDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_shop_coupon_reduce_value_allCoupon).text = "￥${order.merchantDiscountPrice}"
                    itemView.findViewById<TextView>(R.id.tv_total_amount_allCoupon).text = String.format(itemView.context.getString(R.string.total_product_amout_value), order.quantity)
                    itemView.findViewById<TextView>(R.id.tv_total_price_allCoupon).text = "${order.payPrice}元"


                    itemView.findViewById<TextView>(R.id.tv_btn_cancel_order_allCoupon).setOnClickListener {
                        showDefaultDialog(
                            context, "是否取消订单 ?", "不取消", "确认取消",
                            object : IBtnOCLisenter {

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    mPresenter.cancelOrder(allOrderList[position].payId!!)
                                }
                            })
                    }

                    itemView.findViewById<TextView>(R.id.tv_btn_gopay_allCoupon).setOnClickListener {
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)
                    }
                }
                //待发货
                6 -> {
                    // Orders with status 1 always reach this layout; whether the button means
                    // pickup or a reminder is decided below from logisticsType.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_undeliver).visibility = View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_unDeliver).text = order.merchantName


                    itemView.findViewById<TextView>(R.id.tv_shop_name_unDeliver).setOnClickListener {

                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }

                    itemView.findViewById<TextView>(R.id.tv_total_amount_unDeliver).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_unDeliver).text = "${order.payPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_unDeliver).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_unDeliver).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    // logisticsType 1 turns the button into a pickup shortcut that opens
                    // MapActivity with the merchant address and the coordinates as strings; any
                    // other value, null included, makes it a shipping reminder. Text and listener
                    // are set in both cases, so a reused row never keeps the other mode.
                    if (order.logisticsType == 1) {
                        itemView.findViewById<TextView>(R.id.tv_btn_remind).text = "去自提"
                        itemView.findViewById<TextView>(R.id.tv_btn_remind).setOnClickListener {
                            itemView.context.startActivity<MapActivity>("merchantAddress" to order.merchantAddress, "lat" to order.lat.toString(), "lng" to order.lng.toString())
                        }
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_btn_remind).text = "提醒发货"

                        itemView.findViewById<TextView>(R.id.tv_btn_remind).setOnClickListener {
                            // A reminder is offered only when isRemind is non-null and at least
                            // -1. Otherwise a tip dialog with no-op buttons is shown and nothing
                            // is sent.
                            if (order.isRemind!=null &&order.isRemind!! >= -1) {
                                // The left button sends the reminder through remainDelivery with
                                // the bind-time orderId, which must be non-null; the right button
                                // does nothing. The result text is handed to showDefaultDialog
                                // together with the labels.
                                showDefaultDialog(
                                    context,
                                    "",
                                    "朕再想想",
                                    "好的",
                                    true,
                                    result = "提醒发货成功",
                                    iBtnOCLisenter = object : IBtnOCLisenter {
                                        override fun onClickBtnLeft(dialog: Dialog?) {
                                            mPresenter.remainDelivery(order.orderId!!)
                                        }

                                        override fun onClickBtnRight(dialog: Dialog?) {
                                        }
                                    })

                            } else {
                                showDefaultDialog(
                                    context, "朕已经催过了，不要着急", "", "好的", isTipDialog = true,
                                    iBtnOCLisenter = object : IBtnOCLisenter {
                                        override fun onClickBtnLeft(dialog: Dialog?) {
                                        }

                                        override fun onClickBtnRight(dialog: Dialog?) {

                                        }
                                    })
                            }
                        }

                    }
                }
                //待收货
                7 -> {
                    // Status 2 with logisticsType exactly 0 lands here, the courier case.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_logistics).visibility = View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_logistics).text = order.merchantName

                    itemView.findViewById<TextView>(R.id.tv_shop_name_logistics).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_logistics).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_logistics).text = "${order.payPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_logistics).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    // This product adapter also receives logisticCode; among the branches, only
                    // this one and code 11 pass it.
                    itemView.findViewById<RecyclerView>(R.id.rv_logistics).adapter =
                        OrderProductAdapter(
                            order.status!!,
                            order.orderItems!!,
                            allOrderList,
                            position,
                            logisticCode = order.logisticCode
                        )
                    // rl_logicstics is hidden on each bind; the listener set on it below opens the
                    // same screen as the look-logistics button.
                    itemView.findViewById<RelativeLayout>(R.id.rl_logicstics).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.tv_btn_receive_logistics).setOnClickListener {
                        showDefaultDialog(context, "是否确认收货 ?", "取消", "确认收货",
                            object : IBtnOCLisenter {
                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    // Confirming receipt passes the bind-time orderId to
                                    // confirmProduct; onClickBtnRight only dismisses.
                                    mPresenter.confirmProduct(order.orderId!!)
                                }

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            })
                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_look_logistics_logistics).setOnClickListener {
                        // LogicsticsDetailActivity gets the courier code and the order id under
                        // the keys logistics_code and order_id.
                        itemView.context.startActivity<LogicsticsDetailActivity>("logistics_code" to order.logisticCode, "order_id" to order.orderId)
                    }

                    itemView.findViewById<RelativeLayout>(R.id.rl_logicstics).setOnClickListener{
                        itemView.context.startActivity<LogicsticsDetailActivity>("logistics_code" to order.logisticCode, "order_id" to order.orderId)
                    }
                }

                //自提
                8 -> {
                    // Status 2 with any logisticsType other than 0, including null, lands here as
                    // pickup.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_lift).visibility = View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_lift).text = order.merchantName
                    //商家地址
                    itemView.findViewById<RelativeLayout>(R.id.rl_lift).setOnClickListener {
                        // The pickup area and the go-to-pickup button below both open MapActivity
                        // with the merchant address and the coordinates converted to strings.
                        itemView.context.startActivity<MapActivity>("merchantAddress" to order.merchantAddress, "lat" to order.lat.toString(), "lng" to order.lng.toString())


                    }
                    //商店跳转
                    itemView.findViewById<TextView>(R.id.tv_shop_name_lift).setOnClickListener {

                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }


                    itemView.findViewById<TextView>(R.id.tv_total_amount_lift).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_lift).text = "${order.payPrice}元"
                    // lift_address_value is a format string filled with the merchant address.
                    itemView.findViewById<TextView>(R.id.tv_address_context).text = String.format(itemView.context.getString(R.string.lift_address_value), order.merchantAddress)

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_lift).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_lift).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    itemView.findViewById<TextView>(R.id.tv_btn_lift).setOnClickListener {
                        // The pickup code (券码 and QR) shows on the order's detail screen.
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)

                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_go_lift).setOnClickListener {

                        itemView.context.startActivity<MapActivity>("merchantAddress" to order.merchantAddress, "lat" to order.lat.toString(), "lng" to order.lng.toString())
                    }
                }
//待评价
                10 -> {
                    // Status 10 rows: a rating button and a link to the order detail, with no
                    // dialog.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unassess).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_unassess).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unassess).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_unassess).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_unassess).visibility = View.GONE
                            }
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tv_shop_name_unassess).text = order.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_unassess).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_unassess).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_unassess).text = "${order.payPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_unassess).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_unassess).adapter =
                        OrderProductAdapter(
                            order.status!!,
                            order.orderItems!!,
                            allOrderList,
                            position
                        )
                    itemView.findViewById<TextView>(R.id.tv_btn_go_assess_unassess).setOnClickListener {

                        // CommentActivity receives only orderId, not payId.
                        itemView.context.startActivity<CommentActivity>("orderId" to order.orderId)

                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_more_order_unassess).setOnClickListener {

                        // Order detail gets the same two extras as in every other branch.
                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)

                    }
                }

                //已评价
                11 -> {

                    // Status 11 rows: besides the detail link they offer deletion.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_assess).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_assess).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_assess).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_assess).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_assess).visibility = View.GONE
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tv_shop_name_assess).text = order.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_assess).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_assess).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_assess).text = "${order.payPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_assess).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    // logisticCode is passed here as in the courier branch.
                    itemView.findViewById<RecyclerView>(R.id.rv_assess).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position,
                        logisticCode = order.logisticCode
                    )
                    itemView.findViewById<TextView>(R.id.tv_btn_more_delete).setOnClickListener {
                        showDefaultDialog(
                            context, "是否删除订单 ?", "不取消", "确认删除",
                            object : IBtnOCLisenter {

                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    // Deletion uses orderId from the bind-time order, unlike
                                    // cancellation, which reads the list at click time; orderId
                                    // must be non-null for !!.
                                    mPresenter.deleteOrder(order.orderId!!)
                                }

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            })
                    }

                    itemView.findViewById<TextView>(R.id.tv_btn_more_order_assess).setOnClickListener {

                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)

                    }
                }

//待成团
                20 -> {
                    // The countdown end time comes from the first item only, so an empty item list
                    // or a null groupEndTime throws here. intervalGroup stops any timer already
                    // running on this TextView before starting a new one.
                    intervalGroup(order.orderItems!![0].groupEndTime!!, itemView.findViewById<TextView>(R.id.tv_status_group))

                    itemView.findViewById<TextView>(R.id.tv_shop_name_spell).text = order.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_spell).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_spell).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_spell).text = "${order.payPrice}元"

                    // ShareCodeData is built from the first item: groupUserJoinId as text, product
                    // name, cover, the constant 5, perPayPrice turned into a BigDecimal through
                    // its string form, and the item's point price. The same object goes to the
                    // product adapter and to the share button.
                    val shareCode = ShareCodeData(
                        order.orderItems!![0].groupUserJoinId.toString(),
                        order.orderItems!![0].productName!!,
                        order.orderItems!![0].productCover!!,
                        5,
                        BigDecimal(order.orderItems!![0].perPayPrice!!.toString()),
                        order.orderItems!![0].pointPrice!!
                    )

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_spell).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_spell).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position,
                        shareCode
                    )

                    itemView.findViewById<TextView>(R.id.tv_btn_share_friend_spell).setOnClickListener {
                        // Sharing hands the ShareCodeData built at bind time to the presenter.
                        mPresenter.getShareCode(shareCode)

                    }
                }
                // Status 30 rows set no type badge and no buttons, and their total shows
                // totalPrice rather than payPrice.
                30 -> {

                    itemView.findViewById<TextView>(R.id.tv_shop_name_cut).text = order.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_cut).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_cut).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_cut).text = "${order.totalPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_cut).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_cut).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )

                }

                //已关闭
                100 -> {

                    // Status 100 rows; the same badge rule applies, and the buttons are delete and
                    // detail.
                    order.type?.let {
                        when (it) {
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_close).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_hack))
                                itemView.findViewById<ImageView>(R.id.iv_status_close).visibility = View.VISIBLE
                            }
                            3 -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_close).setImageDrawable(itemView.context.resources.getDrawable(R.mipmap.order_icon_assemble))
                                itemView.findViewById<ImageView>(R.id.iv_status_close).visibility = View.VISIBLE
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.iv_status_close).visibility = View.GONE
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tv_shop_name_close).text = order.merchantName
                    itemView.findViewById<TextView>(R.id.tv_shop_name_close).setOnClickListener {
                        itemView.context.startActivity<ShopActivity>("merchantId" to order.merchantId, "pagePosition" to 4)
                    }
                    itemView.findViewById<TextView>(R.id.tv_total_amount_close).text = String.format(
                        itemView.context.getString(R.string.total_product_amout_value),
                        order.quantity
                    )
                    itemView.findViewById<TextView>(R.id.tv_total_price_close).text = "${order.payPrice}元"

                    //商品列表
                    itemView.findViewById<RecyclerView>(R.id.rv_close).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_close).adapter = OrderProductAdapter(
                        order.status!!,
                        order.orderItems!!,
                        allOrderList,
                        position
                    )
                    // Same delete dialog as the rated branch: left deletes with the bind-time
                    // orderId, right dismisses.
                    itemView.findViewById<TextView>(R.id.tv_btn_delete).setOnClickListener {
                        showDefaultDialog(
                            context, "是否删除订单 ?", "不取消", "确认删除",
                            object : IBtnOCLisenter {

                                override fun onClickBtnLeft(dialog: Dialog?) {
                                    mPresenter.deleteOrder(order.orderId!!)
                                }

                                override fun onClickBtnRight(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            })
                    }
                    itemView.findViewById<TextView>(R.id.tv_btn_more_order_close).setOnClickListener {

                        itemView.context.startActivity<OrderDetailActivity>("orderId" to order.orderId, "payId" to order.payId)

                    }
                }
            }

        }


    }

    /**
     * All row state comes from bind; nothing is cached per position.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {


        holder.bind(position)
    }

    /**
     * Restarts the group countdown of a row whose timer stopped while it was off the window.
     */
    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Rebinds only group rows that still have an adapter position and whose tagged
        // subscription reports disposed, as happens once takeUntil has ended it after a detach. If
        // the view has never been given a subscription, the cast yields null, the comparison with
        // true fails and nothing is rebound.
        if (holder.itemViewType == 20 && holder.adapterPosition != RecyclerView.NO_POSITION
            && (holder.itemView.findViewById<TextView>(R.id.tv_status_group).getTag(R.id.tv_status_group) as? Disposable)?.isDisposed == true) {
            // The whole row is bound again, which also calls intervalGroup and stores a fresh
            // subscription in the tag.
            holder.bind(holder.adapterPosition)
        }
    }


    /**
     * viewType is the code from getItemViewType, and each code maps to one layout. Codes without a
     * branch, -1 included, fall to else and get the closed-order layout; bind then has no matching
     * branch and fills only the shared price fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // postition only renames viewType; it is not an adapter position.
        val postition = viewType
        // Left lateinit because each branch assigns it. A viewType with no branch of its own
        // falls to the else branch.
        lateinit var view: View
        when (postition) {

            0 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unpaid_no_coupon, parent, false)
            }
            1 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unpaid_shop_coupon, parent, false)
            }
            2 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unpaid_platform_coupon, parent, false)
            }
            3 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unpaid_all_coupon, parent, false)
            }

            //待发货
            6 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_undeliver, parent, false)
            }
            //待收货快递
            7 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unreceive_logistics, parent, false)
            }

            //待收货，自提
            8 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unreceive_lift, parent, false)
            }

//未评价
            10 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unassess, parent, false)
            }
//已评价
            11 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_assess, parent, false)
            }
//自己参与的拼团，未完成
            20 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unshare_spell, parent, false)
            }

            30 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unshare_cut, parent, false)
            }

            100 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_close, parent, false)
            }

            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_close, parent, false)
            }

        }

        // The holder keeps only the inflated view; bind does the rest.
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {

        // Returns the list's current size, so a change to allOrderList needs a matching notify
        // call on this adapter before the rows follow it.
        return allOrderList.size
    }

    /**
     * Unpaid orders split into codes 0 to 3 by which discounts are positive, and status 2 splits
     * by logisticsType; the other listed statuses keep their own number, and any other status,
     * null included, gives -1.
     */
    override fun getItemViewType(position: Int): Int {

        return when (allOrderList[position].status) {
            //未付款
            0 -> {
                // Zero is tested with compareTo so that a scaled zero such as 0.00 counts as zero,
                // which BigDecimal.equals would not do. Both discounts use !!, so an unpaid order
                // with either missing throws. Example: platform 0.00 and merchant 5 give 1,
                // platform 3 and merchant 0 give 2, both positive give 3.
                if (allOrderList[position].platformDiscountPrice!!.compareTo(BigDecimal.ZERO) == 0 && allOrderList[position].merchantDiscountPrice!!> BigDecimal.ZERO) {
                    1
                } else if (allOrderList[position].platformDiscountPrice!!> BigDecimal.ZERO && allOrderList[position].merchantDiscountPrice!!.compareTo(BigDecimal.ZERO) == 0) {
                    2
                } else if (allOrderList[position].platformDiscountPrice!!> BigDecimal.ZERO && allOrderList[position].merchantDiscountPrice!!> BigDecimal.ZERO) {
                    3
                } else {
                    // Both discounts zero, or any negative value, ends here as code 0, the
                    // no-coupon layout.
                    0
                }

            }
            //待发货
            1 -> {
                // Status 1 has a single layout whatever its logistics type; the pickup or reminder
                // choice happens in bind.
                6
            }
            //快递收货，自提
            2 -> {
                // Only logisticsType 0 means courier here; 1, null or any other value gives the
                // pickup code 8.
                if (allOrderList[position].logisticsType == 0) {
                    7
                } else {
                    8
                }
            }
            //已完成，未评价
            10 -> {
                10
            }

            //已完成，已评价
            11 -> {
                11
            }

            //待成团
            20 -> {
                20
            }

            30 -> {
                30
            }

            //已关闭
            100 -> {
                100
            }
            else -> {
                -1
            }

        }


    }

    /**
     * Forwards to toPay with payId and type unchanged and orderType reduced to one of 1, 2, 3, 5
     * or 0; for example orderType 4 or -1 is passed as 0.
     */
    fun payOrderType(payId:String, type: Int, orderType: Int){
        when(orderType){
            1-> mPresenter.toPay(payId,type, 1)
            2-> mPresenter.toPay(payId, type, 2)
            3-> mPresenter.toPay(payId,type, 3)
            5-> mPresenter.toPay(payId,type, 5)
            else ->  mPresenter.toPay(payId,type, 0)
        }
    }

    //拼团倒计时
    fun intervalGroup(offerEndTime: Long, view: TextView) {


      // Any timer started earlier for this view is stopped first.
      (view.getTag(R.id.tv_status_group) as? Disposable)?.dispose()
      // An end time of 0 starts no timer and leaves the view's text as it is; any earlier timer
      // has already been stopped above.
      if (offerEndTime==0L){
           return
        }
        // Ticks every 10 ms on RxJava's default interval scheduler and updates the view on the
        // main thread. takeUntil lets through the tick on which the view is found detached and
        // then completes, so a row scrolled off stops its own timer, and onViewAttachedToWindow
        // restarts it.
        mDisposable =  Observable.interval(10L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil { _: Long -> !view.isAttachedToWindow }
            .subscribe({
                // The template depends on whether the end time has passed: with offerEndTime one
                // minute ahead, spell_success_after_date is used, and a minute later
                // more_spell_time_group. Both receive DateFormatter.getStringByTime2 of
                // offerEndTime itself, not of the remaining time.
                val str = if (offerEndTime - System.currentTimeMillis() <= 0) {
                    String.format(context.resources.getString(R.string.more_spell_time_group), DateFormatter.getStringByTime2(offerEndTime))
                } else {
                    String.format(context.resources.getString(R.string.spell_success_after_date), DateFormatter.getStringByTime2(offerEndTime))
                }
                view.text = str

            }, {
                // Errors are only printed; the text keeps its last value.
                it.printStackTrace()
            })
        // Storing the subscription on the view ties it to that row, so the next intervalGroup call
        // on the same view and onViewAttachedToWindow can find it.
        view.setTag(R.id.tv_status_group, mDisposable)

    }



}
