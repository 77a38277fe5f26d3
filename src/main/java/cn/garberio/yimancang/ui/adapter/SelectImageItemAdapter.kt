/*
 * Shows the chosen image paths as tiles, plus a trailing add tile while fewer than max are chosen,
 * and reports taps back through the three callbacks the caller supplies. onCreateViewHolder hands
 * those callbacks to each holder. bind reads the adapter's images list directly, so after changing
 * images the caller must notify the adapter for the tiles to follow. Each callback receives the
 * position the tile had when it was last bound.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_select_image.view.*

class SelectImageItemAdapter(var images: ArrayList<String>,
                             var max: Int,
                             var itemAddClick: (Int) -> Unit,
                             var itemDeleteClick: (Int) -> Unit,
                             var itemShowClick: (Int) -> Unit) : RecyclerView.Adapter<SelectImageItemAdapter.RecyclerViewHolder>() {
    // Example: with max 5, three images give 4 rows, the last being the add tile, and five images
    // give 5 rows with no add tile. With more images than max, only the first max are shown.
    override fun getItemCount(): Int {
        // one extra slot for the add button while below max
        return if (images.size < max) {
            images.size + 1
        } else {
            max
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // bind receives the holder itself, but it only uses its own itemView.
        holder.run { bind(this, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_image, parent, false),
                itemAddClick, itemDeleteClick, itemShowClick)
    }

    inner class RecyclerViewHolder(itemView: View,
                                   var itemAddClick: (Int) -> Unit,
                                   var itemDeleteClick: (Int) -> Unit,
                                   var itemShowClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        fun bind(holder: RecyclerViewHolder, position: Int) {
            itemView.run {
                // Any position at or past images.size is the add tile, and with getItemCount that
                // can only be the last row.
                if (images.size <= position) {
                    Glide.with(this).load(R.mipmap.publish_pic_add).into(img_pic)
                    delete.visibility = View.GONE
                    tv_pic_num.visibility = View.VISIBLE
                    // The counter pairs the current count with a literal 5, for example "3/5".
                    tv_pic_num.text = "${images.size}/5"
                    // Holders are recycled, so each bind replaces the item view's previous click
                    // listener with one for this tile's role.
                    setOnClickListener {
                        itemAddClick(position)
                    }
                } else {
                    val image = images[position]
                    Glide.with(this).load(image).into(img_pic)
                    delete.visibility = View.VISIBLE
                    tv_pic_num.visibility = View.GONE
                    // The delete button and the rest of the tile have separate listeners: delete
                    // sends the position to itemDeleteClick, and a tap elsewhere on the tile sends
                    // it to itemShowClick.
                    delete.setOnClickListener {
                        itemDeleteClick(position)
                    }
                    setOnClickListener {
                        itemShowClick(position)
                    }
                }
            }

        }
    }
}
