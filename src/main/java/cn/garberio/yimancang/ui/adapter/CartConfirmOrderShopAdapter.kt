/*
 * Binds one confirm-order card per shop, showing the shop name, the pickup address and delivery
 * fee, a service fee, the shop coupon line and a nested product list. Each bind reads the parallel
 * lists by the same position, so shopList, merchantList, logisticPrice and shopCoupons are
 * expected to line up shop by shop. Coupon state is shared across all holders in shopCouponChosen
 * and shopReduceList. Every manual pick or automatic best-coupon choice sums the reductions and
 * reports them through callBackListener. setLift replaces the pickup text and rebinds every row.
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
import cn.garberio.yimancang.pojo.CartProductListData
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PrepareMerchantSkuItems
import cn.garberio.yimancang.utils.ShowDialogIntegration
import kotlinx.android.synthetic.main.item_confirm_order_shop.view.*

class CartConfirmOrderShopAdapter(
    var shopList: List<CartProductListData>,
    var shopCoupons: HashMap<Int, List<MerchantCouponItem>>,
    var isLift: List<Int>,
    var liftAddress: List<String>,
    var logisticPrice: List<Double>,
    var merchantList: List<PrepareMerchantSkuItems>,
    val clickLift: (merId:Int) -> Unit = {}

) :
    RecyclerView.Adapter<CartConfirmOrderShopAdapter.RecyclerViewHolder>() {

    // Nullable, yet bind dereferences it with !!, so it must be set through
    // setCallBackClickListener before any row reports a coupon or a product click.
    var callBackListener: CallBackListener? = null
    // One value shared by all shops: it holds whichever coupon id was picked or auto-selected most
    // recently, and callbacks send it together with the position.
    var shopCouponId = 0
    // Reductions indexed by shop position. Bind pads it with 0.0 up to shopList.size so the index
    // writes below stay in range.
    var shopReduceList = mutableListOf<Double>()
    // Shop position -> the coupon list picked from and the text the dialog showed. A fresh
    // prepare hands in new lists, which drops the pick so the best coupon is applied again.
    private val shopCouponChosen = mutableMapOf<Int, Pair<List<MerchantCouponItem>?, String>>()
    // The same text is shown by every self-lifting shop. When it is empty, the row shows a prompt
    // to choose an address.
    var liftStr = ""

    // Rebinds all rows so every self-lifting shop picks up the new address.
    fun setLift(str: String) {
        liftStr = str
        notifyDataSetChanged()
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                val shopName = shopList[position]
                tv_shop_name.text = shopName.merchantName
                // Both merchantList and logisticPrice need an entry at this position. Otherwise
                // the delivery row is hidden and the service fee is left unset.
                if (!merchantList.isNullOrEmpty() && merchantList.size > position) {
                    if (!logisticPrice.isNullOrEmpty() && logisticPrice.size > position) {
                        merchantList[position].let { merchant ->
                            if (merchant.selfLifting!!) {
                                if (liftStr.isNullOrEmpty()) {
                                    tv_lift_address.text = "请选择提货地址"
                                } else {
                                    tv_lift_address.text = liftStr
                                }


                                rl_lift_yourself.setOnClickListener {
                                    clickLift(merchant.merchantId?:0)
                                }

                                // A stored "isLift" of 0 shows the shop's logistic price and 1
                                // shows zero. Any other value leaves the fee text and visibility
                                // as the recycled view had them.
                                when (GenApp.preferencesHelper.getIntConfig("isLift")) {
                                    0 -> {
                                        tv_delivery_fee.text = "￥" + logisticPrice[position].toString()
                                        rl_delivery.visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        tv_delivery_fee.text = "￥0.0"
                                        rl_delivery.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                tv_lift_address.text = "该店不支持自提"
                                tv_delivery_fee.text = "￥" + logisticPrice[position].toString()
                                rl_delivery.visibility = View.VISIBLE
                            }
                            tv_service_fee.text = "¥"+(merchant.productTotalPrice.toDouble()/10).toDouble2()
                        }
                    } else {
                        rl_delivery.visibility = View.GONE
                    }
                } else {
                    rl_delivery.visibility = View.GONE
                }



                // Only the first isLift entry decides pickup-row visibility for every shop. An
                // empty list throws here.
                if (isLift[0] == 1) {
                    rl_lift_yourself.visibility = View.VISIBLE
                } else {
                    rl_lift_yourself.visibility = View.GONE

                }
                // A shop with no coupon list gives a null size, which is not 0, so it takes the
                // else branch and shows the arrow.
                if (shopCoupons[position]?.size == 0) {
                    shop_coupon_empty.visibility = View.VISIBLE
                    tv_shop_coupon_text2.visibility = View.GONE
                    tv_shop_coupon_text2.text = ""
                    iv_right.visibility = View.INVISIBLE
                } else {
                    shop_coupon_empty.visibility = View.GONE
                    tv_shop_coupon_text2.visibility = View.VISIBLE
                    iv_right.visibility = View.VISIBLE
                    tv_shop_coupon_text2.text = ""
                }
                // An earlier pick is reused only while shopCoupons still holds the same list
                // instance (===). A new list drops the pick, so the best coupon is chosen again
                // below.
                val chosen = shopCouponChosen[position]?.takeIf { it.first === shopCoupons[position] }
                if (chosen == null) shopCouponChosen.remove(position) else tv_shop_coupon_text2.text = chosen.second
                // keep one reduction entry per shop
                repeat(shopList.size) {
                    if (shopReduceList.size < shopList.size) {
                        shopReduceList.add(0.0)
                    }
                }

                // The dialog opens only when the shop has at least one coupon. It writes its label
                // into tv_shop_coupon_text2, and that text is then stored as the pick.
                rl_shop_coupon.setOnClickListener {
                    if ((shopCoupons[position]?.size ?: 0) > 0) {
                        ShowDialogIntegration.showShopCouponDialog(
                            context,
                            shopCoupons[position],
                            tv_shop_coupon_text2
                        ) { couponId, reduceMoney ->
                            shopCouponId = couponId
                            shopCouponChosen[position] = shopCoupons[position] to tv_shop_coupon_text2.text.toString()
                            // Id 0 means no coupon was chosen, so the shop's reduction is zeroed
                            // whatever reduceMoney says.
                            if (shopCouponId == 0) {
                                shopReduceList[position] = 0.0
                            } else {
                                shopReduceList[position] = reduceMoney
                            }
                            // The callback carries the total over all shops, not this shop's
                            // amount. For example, [5.0, 0.0, 3.0] sends 8.0 along with this
                            // position.
                            var shopCouponItemMoney = 0.0
                            shopReduceList.forEach {
                                shopCouponItemMoney += it
                            }
                            callBackListener!!.callBack(shopCouponId, shopCouponItemMoney, position)
                        }
                    }
                }

                // Until the user picks from this shop's current coupon list, pre-selects the largest reduction.
                // Ties keep the earlier coupon, and nothing is selected unless both the reduction
                // and the coupon id are above zero.
                if (!shopCoupons[position].isNullOrEmpty() && chosen == null) {
                    var m = 0.0
                    var couponId = 0
                    shopCoupons[position]?.forEach {
                        // Both reduceMoney and userCouponId are force-unwrapped. For reductions 3,
                        // 5, 5, m goes 3 then 5, and the third coupon is skipped because it is not
                        // strictly greater.
                        if (it.reduceMoney!!.toDouble() > m) {
                            m = it.reduceMoney.toDouble()
                            couponId = it.userCouponId!!
                        }
                    }
                    if (m > 0 && couponId > 0) {
                        shopCouponId = couponId
                        // For example, m = 5.0 shows "减5.0元".
                        tv_shop_coupon_text2.text = "减" + m + "元"
                        tv_shop_coupon_text2.setTextColor((context as Activity).ofColor(R.color.black_333))
                        shopReduceList[position] = m
                        var shopCouponItemMoney = 0.0
                        shopReduceList.forEach {
                            shopCouponItemMoney += it
                        }
                        // This runs on every bind that has no stored pick, so scrolling a row back
                        // into view reports it again.
                        callBackListener!!.callBack(shopCouponId, shopCouponItemMoney, position)
                    }
                }
                // Each bind creates a new layout manager and product adapter for the nested list.
                rv_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                var adapter = CartConfirmOrderProductAdapter(shopName.productSkuList)
                rv_product.adapter = adapter
                adapter.setCallBackClickListener(object : CartConfirmOrderProductAdapter.CallBackListener {
                    override fun onClick() {
                        // Product clicks call callBack with all defaults, so every argument is
                        // null.
                        callBackListener!!.callBack()
                    }
                })

            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_confirm_order_shop,
            parent, false
        )
    )

    // One card per entry in shopList. The other lists are indexed by this same position.
    override fun getItemCount() = shopList.size

    fun setCallBackClickListener(callBackListener: CallBackListener) {
        this.callBackListener = callBackListener
    }

    interface CallBackListener {
        /**
         * The null defaults let the product-click path report without coupon data, while the
         * coupon paths pass all three values.
         */
        fun callBack(shopCouponId: Int? = null, shopReduce: Double? = null, position: Int? = null)
    }
}
