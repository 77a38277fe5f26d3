/*
 * Shows exactly three identical poster tiles whatever data exists. Each tile's edit area opens
 * EditPosterActivity through CommonUtil.startActivity with an empty Bundle.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.ui.activity.EditPosterActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

class PosterAdapter() : RecyclerView.Adapter<PosterAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poster, parent, false))
    }

    override fun getItemCount(): Int {
        // The count is fixed at three, and bind ignores its position, so every tile gets the same
        // handler.
        return 3
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.findViewById<LinearLayout>(R.id.ll_edit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val bundle = Bundle()
                    // The edit LinearLayout is passed as the view argument. The item's context
                    // must be an Activity, or the cast throws ClassCastException.
                    CommonUtil.startActivity(itemView.context as Activity, itemView.findViewById<LinearLayout>(R.id.ll_edit), EditPosterActivity::class.java, bundle)
                }
            })
        }

    }
}
