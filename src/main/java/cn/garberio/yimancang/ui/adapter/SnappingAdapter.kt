/*
 * Shows flash-sale items in a RecyclerView. Each row gets its product, price, sold-stock progress
 * and a status-specific look, plus a live countdown where the item has one. onBindViewHolder hands
 * the position to the holder's bind, which first calls cancel to stop any timer left from the row
 * the holder showed before. It then fills the views from snapList and, for statuses 0, 1 and 2
 * with a countdownTime, starts interval. interval ticks every 100 ms on the main thread and
 * rewrites tv_times; when the deadline passes it stops itself and calls the optional NotifyItems
 * listener, while mEndTime lets a detached row resume its countdown when it reattaches.
 */
package cn.garberio.yimancang.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.toast.ToastUtil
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
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

/**
 * snapList is a public var; assigning a new list does not refresh the rows by itself, since this
 * class calls no notify method when it changes.
 */
class SnappingAdapter(var snapList: List<SnapListData>) : RecyclerView.Adapter<SnappingAdapter.RecyclerViewHolder>() {

    /**
     * All binding goes through the holder so it can reset its own timer state before its views are
     * reused for another item.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_snapping, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return snapList.size
    }

    /**
     * Declared inner so it can read the adapter's snapList, notifyItems and getTime.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The subscription driving this row's countdown, or null before the first interval call;
         * replaced on each interval call.
         */
        var mDisposable: Disposable? = null
        /**
         * Absolute deadline in epoch milliseconds; 0 means there is no countdown to resume on
         * reattach.
         */
        private var mEndTime = 0L

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Resumes only a countdown that detach stopped, passing the time left: with
                    // mEndTime 1,000,030,000 and a clock of 1,000,010,000 it restarts with 20,000
                    // ms. If the deadline has already passed, the negative value ends the timer on
                    // its first tick.
                    if (mEndTime != 0L && mDisposable?.isDisposed == true) interval(mEndTime - System.currentTimeMillis())
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Disposes directly rather than via cancel so mEndTime survives and the
                    // countdown can restart when the row is attached again.
                    mDisposable?.dispose()
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val context = itemView.context
            // Stops the timer and clears the deadline of whatever item this holder showed before,
            // so the old countdown cannot keep writing into the reused views.
            cancel()
            val data = snapList[position]
            Glide.with(context)
                .load(data.productImgUrl)
                .into(itemView.findViewById<ImageView>(R.id.iv_goods_logo))

            itemView.findViewById<TextView>(R.id.tv_snap_name).text = data.flashSaleTitle
            itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.productName
            // Shows only the part before the first dash, so "19.9-29.9" becomes "￥19.9"; priceStr
            // must be non-null or the !! throws.
            itemView.findViewById<TextView>(R.id.txt_price).text = "￥" + data.priceStr!!.split("-")[0]
            itemView.findViewById<TextView>(R.id.txt_price_show).text = "￥" + data.showPrice
            itemView.findViewById<TextView>(R.id.txt_price_show).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG

            var progress =
                0
            val num1 = data.flashSaleStockSoldNum
            val num2 = data.flashSaleFullStockNum
            if (num1 != null && num2 != null) {
                // Sold share as a whole percent, truncated: 37 sold of 50 gives 74. If either
                // count is null the bar stays at 0; a zero full stock gives 0 when nothing is sold
                // (0/0 is NaN) and Int.MAX_VALUE otherwise.
                progress = (num1.toDouble() / num2 * 100).toInt()
            }
            itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar).setProgress(progress)
            itemView.findViewById<TextView>(R.id.tv_progress).text = "$progress%"
            // already_rob_value is a format string filled with the sold count; status 2 overwrites
            // this text below.
            val value =context.getString(R.string.already_rob_value)
            val title = String.format(value, data.flashSaleStockSoldNum)
            itemView.findViewById<TextView>(R.id.tv_already_rob_num).text = title

            //设置状态
            data.status?.let {
                // A null status skips this whole block, so the tag, colours, button, countdown and
                // click listener keep what the holder's previous row set. Any status other than 0,
                // 1 or 2 falls to the expired branch.
                when (data.status) {
                    // Live sale: the bar keeps the computed sold percentage and the row opens the
                    // detail screen.
                    0 -> {//抢购中
                        itemView.findViewById<ImageView>(R.id.iv_snap_tag)
                            .setImageResource(R.mipmap.snap_tag1)
                        itemView.findViewById<TextView>(R.id.txt_price).setTextColor(ofColor(context, R.color.red_line))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setProgressColor(itemView.resources.getColor(R.color.red_tab))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setBgColor(itemView.resources.getColor(R.color.progress_bg_red))
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).text = "马上抢"
                        itemView.findViewById<TextView>(R.id.tv_btn_rob)
                            .background =
                            itemView.resources.getDrawable(R.drawable.shp_snap_buy)
                        // The countdown row is shown only with a countdownTime; otherwise it is
                        // hidden, and no timer runs because bind already called cancel.
                        if (data.countdownTime != null) {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.rl_times)
                                .background =
                                itemView.resources.getDrawable(R.drawable.red_snap_unsoild_18dp_rectangle)
                            itemView.findViewById<TextView>(R.id.tv_times)
                                .setTextColor(itemView.resources.getColor(R.color.red_line))
                            interval(data.countdownTime)

                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.GONE
                        }
                        itemView.findViewById<ImageView>(R.id.tv_out_of_time).visibility =
                            View.GONE
                        // Opens the detail screen with the alias and the flash-sale item id;
                        // branches 1 and 2 attach the same listener.
                        itemView.setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    SnapProductDetailActivity::class.java
                                ).apply {
                                    putExtra("productAliasId", data.productAliasId)
                                    putExtra("flashSaleProductId", data.id)
                                })
                        }
                    }
                    1 -> {//已抢完
                        val num =
                            100
                        // Sold out forces the bar to 100 whatever the stock counts say, drawn in
                        // grey.
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar).setProgress(num)
                        itemView.findViewById<TextView>(R.id.tv_progress).text = "$num%"

                        itemView.findViewById<ImageView>(R.id.iv_snap_tag)
                            .setImageResource(R.mipmap.snap_tag1)
                        itemView.findViewById<TextView>(R.id.txt_price).setTextColor(ofColor(context, R.color.red_line))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setProgressColor(itemView.resources.getColor(R.color.grey_500))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setBgColor(itemView.resources.getColor(R.color.progress_bg_grey))
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).text = "已抢完"
                        itemView.findViewById<TextView>(R.id.tv_btn_rob)
                            .background =
                            itemView.resources.getDrawable(R.drawable.shp_snap_buy_grey)
                        if (data.countdownTime != null) {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.rl_times)
                                .background =
                                itemView.resources.getDrawable(R.drawable.red_snap_unsoild_18dp_rectangle)
                            itemView.findViewById<TextView>(R.id.tv_times)
                                .setTextColor(itemView.resources.getColor(R.color.red_line))
                            interval(data.countdownTime)

                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.GONE
                        }
                        itemView.findViewById<ImageView>(R.id.tv_out_of_time).visibility =
                            View.GONE

                        itemView.setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    SnapProductDetailActivity::class.java
                                ).apply {
                                    putExtra("productAliasId", data.productAliasId)
                                    putExtra("flashSaleProductId", data.id)
                                })
                        }
                    }
                    2 -> {//即将开始

                        val num =
                            100
                        // Upcoming items show a full green bar rather than sold progress.
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar).setProgress(num)
                        itemView.findViewById<TextView>(R.id.tv_progress).text = "$num%"
                        // Replaces the sold-count text with the full stock, e.g. 50 gives "库存50件";
                        // a null stock is printed as "null".
                        itemView.findViewById<TextView>(R.id.tv_already_rob_num).text = "库存"+data.flashSaleFullStockNum+"件"

                        itemView.findViewById<ImageView>(R.id.iv_snap_tag)
                            .setImageResource(R.mipmap.snap_tag3)
                        itemView.findViewById<TextView>(R.id.txt_price).setTextColor(ofColor(context, R.color.red_line))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setProgressColor(itemView.resources.getColor(R.color.green_line))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setBgColor(itemView.resources.getColor(R.color.progress_bg_grey))
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).text = "即将开抢"
                        itemView.findViewById<TextView>(R.id.tv_btn_rob)
                            .background =
                            itemView.resources.getDrawable(R.drawable.shp_snap_buy_green)
                        if (data.countdownTime != null) {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.rl_times)
                                .background =
                                itemView.resources.getDrawable(R.drawable.green_snap_unsoild_18dp_rectangle)
                            itemView.findViewById<TextView>(R.id.tv_times)
                                .setTextColor(itemView.resources.getColor(R.color.green_line))
                            interval(data.countdownTime)
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                                View.GONE
                        }
                        itemView.findViewById<ImageView>(R.id.tv_out_of_time).visibility =
                            View.GONE

                        itemView.setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    SnapProductDetailActivity::class.java
                                ).apply {
                                    putExtra("productAliasId", data.productAliasId)
                                    putExtra("flashSaleProductId", data.id)
                                })
                        }
                    }
                    else -> {//过期
                        // Expired rows hide the buy button and the countdown, show the out-of-time
                        // image, start no timer, and show a toast instead of opening the detail
                        // screen.
                        itemView.findViewById<ImageView>(R.id.iv_snap_tag)
                            .setImageResource(R.mipmap.snap_tag2)
                        itemView.findViewById<TextView>(R.id.txt_price).setTextColor(ofColor(context, R.color.progress_pb_grey))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setProgressColor(itemView.resources.getColor(R.color.progress_pb_grey))
                        itemView.findViewById<ZzHorizontalProgressBar>(R.id.progressbar)
                            .setBgColor(itemView.resources.getColor(R.color.progress_bg_grey))
                        itemView.findViewById<TextView>(R.id.tv_btn_rob).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.tv_out_of_time).visibility =
                            View.VISIBLE
                        itemView.findViewById<RelativeLayout>(R.id.rl_times).visibility =
                            View.GONE

                        itemView.setOnClickListener {
                            ToastUtil.showShort("该商品已过期")
                        }
                    }
                }

            }
        }

        /**
         * Takes the time left in milliseconds. It overwrites mDisposable without disposing the old
         * one, so callers must have stopped any running timer first: bind does so via cancel, and
         * attach runs it only when the subscription is already disposed.
         */
        private fun interval(countdownTime: Long) {
            // A zero countdown ends at once: the timer is stopped and the listener told, with
            // nothing shown in tv_times.
            if (countdownTime == 0L) {
                cancel()
                notifyItems?.notifyed()
                return
            }
            // Stored as an absolute deadline so each tick measures time left from the clock
            // instead of counting ticks, and so detach and reattach can resume from it.
            val millis: Long = System.currentTimeMillis() + countdownTime
            mEndTime = millis
            // Observable.interval emits on RxJava's computation scheduler; observeOn moves each
            // tick to the main thread, where the TextView can be written.
            mDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val currentTime = millis - System.currentTimeMillis()
                    // Also catches a negative start value, which ends on the first tick about 100
                    // ms later.
                    if (currentTime <= 0) {
                        cancel()
                        notifyItems?.notifyed()
                        return@Consumer
                    }
                    // Passes the deadline, not the time left, to DateFormatter; the parsing below
                    // needs the result to contain the 时, 分 and 秒 markers, with a numeric hour
                    // part.
                    val hourTime =
                        DateFormatter.getHourStringByTime(millis)
                    val h =
                        hourTime.split("时")[0].toInt()
                    // Whole hours are split into days and hours: "50时05分09秒" gives day 2 and hour
                    // 2, shown as "倒计时 02:02:05:09".
                    val day = (h / 24).toString()
                    val hour = (h % 24).toString()
                    val min = hourTime.split("时")[1].split("分")[0]
                    val sec = hourTime.split("分")[1].split("秒")[0]
                    val dayTime =
                        getTime(day)
                    // Under 24 hours the day field is dropped: "05时03分02秒" shows as "倒计时
                    // 05:03:02".
                    if (dayTime == "00") {
                        itemView.findViewById<TextView>(R.id.tv_times)
                            .text =
                            "倒计时 " + getTime(
                                hour
                            ) + ":" + getTime(min) + ":" + getTime(sec)
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_times)
                            .text =
                            "倒计时 " + dayTime + ":" + getTime(
                                hour
                            ) + ":" + getTime(min) + ":" + getTime(sec)
                    }
                }, Consumer {
                    // Reached when the tick handler throws, for example when the hour part is not
                    // a number; the timer stops and the listener is not called.
                    cancel()
                })
        }

        /**
         * This can be called any number of times; it only disposes a subscription that is still
         * active. It also drops the deadline, so a re-attached row does not restart the countdown.
         */
        fun cancel() {
            mEndTime = 0L
            mDisposable?.apply {
                if (!this.isDisposed) {
                    mDisposable!!.dispose()
                    Log.e("mDisposable", "---定时器取消---")
                }
            }
        }


    }

    /**
     * Pads to two characters: "" becomes "00", "7" becomes "07", and longer values such as "123"
     * are returned as they are.
     */
    internal fun getTime(time: String): String {
        var dayTime = time
        if (dayTime.isEmpty()) {
            dayTime = "00"
        } else if (dayTime.length == 1) {
            dayTime = "0$dayTime"
        }
        return dayTime
    }

    /**
     * Optional callback for finished countdowns; when null, a countdown ends silently.
     */
    var notifyItems: NotifyItems? = null

    fun setNotifyItemList(notifyItems: NotifyItems) {
        this.notifyItems = notifyItems
    }

    /**
     * Called on the main thread by a holder whose countdown is zero or has run out. No position or
     * item is passed, so the receiver cannot tell which row finished.
     */
    interface NotifyItems {
        fun notifyed()
    }
}
