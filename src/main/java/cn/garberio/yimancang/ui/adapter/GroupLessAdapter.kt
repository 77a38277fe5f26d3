/*
 * Lists the open groups of a group-buy product, one row per GroupUserJoinItem, each with its own
 * countdown. Every holder owns a one-second RxJava interval whose tick and error consumers write
 * the time left into the row. bind replaces that interval for the new item, detaching the view
 * disposes it, and reattaching restarts it from the stored end time. The join button gets a
 * NormalGroupJoinClickListener built from the shared groupLinkData, presenter and groupId plus the
 * row's item.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupLinkData
import cn.garberio.yimancang.pojo.GroupUserJoinItem
import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter
import cn.garberio.yimancang.utils.IntervalErrorConsumer
import cn.garberio.yimancang.utils.IntervalTickConsumer
import cn.garberio.yimancang.utils.NormalGroupJoinClickListener

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * The open groups of a group-buy product ("还差N人拼成"): the starter, how many are missing, the
 * time left, and a button that joins that group.
 */
class GroupLessAdapter(
    var groupLinkData: GroupLinkData,
    var groupUserJoinList: List<GroupUserJoinItem>,
    var mPresenter: GroupProductDetailPresenter,
    var groupId: Int
) : RecyclerView.Adapter<GroupLessAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row's live countdown, kept so it can be disposed on rebind and on detach.
         */
        private var mDisposable: Disposable? = null
        /**
         * The end time of the bound item, kept so a restart after reattach counts down to the same
         * moment.
         */
        private var mEndTime = 0L

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only a countdown that was disposed. A row never bound has none, and
                    // the first attach after bind finds it still running.
                    if (mDisposable?.isDisposed == true) startCountdown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    mDisposable?.dispose()
                }
            })
        }

        private fun startCountdown() {
            val tvTime = itemView.findViewById<TextView>(R.id.tv_group_less_time)
            // The first tick comes at once, then one every second. observeOn puts the consumers on
            // the main thread, where tvTime may be changed.
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IntervalTickConsumer<Long>(mEndTime, tvTime), IntervalErrorConsumer<Long>(mEndTime, tvTime))
        }

        fun bind(position: Int) {
            val item = groupUserJoinList[position]
            Glide.with(itemView.context).load(item.avatar).into(itemView.findViewById<ImageView>(R.id.iv_member_avatar))
            itemView.findViewById<TextView>(R.id.tv_member_name).text = item.nickname
            val joined = item.groupRecordList?.size ?: 0
            // Missing members are the required number minus the records so far: required 3 with 2
            // records shows 1.
            itemView.findViewById<TextView>(R.id.tv_group_less_num).text =
                "还差${(item.requiredNumber ?: 0) - joined}人拼成"
            // One countdown per row; a recycled row drops the one of its earlier item.
            mDisposable?.dispose()
            mEndTime = item.endTime ?: 0L
            startCountdown()
            itemView.findViewById<TextView>(R.id.tv_btn_join_group).setOnClickListener(
                NormalGroupJoinClickListener(itemView.context, groupLinkData, mPresenter, groupId, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_less, parent, false))

    override fun getItemCount(): Int = groupUserJoinList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
