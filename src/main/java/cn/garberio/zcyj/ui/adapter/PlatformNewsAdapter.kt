/*
 * Lists news articles from an ArrayList of ArticleBean, one card per entry, showing the title, the
 * formatted publish time and a cover image loaded by Glide. Tapping a card opens
 * WebBusinessActivity through CommonUtil.startActivity, passing the article's title and content in
 * a Bundle.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ArticleBean
import cn.garberio.zcyj.ui.activity.WebBusinessActivity
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.DateFormatter

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class PlatformNewsAdapter(
        var list: ArrayList<ArticleBean>
) : RecyclerView.Adapter<PlatformNewsAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_platform_news, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val bean = list[position]
            itemView.findViewById<TextView>(R.id.tv_platformNewsTitle).text = bean.title
            // A null createAt is passed to DateFormatter.getLongTime as 0L, so the time line is
            // still shown rather than skipped.
            itemView.findViewById<TextView>(R.id.tv_platformNewsTime).text = "发布时间：${DateFormatter.getLongTime(bean.createAt?:0L)}"
            Glide.with(itemView.context).load(bean.cover).into(itemView.findViewById<RoundedImageView>(R.id.iv_platformNewsPic))
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                        val bundle = Bundle()
                        // The keys "title" and "data" are what the opened activity receives. The
                        // item view's context must be an Activity, or the cast throws
                        // ClassCastException.
                        bundle.putString("title", bean.title)
                        bundle.putString("data", bean.content)
                        CommonUtil.startActivity(itemView.context as Activity, itemView, WebBusinessActivity::class.java, bundle)
                }
            })
        }

    }
}
