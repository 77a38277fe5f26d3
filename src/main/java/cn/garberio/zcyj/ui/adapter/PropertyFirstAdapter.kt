/*
 * Builds the outer list of a product option picker, with one row per value of the first attribute
 * in attrs, each showing that value and the price of the first SKU whose attrNames contain it.
 * When attrs has a single attribute, each row also shows the matching SKU's stock and turns grey
 * at zero stock or red at or below warningQuantity. Otherwise each row nests a
 * PropertySecondAdapter, passing the full attrs and skus, the row's position and the first
 * attribute's value count. Each holder saves the inflated layout's default notice visibility and
 * backgrounds once, so later binds of a recycled row can restore them.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.SkuItems
import kotlinx.android.synthetic.main.item_property_first.view.*

class PropertyFirstAdapter(var attrs : List<AttrsItem>, var skus : List<SkuItems>) : RecyclerView.Adapter<PropertyFirstAdapter.RecyclerViewHolder>(){

    // Binding is skipped when the first attribute has no values, though getItemCount then reports
    // zero rows anyway; attrs must be non-empty and attrs[0].values non-null or the !! throws.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {

       if (attrs[0].values?.size!!>0){
            holder.bind(position)

       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_property_first,parent,false))
    }

    override fun getItemCount(): Int {
        // One row per first-attribute value, e.g. values Red and Blue give two rows.
        return attrs[0].values?.size!!
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Read from the freshly inflated layout before any bind changes it, so these are the
         * layout defaults.
         */
        private val noticeVisibility = itemView.tv_notice.visibility
        /**
         * Kept as a ConstantState so each reset gets a new Drawable from newDrawable(); null when
         * the view has no background.
         */
        private val firstBackground = itemView.rl_propertyFirst.background?.constantState
        private val stockBackground = itemView.rl_productStock.background?.constantState

        fun bind(position: Int) {
            with(itemView){
                val attr = attrs[0].values!![position]
                tv_propertyFirst_title.text=attr.value
                // The first row carries the attribute name as a header and sets the divider lines
                // for the top of the list.
                if (position==0){
                    tv_property.visibility=View.VISIBLE
                    tv_property.text=attrs[0].name
                    line2.visibility=View.VISIBLE
                    line4.visibility=View.VISIBLE
                    line3.visibility=View.GONE
                    line5.visibility=View.VISIBLE

                }
                // Takes the price from the first SKU whose attrNames contains this value; with no
                // match the price text is left as it was.
                for (i in 0 until skus.size) {
                    if (skus[i].attrNames!!.contains(attr.value!!)){ //价格根据第一个属性显示
                        tv_propertyFirst_price.text="￥"+skus[i].showPrice
                        break
                    }
                }

                // With a single attribute the row itself is a full SKU choice, so its stock is
                // shown here instead of a nested list.
                if (attrs.size<=1){//只有一个属性时直接显示库存
                    rv_propertySecond.visibility=View.GONE
                    ll_productStock.visibility=View.VISIBLE
                    tv_property.visibility=View.INVISIBLE
                    // Restore the saved defaults before recolouring, so a row recycled from a grey
                    // or red SKU looks normal when its new SKU has enough stock.
                    tv_notice.visibility=noticeVisibility
                    rl_propertyFirst.background=firstBackground?.newDrawable()
                    rl_productStock.background=stockBackground?.newDrawable()
                    for(i in 0 until skus.size){
                        if (skus[i].attrNames!!.contains(attr.value!!)){
                            tv_productStock.text=skus[i].stock.toString()
                            // Zero stock is checked first: stock 0 with warningQuantity 5 gives
                            // grey, stock 3 gives red, stock 8 keeps the defaults.
                            if (skus[i].stock==0){
                                tv_notice.visibility=View.VISIBLE
                                rl_propertyFirst.setBackgroundColor(ofColor(itemView.context,R.color.grey_F7))
                                rl_productStock.setBackgroundColor(ofColor(itemView.context,R.color.grey_F7))
                                tv_notice.text="补\n货"
                            }
                            else if (skus[i].stock!!<=skus[i].warningQuantity!!){
                                tv_notice.visibility=View.VISIBLE
                                rl_propertyFirst.setBackgroundColor(ofColor(itemView.context,R.color.red_F0))
                                rl_productStock.setBackgroundColor(ofColor(itemView.context,R.color.red_F0))
                                tv_notice.text="预\n警"
                            }
                            break
                        }
                    }
                }
                else{
                    rv_propertySecond.visibility=View.VISIBLE
                    ll_productStock.visibility=View.GONE
                    // Each bind builds a new layout manager and PropertySecondAdapter tied to this
                    // row's first-attribute position.
                    rv_propertySecond.layoutManager=
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    rv_propertySecond.adapter=
                        PropertySecondAdapter(
                            attrs,
                            skus,
                            position,
                            attrs[0].values!!.size
                        )
                }
            }
        }
    }

}
