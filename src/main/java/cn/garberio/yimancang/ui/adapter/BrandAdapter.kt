/*
 * Lists brand names in a RecyclerView and lets the user toggle a highlight on a tapped name. Each
 * bind sets tv_brand's text, sets the plain row background when the brandClear preference is 1,
 * and installs a click handler that first reports the position to the registered
 * OnItemItemClickListener and then flips the shared ad flag to choose the selected or plain
 * background. setOnItemClickListener must be called before any tap, since the handler dereferences
 * the listener with !!.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import cn.garberio.zcyj.pojo.BrandData

/**
 * 品牌
 */
class BrandAdapter internal constructor(brandList: List<BrandData>) :
    RecyclerView.Adapter<BrandAdapter.RecyclerViewHolder>() {
    var brandList: List<BrandData>
    //0、未选中1、选中
    var ad: Int = 0;

    var mOnItemItemClickListener: OnItemItemClickListener? = null

    init {
        this.brandList = brandList
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (brandList.size > 0)
            holder.bind(position)

        if (GenApp.preferencesHelper.getIntConfig("brandClear") == 1) {
            holder.itemView.setBackgroundResource(R.mipmap.brand_bg)
        }


        holder.itemView.findViewById<TextView>(R.id.tv_brand)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mOnItemItemClickListener!!.onClick(position)

                    ad = if (ad == 0) {
                        holder.itemView.findViewById<TextView>(R.id.tv_brand)
                            .setBackgroundResource(R.mipmap.brand_select_bg)
                        1;
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tv_brand)
                            .setBackgroundResource(R.mipmap.brand_bg)
                        0;
                    }

                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_brand, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return brandList.size
    }

    fun setOnItemClickListener(OnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = OnItemItemClickListener
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val data = brandList[position]
            itemView.findViewById<TextView>(R.id.tv_brand).text = data.name
        }

    }

    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }
}
