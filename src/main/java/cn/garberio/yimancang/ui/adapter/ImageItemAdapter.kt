/*
 * Shows a list of image URLs with Glide and opens a full-screen viewer when one is tapped. Each
 * holder loads its URL centre-cropped into a SquaredImageView, and a tap hands the whole URL list
 * and the tapped index to ViewImageActivity.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.ui.widget.SquaredImageView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.activity.ViewImageActivity
import cn.garberio.yimancang.utils.CommonUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageItemAdapter(var list:ArrayList<String>) :RecyclerView.Adapter<ImageItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent,false)
        return RecyclerViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = itemView;
            // The same image serves as the placeholder while loading and as the fallback when
            // loading fails.
            val requestOptions =
                RequestOptions().centerCrop().placeholder(R.mipmap.default_img_failed).error(R.mipmap.default_img_failed);
            val url = list.get(position);
            Glide.with(item.context).load(url).apply(requestOptions)
                .into(item.findViewById<SquaredImageView>(R.id.image));
            item.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    val bundle =  Bundle();
                    bundle.putStringArrayList("image_list", list);
                    // The index lets the viewer open on the tapped image; it is the position
                    // captured when this row was bound.
                    bundle.putInt("image_index", position);
                    // The item's context is cast to Activity, so the list must sit in an Activity,
                    // or the cast throws on a tap.
                    CommonUtil.startActivity(item.context as Activity,item,ViewImageActivity::class.java,bundle);
                }
            });
        }
    }
}
