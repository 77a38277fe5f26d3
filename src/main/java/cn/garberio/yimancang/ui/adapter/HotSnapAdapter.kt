/*
 * Shows flash-sale products in a RecyclerView, each row with an image, a sale price, a
 * struck-through original price and a live countdown to the end of the sale. Binding a row fills
 * its views from a SnapListData item and starts a 100 ms RxJava interval on the main thread that
 * redraws days, hours, minutes and seconds. Each holder keeps its own Disposable and deadline:
 * detaching the row disposes the timer, and reattaching restarts it from the stored deadline. When
 * a countdown reaches zero, the holder cancels it and calls the NotifyItems callback, which only
 * hears about it if it was set through setNotifyItemList.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.SnapListData
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity
import cn.garberio.yimancang.utils.DateFormatter
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class HotSnapAdapter(var snapList:MutableList<SnapListData>) :RecyclerView.Adapter<HotSnapAdapter.RecyclerViewHolder>() {
    /**
     * Optional callback told each time a row's countdown ends; while it is null, an expiry goes
     * unreported.
     */
    var notifyItems:NotifyItems?=null

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (snapList.size>0){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hot_snap, parent, false)
        return RecyclerViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return snapList.size
    }

    fun setNotifyItemList(notifyItems: NotifyItems) {
        this.notifyItems = notifyItems
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mDisposable: Disposable? = null
        /**
         * Deadline of the running countdown in epoch milliseconds; 0 means none, set by interval
         * and cleared by cancel.
         */
        private var mEndTime = 0L

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Detaching only disposes the timer and keeps mEndTime, so a row scrolled back
                    // into view resumes with the time left; if that is already past, the first
                    // tick ends the countdown and notifies.
                    if (mEndTime != 0L && mDisposable?.isDisposed == true) interval(mEndTime - System.currentTimeMillis(),
                        itemView.findViewById(R.id.tv_day), itemView.findViewById(R.id.ll_day), itemView.findViewById(R.id.tv_hour),
                        itemView.findViewById(R.id.tv_min), itemView.findViewById(R.id.tv_sec))
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Stops ticks while the row is off screen, so no hidden views are updated.
                    mDisposable?.dispose()
                }
            })
        }

        fun bind(position: Int) {
            val item = itemView
            snapList.get(position).run {
                if (!TextUtils.isEmpty(productImgUrl)){
                    productImgUrl?.let {
                        // A comma-separated value shows only its first image, so "a.jpg,b.jpg"
                        // loads a.jpg.
                        if (it.contains(",")) {
                            Glide.with(item.context).load(it.split(",")[0])
                                .into(item.findViewById<ImageView>(R.id.iv_goods_logo))
                        }else{
                            Glide.with(item.context).load(it)
                                .into(item.findViewById<ImageView>(R.id.iv_goods_logo))
                        }
                    }
                }
                item.findViewById<TextView>(R.id.tv_goods_name).text =
                    productName
                // Only the part before the first dash is shown, so a range "9.9-19.9" appears as
                // ￥9.9; a null priceStr throws here.
                item.findViewById<TextView>(R.id.tv_discount_price).text =
                    "￥" + priceStr!!.split("-")[0]


                item.findViewById<TextView>(R.id.tv_price).text = "￥" + showPriceStr!!.split("-")[0]

                item.findViewById<TextView>(R.id.tv_price).paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG
                // Stays 0 unless both stock counts are present, and it is only handed to the
                // detail screen on a click.
                var progress = 0
                if (flashSaleStockNum!=null&&flashSaleFullStockNum!=null){
                    progress =
                        (((flashSaleStockNum!!.toInt()- flashSaleFullStockNum!!.toInt()).toDouble()/flashSaleFullStockNum!!.toInt()) * 100).toInt()
                }

                // countdownTime is read as remaining milliseconds, not as an end time, because
                // interval adds it to the current clock.
                countdownTime?.let {
                    val tv_day = item.findViewById<TextView>(R.id.tv_day)
                    val ll_day = item.findViewById<LinearLayout>(R.id.ll_day)
                    val tv_hour = item.findViewById<TextView>(R.id.tv_hour)
                    val tv_min = item.findViewById<TextView>(R.id.tv_min)
                    val tv_sec = item.findViewById<TextView>(R.id.tv_sec)
                    interval(it,tv_day, ll_day, tv_hour, tv_min, tv_sec)
                }
                // The extras are taken from this item when the row is bound, so each rebind
                // replaces the listener.
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent =  Intent(item.context, SnapProductDetailActivity::class.java).apply {
                            putExtra("productAliasId",productAliasId)
                            putExtra("flashSaleProductId",id)
                            putExtra("progress",progress)
                            putExtra("flashSaleStockSoldNum",flashSaleStockSoldNum)

                        }
                        item.context.startActivity(intent)
                    }

                })
            }

        }

        fun interval(
            times: Long,
            tv_day: TextView,
            ll_day: LinearLayout,
            tv_hour: TextView,
            tv_min: TextView,
            tv_sec: TextView
        ) {
            // Exactly zero ends the countdown at once without starting a timer; a negative time
            // still subscribes and then ends on the first tick.
            if (times == 0L) {
                cancel()
                notifyItems?.notifyed()
                return
            }
            val offerEndTime = System.currentTimeMillis() + times
            // The first value arrives after 100 ms, so a freshly bound row keeps its old digits
            // until then.
            val interval = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            // a recycled holder may still run the timer of its previous item
            cancel()
            mEndTime = offerEndTime
            // If the tick handler throws, the error consumer restarts the countdown with a new
            // subscription, using the time that is left.
            mDisposable = interval.subscribe(object : Consumer<Long> {
                @Throws(Exception::class)
                override fun accept(aLong: Long?) {
                    if (offerEndTime - System.currentTimeMillis() <= 0) {
                        cancel()
                        notifyItems?.notifyed()
                        return
                    }

                    //计算天、时、分、秒数
                    val time = DateFormatter.getHourStringByTime(offerEndTime)
                    // The formatted string is split on 时, 分 and 秒; for "50时07分3秒", h is 50, which
                    // gives day "2", hour "2", min "07" and sec "3", shown as 02, 02, 07, 03.
                    var h=time.split("时")[0].toInt()
                    var day=(h/24).toString()
                    var hour=(h%24).toString()
                    var min=time.split("时")[1].split("分")[0]
                    var sec=time.split("分")[1].split("秒")[0]

                    // Under 24 hours the day "0" pads to "00", and the day views are hidden.
                    if (getTime(day)=="00"){
                        tv_day.visibility = View.GONE
                        ll_day.visibility = View.GONE
                        tv_hour.text  =   getTime(hour)
                        tv_min.text  =   getTime(min)
                        tv_sec.text  =   getTime(sec)
                    }else{
                        tv_day.text =  getTime(day)
                        tv_hour.text =   getTime(hour)
                        tv_min.text =   getTime(min)
                        tv_sec.text =   getTime(sec)
                    }
                }
            }, Consumer { throwable -> interval(offerEndTime - System.currentTimeMillis(),tv_day, ll_day, tv_hour, tv_min, tv_sec) })//异常后重新启动定时器
        }
        /**
         * This does nothing if no timer was started or it is already disposed, so it can be called
         * repeatedly. It also drops the deadline, so a re-attached row does not restart the timer.
         */
        fun cancel() {
            mEndTime = 0L
            if (mDisposable != null) {
                if (!mDisposable!!.isDisposed) {
                    mDisposable!!.dispose()
                    Log.e("mDisposable","---定时器取消---")

                }
            }
        }

         /**
          * Left-pads to two digits: an empty string gives 00, 5 gives 05, and 123 stays as it is.
          */
         fun getTime(temp:String):String = when(temp.length){
             0->"00"
             1->"0$temp"
             else-> temp
         }
    }
    /**
     * Implemented by the owner of the adapter to react when a row's sale countdown expires.
     */
    interface NotifyItems{
        fun notifyed()
    }
}
