/*
 * Shows a list of unshared orders in a RecyclerView and picks a group-buy row (status 20) or a
 * bargain row (status 30) from each order's status. onCreateViewHolder inflates the layout for
 * that status. RecyclerViewHolder.bind fills in the price fields, a bracketed
 * freight/points/coupon summary, a nested product list and a share button that passes a
 * ShareCodeData to the presenter. Group-buy rows also get a repeating timer from intervalGroup. It
 * keeps one attach-state listener per TextView in mTimerListeners, so a recycled row stops its old
 * timer before a new one starts, and each timer runs only while its view is attached.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.presenter.UnshareOrderPresenter
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.zcyj.core.ext.doubleValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class OrderUnshareAdapter : RecyclerView.Adapter<OrderUnshareAdapter.RecyclerViewHolder> {

    /**
     * Read by position in getItemCount, getItemViewType and bind, and also passed whole to each
     * nested OrderProductAdapter.
     */
    var orderList: List<OrderListData>
    var mPresenter: UnshareOrderPresenter

    val context: Activity
    /**
     * Holds the most recently started timer from any row; each start overwrites it, and disposing
     * that timer does not clear it.
     */
    var mDisposable:Disposable? = null
    /**
     * Maps each status TextView to the listener currently driving its timer, so intervalGroup can
     * find and stop the old one when a recycled view is bound again.
     */
    private val mTimerListeners = HashMap<TextView, View.OnAttachStateChangeListener>()

    constructor(context: Activity, orderList: List<OrderListData>, mPresenter: UnshareOrderPresenter) : super() {
        this.context = context
        this.orderList = orderList
        this.mPresenter = mPresenter
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * viewType is the order status from getItemViewType; 20 selects the group-buy layout and 30
     * the bargain layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        lateinit var view: View
        when (viewType) {
            20 -> view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unshare_spell, parent, false)
            30 -> view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_unshare_cut, parent, false)
        }
        return RecyclerViewHolder(view)

    }

    override fun getItemCount(): Int = orderList.size

    /**
     * Returns the status as the view type so onCreateViewHolder and the when in bind can branch on
     * 20 or 30; status must be non-null.
     */
    override fun getItemViewType(position: Int): Int {
        return orderList[position].status!!
    }


    inner class RecyclerViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        /**
         * Views are looked up by id on every bind rather than cached in the holder, so both
         * layouts must contain every id used before the when.
         */
        fun bind(position: Int) {

            val item = orderList[position]
            val price = item.logisticsPrice
            val score = item.pointPrice
            val mTvIncludeFreight: TextView
            mTvIncludeFreight = itemView.findViewById(R.id.tv_include_freight)
            // The builder starts with "(", so a length above 1 later means at least one part was
            // added.
            val builder = StringBuilder("(")

            if (price != null) {
                if (price > BigDecimal.ZERO) {
                    builder.append("含运费 +" + price+" ")
                }
            }
            if (score != null) {
                if (score > BigDecimal.ZERO) {
                    builder.append("e米抵扣 -" + score)
                }
            }

            val items = item.orderItems
            if (items != null) {
                if (items.size > 0) {
                    // Sums platform and merchant discounts over all order items and skips nulls;
                    // for example, items with 3+2 and 1+null give 6.
                    var  itemDiscount = BigDecimal.ZERO
                    for (i in 0 until items.size) {
                        if (items[i].platformDiscountPrice != null) {
                            itemDiscount = itemDiscount.add(items[i].platformDiscountPrice)
                        }
                        if (items[i].merchantDiscountPrice != null) {
                            itemDiscount = itemDiscount.add(items[i].merchantDiscountPrice)
                        }
                    }
                    if (itemDiscount > BigDecimal.ZERO) {
                        // The coupon part gets a leading separator only when a freight or points
                        // part is already present; for example, freight 10, no points and discount
                        // 5 give the freight part, then the separated coupon part, then the
                        // closing ")".
                        if(builder.toString().contains("含运费") || builder.toString().contains("e米抵扣")){

                            builder.append("，优惠券 -"+itemDiscount)
                        }else{
                            builder.append("优惠券 -"+itemDiscount)
                        }
                    }
                }
            }

            val tvAmounTorderPrice:TextView
            tvAmounTorderPrice = itemView.findViewById(R.id.tv_amount_goods_price)
            // Shows the points total and the cash total together in one field.
            tvAmounTorderPrice.setText("${item.totalPoint.doubleValue().toString()}e米+¥" +item.totalPrice.doubleValue())

            val tvServiceFee :TextView
            tvServiceFee = itemView.findViewById(R.id.tv_service_fee)
            tvServiceFee.setText("¥"+item.adjustPrice.doubleValue())


            val tvFreight:TextView
            tvFreight = itemView.findViewById(R.id.tv_freight)
            tvFreight.setText("¥"+item.logisticsPrice.doubleValue())


            val tvOrderPrice:TextView
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price)
            tvOrderPrice.setText("¥"+item.payPrice.doubleValue())



            val tvMeterDeduction:TextView
            tvMeterDeduction = itemView.findViewById(R.id.tv_meter_deduction)
            tvMeterDeduction.setText("-"+item.pointPrice.doubleValue()+"e米")

            val tvMeterBalance:TextView
            tvMeterBalance = itemView.findViewById(R.id.tv_meter_balance)
            tvMeterBalance.setText("-"+item.walletPrice.doubleValue()+"元")

            val tvPlatformCoupons:TextView
            tvPlatformCoupons = itemView.findViewById(R.id.tv_platform_coupons)
            tvPlatformCoupons.setText("-¥"+item.platformDiscountPrice.doubleValue())


            val tvPayment:TextView
            tvPayment = itemView.findViewById(R.id.tv_payment)
            tvPayment.setText("¥"+item.payPrice.doubleValue())

            val tvnum:TextView
            tvnum = itemView.findViewById(R.id.tv_num)
            tvnum.setText(item.quantity.toString())




            // If only "(" is present, no part applied, so the summary is cleared and hidden;
            // clearing matters because a recycled view may still hold an earlier order's text.
            if (builder.length > 1) {
                builder.append(")")
                mTvIncludeFreight.text = builder.toString()
                mTvIncludeFreight.visibility = View.VISIBLE
            } else {
                mTvIncludeFreight.text = ""
                mTvIncludeFreight.visibility = View.GONE
            }


            // itemViewType comes from getItemViewType, so it matches the layout inflated for this
            // holder; the ids looked up in each branch exist only in that layout.
            when (itemViewType) {
                20 -> {
                    //拼团
                    with(item) {
                        // Expects at least one order item with a non-null groupEndTime; the first
                        // item's end time starts or restarts the timer on this row's status view.
                        intervalGroup(items!![0].groupEndTime!!, itemView.findViewById<TextView>(R.id.tv_status_group))
                        itemView.findViewById<TextView>(R.id.tv_shop_name_spell).text = merchantName
                        itemView.findViewById<TextView>(R.id.tv_shop_name_spell).setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position",0)
                            intent.putExtra("pagePosition",4)
                            intent.putExtra("merchantId",merchantId)
                            itemView.context.startActivity(intent)
                        }
                        itemView.findViewById<TextView>(R.id.tv_total_amount_spell)
                                .text = String.format(itemView.context.getString(R.string.total_product_amout_value), quantity)
                        itemView.findViewById<TextView>(R.id.tv_total_price_spell).text = "${payPrice!!.toString()}元"

                        // Share data comes from the first item, with type 5 and its point price;
                        // the same object goes to both the nested product list and the share
                        // button.
                        val shareCodeData = ShareCodeData(items[0].groupUserJoinId.toString(),
                                items[0].productName!!, items[0].productCover!!, 5,
                                BigDecimal(items[0].perPayPrice!!.toString()),
                                items[0].pointPrice!!
                        )
                        itemView.findViewById<RecyclerView>(R.id.rv_spell).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        // The nested list gets this row's position and the whole orderList along
                        // with the items.
                        itemView.findViewById<RecyclerView>(R.id.rv_spell).adapter = OrderProductAdapter(status!!, items, orderList, position,shareCodeData)

                        itemView.findViewById<TextView>(R.id.tv_btn_share_friend_spell).setOnClickListener {
                            mPresenter.getShareCode(shareCodeData)
                        }
                    }
                }
                // Bargain rows run no timer and show totalPrice instead of payPrice in the total
                // field.
                30 -> {
                    with(item) {
                        itemView.findViewById<TextView>(R.id.tv_shop_name_cut).text = merchantName
                        itemView.findViewById<TextView>(R.id.tv_shop_name_cut).setOnClickListener {
                            val intent = Intent(itemView.context, ShopActivity::class.java)
                            intent.putExtra("position",0)
                            intent.putExtra("pagePosition",4)
                            intent.putExtra("merchantId",merchantId)
                            itemView.context.startActivity(intent)
                        }

                        itemView.findViewById<TextView>(R.id.tv_total_amount_cut)
                                .text = String.format(itemView.context.getString(R.string.total_product_amout_value), quantity)
                        itemView.findViewById<TextView>(R.id.tv_total_price_cut).text = "${totalPrice.toString()}元"


                        // Bargain share data uses bargainUserJoinId and type 4 with no point
                        // price; the nested adapter gets null instead of this object.
                        val shareCodeData = ShareCodeData(items!![0].bargainUserJoinId.toString(),
                                items[0].productName!!,
                                items[0].productCover!!,
                                4, BigDecimal(items[0].perPayPrice!!.toString())
                        )
                        itemView.findViewById<RecyclerView>(R.id.rv_cut).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        itemView.findViewById<RecyclerView>(R.id.rv_cut).adapter = OrderProductAdapter(status!!, items, orderList, position, null)

                        itemView.findViewById<TextView>(R.id.tv_btn_share_friend_cut).setOnClickListener {
                            mPresenter.getShareCode(shareCodeData)
                        }
                    }
                }
            }

        }

    }

    /**
     * Takes an end time in milliseconds, which is compared against System.currentTimeMillis(), and
     * the TextView to update.
     */
    fun intervalGroup(offerEndTime: Long, view: TextView) {

        // Calling onViewDetachedFromWindow directly disposes the old listener's timer; removing
        // the listener alone would leave that timer writing to the reused view.
        mTimerListeners.remove(view)?.let {
            view.removeOnAttachStateChangeListener(it)
            it.onViewDetachedFromWindow(view)
        }
        // A zero end time leaves the view with no timer and its text as set by any earlier bind.
        if (offerEndTime == 0L) {
            return
        }
        // Each listener owns its own timer, so attach and detach affect only this one view.
        val listener = object : View.OnAttachStateChangeListener {
            var timer: Disposable? = null

            override fun onViewAttachedToWindow(v: View) {
                // Disposes any earlier timer so repeated attach calls never run two timers on the
                // same view.
                timer?.dispose()
        // 每 10 毫秒刷新一次拼团状态文字
        timer = Observable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A passed end time selects one string resource and a future one selects the
                    // other; both format the same end time, so the shown text changes only once,
                    // when the end passes.
                    if (offerEndTime - System.currentTimeMillis() <= 0) {
                        view.text = String.format(context.resources.getString(R.string.more_spell_time_group),
                                DateFormatter.getStringByTime2(offerEndTime))
                    } else {
                        view.text = String.format(context.resources.getString(R.string.spell_success_after_date),
                                DateFormatter.getStringByTime2(offerEndTime))
                    }
                }, {

                })
                // Overwrites the adapter-wide reference, which therefore tracks only the latest
                // started timer.
                mDisposable = timer
            }

            // Stopping on detach means no ticks while the row is off screen; attaching again
            // starts a fresh interval.
            override fun onViewDetachedFromWindow(v: View) {
                timer?.dispose()
                timer = null
            }
        }
        // Registering in both the view and the map lets the next intervalGroup call on this view
        // undo both.
        view.addOnAttachStateChangeListener(listener)
        mTimerListeners[view] = listener
        // A listener added after the view is already attached gets no onViewAttachedToWindow for
        // that attachment, so the timer is started by hand here.
        if (ViewCompat.isAttachedToWindow(view)) {
            listener.onViewAttachedToWindow(view)
        }


    }

}
