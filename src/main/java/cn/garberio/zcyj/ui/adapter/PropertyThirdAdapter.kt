/*
 * Renders one row per value of the third attribute, attrs[2], for the first-attribute index pos
 * and second-attribute index secondPos. Each row shows its value and looks up the SKU whose
 * attrNames contain all three selected values. It shows that SKU's stock, with a red tint and
 * notice at or below warningQuantity and a grey tint with another notice when stock is zero.
 * Holders record the layout's default visibilities and background so that each bind starts from a
 * clean state on recycled rows.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.SkuItems
import kotlinx.android.synthetic.main.item_property_third.view.*

class PropertyThirdAdapter(var attrs: List<AttrsItem>, var skus: List<SkuItems>, var pos: Int, var size: Int, var secondPos: Int) :
    RecyclerView.Adapter<PropertyThirdAdapter.RecyclerViewHolder>() {

    // When attrs[2] has no values, getItemCount returns 0, so this guard and the row count agree.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (attrs[2].values!!.size > 0)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_property_third,
                parent,
                false
            )
        )
    }

    // attrs must hold at least three entries and attrs[2].values must be non-null, or this throws.
    override fun getItemCount(): Int {
        return attrs[2].values!!.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view's visibility is captured as inflated, so bind can restore it. A recycled row
         * would otherwise keep a header or notice left over from another value.
         */
        private val defaultVisibility = with(itemView) {
            listOf(tv_property, tv_productStock1, line1, line2, tv_notice).map { it to it.visibility }
        }
        /**
         * constantState lets each bind build a fresh drawable, undoing an earlier
         * setBackgroundColor. It is null when the layout has no background, and the row then gets
         * no background.
         */
        private val defaultBackground = itemView.rl_propertyThird.background?.constantState

        fun bind(position: Int) {
            with(itemView){
                defaultVisibility.forEach { (view, visibility) -> view.visibility = visibility }
                rl_propertyThird.background = defaultBackground?.newDrawable()
                var item = attrs[2].values!![position]
                tv_propertyThirdValue.text = item.value

                // The attribute name header and stock column appear only on row 0, and only while
                // the first and second selections are both index 0.
                if(pos == 0 && position == 0 && secondPos ==0){
                    tv_property.visibility = View.VISIBLE
                    tv_productStock1.visibility = View.VISIBLE
                    tv_property.text = attrs[2].name
                    line1.visibility = View.GONE
                    line2.visibility = View.VISIBLE
                }

                // Find the SKU matching the selected first, second and this third attribute value
                for(i in skus.indices){
                    // A SKU matches when its attrNames contains all three selected values. Only
                    // the first match is used, because both branches return. A row with no
                    // matching SKU keeps its stock view untouched and the layout's default notice.
                    if(skus[i].attrNames!!.contains(item.value!!)
                        && skus[i].attrNames!!
                            .contains(attrs[1].values!![secondPos].value!!)
                        && skus[i].attrNames!!
                            .contains(attrs[0].values!![pos].value!!)){
                        tv_productStock.text = skus[i].stock.toString()
                        // For example, stock 3 with warningQuantity 5 gets the red warning, while
                        // stock 8 keeps the defaults.
                        if(skus[i].stock != 0){
                            if(skus[i].stock!! <= skus[i].warningQuantity!!){
                                tv_notice.visibility = View.VISIBLE
                                rl_propertyThird.setBackgroundColor(ofColor(itemView.context, R.color.red_F0))
                                tv_notice.text = "预\n警"
                            }
                            return
                        }
                        // This is reached only when the matching SKU's stock equals 0.
                        tv_notice.visibility = View.VISIBLE
                        rl_propertyThird.setBackgroundColor(ofColor(itemView.context, R.color.grey_F7))
                        tv_notice.text = "补\n货"
                        return
                    }
                }
            }

        }
    }


}
