/*
 * Shows one row per SKU entry in a RecyclerView, with its attribute names, price, stock, points,
 * pickup price and image. Taps on each of these fields go to a caller-supplied callback along with
 * the row position. The adapter hands its five callbacks to each holder it creates. bind reads the
 * entry from the adapter's list by position, fills each text field with either the value or a
 * fixed prompt, and loads or clears the image.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.SkuItems

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_specifications.view.*

class SpecificationsAdapter(
    var list: List<SkuItems>,
    var itemAddPrice: (position:Int) -> Unit,
    var itemAddPoint: (position:Int) -> Unit,
    var itemAddLift: (position:Int) -> Unit,
    var itemAddNum:      (position:Int) -> Unit,
    var itemAddImg:      (position:Int) -> Unit,
) :
    RecyclerView.Adapter<SpecificationsAdapter.RecyclerViewHolder>() {

    // Passes only the position, because the holder reads list[position] itself.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Each new holder takes the callbacks the adapter holds at that moment; reassigning the
        // adapter's callback properties later does not reach holders already created.
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_specifications, parent, false),
            itemAddPrice,itemAddPoint,itemAddLift,itemAddNum,itemAddImg
        )
    }

    override fun getItemCount(): Int = list.size



    // Declared inner so that bind can read the adapter's list.
    inner class RecyclerViewHolder(itemView: View,
                                   var itemAddPrice: (position:Int) -> Unit,
                                   var itemAddPoint: (position:Int) -> Unit,
                                   var itemAddLift: (position:Int) -> Unit,
                                   var itemAddNum:      (position:Int) -> Unit,
                                   var itemAddImg:      (position:Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

            itemView.run {
                val bean = list[position]
                tv_name.text = bean.attrNames
                bean.run {
                    // Each of the four text fields shows the fixed prompt when its value is null
                    // and the value otherwise; only price gets a prefix, so a showPrice of 12.5
                    // shows "¥12.5".
                    if (showPrice == null) {
                        tv_price.text = "请输入"
                    } else {
                        tv_price.text = "¥${showPrice}"
                    }
                    if (stock == null) {
                        tv_num.text = "请输入"
                    } else {
                        tv_num.text = "$stock"
                    }
                    if (point == null) {
                        tv_integral.text = "请输入"
                    } else {
                        tv_integral.text = "$point"
                    }
                    if (pickupPrice == null) {
                        tv_lift.text = "请输入"
                    } else {
                        tv_lift.text = "$pickupPrice"
                    }
                    // Both a null and an empty imgUrl fall through to the default icon.
                    if (!imgUrl.isNullOrEmpty()) {
                        val requestOptions = RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_img_failed).error(R.mipmap.default_img_failed)
                        Glide.with(itemView.context)
                            .load(imgUrl)
                            .apply(requestOptions)
                            .into(iv_img)
                    } else {
                        // Clearing cancels any Glide load still pending for this recycled view, so
                        // an image requested for an earlier row cannot land over the default icon.
                        Glide.with(itemView.context).clear(iv_img)
                        iv_img.setImageResource(R.mipmap.icon_image_default)
                    }
                }



                // The listeners are reset on every bind, replacing the ones from the row this view
                // showed before; each one reports the position captured at bind time.
                tv_price.setOnClickListener {
                    itemAddPrice(position)
                }
                tv_integral.setOnClickListener {
                    itemAddPoint(position)
                }
                tv_lift.setOnClickListener {
                    itemAddLift(position)
                }
                tv_num.setOnClickListener {
                    itemAddNum(position)
                }
               fl_image.setOnClickListener {
                    itemAddImg(position)
                }

            }

        }
    }

}
