/*
 * Shows a grid of image URLs followed by one extra add tile, and reports taps to two callbacks
 * supplied by the owner. getItemCount reserves the extra slot. bind picks the tile kind by
 * comparing the position with list.size.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_image_add.view.*

/**
多图类型
 */
class ImageAdapter(
        var list: ArrayList<String>,
        var itemAddClick: () -> Unit,
        var itemRemoveClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ImageAdapter.RecyclerViewHolder>() {

    // The holder keeps its own copies of both callbacks. bind calls these copies, because they
    // shadow the adapter's properties of the same names.
    inner class RecyclerViewHolder(
            itemView: View,
            var viewType: Int,
            var itemAddClick: () -> Unit,
            var itemRemoveClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                // The position just past the last URL is the add tile. With three URLs, positions
                // 0 to 2 load images, while position 3 shows the default icon and hides the delete
                // button.
                if (position == list.size) {
                    iv_video_delete.visibility = View.GONE
                    iv_image.setImageResource(R.mipmap.icon_image_default)
                    setOnClickListener {
                        itemAddClick.invoke()
                    }
                } else {
                    var options = RequestOptions().centerCrop()
                            .placeholder(R.mipmap.default_img_failed)
                            .error(R.mipmap.default_img_failed)
                    Glide.with(itemView).load(list[position]).apply(options).into(iv_image)
                    iv_video_delete.visibility = View.VISIBLE
                    iv_video_delete.setOnClickListener {
                        // The position passed to the callback is the one this row was bound with.
                        itemRemoveClick.invoke(position)
                    }
                }
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_add, parent, false)
        return RecyclerViewHolder(itemView,viewType,itemAddClick,itemRemoveClick)
    }

    override fun getItemCount(): Int {
        // The count is one more than the list size, to make room for the trailing add tile. An
        // empty list still shows that tile on its own.
        return list.size.plus(1)
    }

}
