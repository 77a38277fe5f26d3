/*
 * Binds one row per shop on an order-confirmation screen, showing the shop name, pickup or
 * delivery choice, delivery and service fees, a shop-coupon row and a nested product list. Each
 * bind reads shopList, merchantList and logisticPrice at the same position, plus the stored
 * "isLift" integer config, so the three lists are expected to be index-aligned. Coupon picks and
 * nested product changes are passed up through callBackListener. That listener is dereferenced
 * with !!, so setCallBackClickListener has to be called before such events occur. setLift stores
 * the chosen pickup address and rebinds every row.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.core.toDouble
import cn.garberio.appcore.core.toDouble2
import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PrepareMerchantSkuItems
import cn.garberio.yimancang.pojo.ShopListData
import cn.garberio.yimancang.utils.ShowDialogIntegration
import kotlinx.android.synthetic.main.item_confirm_order_shop.view.*

/**
 *
 * @param buyLimitNum 限购
 *
 */
class ConfirmOrderShopAdapter(var shopList: List<ShopListData>, var shopCoupons: List<MerchantCouponItem>, var type: Int, var logisticPrice: List<Double>, var merchantList: List<PrepareMerchantSkuItems>, val buyLimitNum: Int? = null, val clickLift: (Int) -> Unit = {}) : RecyclerView.Adapter<ConfirmOrderShopAdapter.RecyclerViewHolder>() {

    // Last amount reported by any nested product adapter. It is shared by all rows, so the most
    // recent callback wins.
    var amount = 0
    var callBackListener: CallBackListener? = null
    // Together with shopReduce, this holds the coupon most recently chosen in the dialog or
    // auto-picked during bind. One pair is shared across all shop rows.
    var shopCouponId = 0
    var shopReduce = 0.0


    // Rebinding all rows lets every self-pickup row show the new address text.
    fun setLift(str: String) {
        liftStr = str
        notifyDataSetChanged()
    }

    // An empty value means no address has been chosen yet, and bind shows a prompt instead.
    var liftStr = ""

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_order_shop, parent, false)
        return RecyclerViewHolder(view)

    }

    override fun getItemCount(): Int {
        return shopList.size
    }


    interface CallBackListener {
        fun callBack(amount: Int?, shopCouponId: Int? = null, shopReduce: Double? = null, perPrice: Double? = null)
    }


    fun setCallBackClickListener(callBackListener: CallBackListener) {
        this.callBackListener = callBackListener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

            itemView.apply {
                val data = shopList[position]
                tv_shop_name.text = data.merchantName

                // The fee block runs only when both merchantList and logisticPrice have an entry
                // at this position. Otherwise the delivery row is hidden.
                if (merchantList.isNotEmpty() && merchantList.size > position && logisticPrice.isNotEmpty() && logisticPrice.size > position) {
                    val items = merchantList[position]
                    val selfLifting = items.selfLifting!!// 是否支持自提
                    if (selfLifting) {
                        if (liftStr.isEmpty()) {
                            tv_lift_address.text = "请选择提货地址"
                        } else {
                            tv_lift_address.text = liftStr
                        }
                        rl_lift_yourself.setOnClickListener {
                            clickLift.invoke(items.merchantId?:0)
                        }


                        // When isLift is 0, the merchant's logistic price is shown. When it is 1,
                        // the fee is shown as zero. Any other value leaves the delivery row as it
                        // was from the view's previous bind.
                        val intValue = GenApp.preferencesHelper.getIntConfig("isLift")
                        if (intValue == 0) {
                            tv_delivery_fee.text = "￥" + logisticPrice[position]
                            rl_delivery.visibility = View.VISIBLE
                        } else if (intValue == 1) {
                            tv_delivery_fee.text = "￥0.0"
                            rl_delivery.visibility = View.VISIBLE
                        }


                    } else {
                        tv_lift_address.text = "该店不支持自提"
                        tv_delivery_fee.text = "￥" + logisticPrice[position]
                        rl_delivery.visibility = View.VISIBLE
                    }
                    tv_service_fee.text = "¥" + (items.productTotalPrice.toDouble() / 10).toDouble2()
                } else {
                    rl_delivery.visibility = View.GONE
                }
                // Pickup-row visibility depends only on the global isLift flag, not on the
                // merchant's selfLifting.
                if(GenApp.preferencesHelper.getIntConfig("isLift") == 1){
                    rl_lift_yourself.visibility = View.VISIBLE
                }else{
                    rl_lift_yourself.visibility = View.GONE
                }


                // rl_shop_coupon is hidden for every type. type only decides whether fee_line
                // shows.
                if (type == 0) {
                    rl_shop_coupon.visibility = View.GONE
                    fee_line.visibility = View.VISIBLE
                } else {
                    rl_shop_coupon.visibility = View.GONE
                    fee_line.visibility = View.GONE
                }
                // INVISIBLE keeps the arrow's space in the layout, while the empty marker replaces
                // the coupon text.
                if (shopCoupons.isEmpty()) {
                    shop_coupon_empty.visibility = View.VISIBLE
                    tv_shop_coupon_text2.visibility = View.GONE
                    iv_right.visibility = View.INVISIBLE
                } else {
                    shop_coupon_empty.visibility = View.GONE
                    tv_shop_coupon_text2.visibility = View.VISIBLE
                    iv_right.visibility = View.VISIBLE
                    tv_shop_coupon_text2.text = ""
                }

                rl_shop_coupon.setOnClickListener {
                    if (shopCoupons.isNotEmpty()) {
                        // The dialog's choice is stored and reported with a null amount, so the
                        // receiver can tell a coupon update from an amount update.
                        ShowDialogIntegration.showShopCouponDialog(context, shopCoupons, tv_shop_coupon_text2) { couponId, reduceMoney ->
                            shopCouponId = couponId
                            shopReduce = reduceMoney
                            callBackListener!!.callBack(null, shopCouponId, shopReduce)

                        }
                    }
                }

                // Picks the coupon with the largest reduceMoney, keeping the first on ties. For
                // reductions 5, 10, 10, the first 10 wins. This runs on every bind, so rebinding
                // reapplies this pick over a dialog choice.
                if (shopCoupons.isNotEmpty()) {
                    var maxReduceMoney = 0.0
                    var maxReduceMoneyCouponId = 0
                    shopCoupons.forEach {
                        if (it.reduceMoney!!.toDouble() > maxReduceMoney) {
                            maxReduceMoney = it.reduceMoney!!.toDouble()
                            maxReduceMoneyCouponId = it.userCouponId!!
                        }
                    }
                    // Nothing is applied or reported if every reduction is zero or less, or if the
                    // winning id is not positive.
                    if (maxReduceMoney > 0 && maxReduceMoneyCouponId > 0) {
                        shopCouponId = maxReduceMoneyCouponId
                        shopReduce = maxReduceMoney

                        tv_shop_coupon_text2.text = "减" + maxReduceMoney + "元"
                        tv_shop_coupon_text2.setTextColor((context as Activity).ofColor(R.color.black_333))
                        callBackListener!!.callBack(null, maxReduceMoneyCouponId, maxReduceMoney)
                    }
                }


                // Each bind creates a fresh nested adapter. A one-span staggered grid lays
                // products out as a plain vertical list.
                rv_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                val adapter = ConfirmOrderProductAdapter(data.productList, type, buyLimitNum)
                rv_product.adapter = adapter

                adapter.setCallBackClickListener(object : ConfirmOrderProductAdapter.CallBackListener {
                    // Forwards the product adapter's amount and price upward with null coupon
                    // fields.
                    override fun onClick(amount: Int, price: Double) {
                        this@ConfirmOrderShopAdapter.amount = amount
                        callBackListener!!.callBack(this@ConfirmOrderShopAdapter.amount, null, null, price) //更新金额内容
                    }

                })

            }

        }

    }

}
