/*
 * Shows bulletins from a list of BulletinData as rows with title, publish time and cover image,
 * and opens BulletinDetailActivity when a row is tapped. The tapped item is serialized to JSON
 * with Gson, passed through JsonUtil.formatJson and put in the intent under the key bulletinData,
 * so that key and the JSON form of BulletinData are what the detail screen receives.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.BulletinData
import cn.garberio.yimancang.ui.activity.BulletinDetailActivity
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.JsonUtil

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 公告
 */
class BulletinAdapter internal constructor(bulletinList: List<BulletinData>) :
    RecyclerView.Adapter<BulletinAdapter.RecyclerViewHolder>() {
    var bulletinList: List<BulletinData>

    init {
        this.bulletinList = bulletinList
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (bulletinList.size > 0)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bulletin, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return bulletinList.size
    }


    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val data = bulletinList[position]
            itemView.findViewById<TextView>(R.id.tv_title1).text = data.title
            itemView.findViewById<TextView>(R.id.tv_time).text =
                "发布时间：" + DateFormatter.getShortTime2(data.updateAt!!)

            // Glide loads cover asynchronously into the RoundedImageView, tying the request to
            // itemView's context.
            Glide.with(itemView.context)
                .load(data.cover)
                .into(itemView.findViewById<RoundedImageView>(R.id.iv_pic))
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val intent = Intent(itemView.context, BulletinDetailActivity::class.java)
                    // The JSON is built at click time from the data captured in this bind, so the
                    // activity gets the item bound to this row.
                    val json = Gson().toJson(data)
                    intent.putExtra("bulletinData", JsonUtil.formatJson(json))
                    itemView.context.startActivity(intent)
                }
            })

        }

    }
}
