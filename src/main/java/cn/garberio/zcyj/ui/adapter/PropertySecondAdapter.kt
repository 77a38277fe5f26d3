/*
 * Builds the nested list inside one first-attribute row, with one row per value of attrs[1]; pos
 * is the parent row's index into attrs[0] and size the count of attrs[0] values. Header text, the
 * stock column label and divider lines depend on whether a cell is the very first of the whole
 * table, pos 0 and position 0. With more than two attributes each row nests a PropertyThirdAdapter
 * given pos, size and its own position. Otherwise the row shows the stock of the SKU whose
 * attrNames contain both the parent's first-attribute value and this value, grey at zero stock and
 * red at or below warningQuantity.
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
import kotlinx.android.synthetic.main.item_property_second.view.*

class PropertySecondAdapter(var attrs : List<AttrsItem>, var skus : List<SkuItems>, var pos: Int,var size:Int):RecyclerView.Adapter<PropertySecondAdapter.RecyclerViewHolder>(){
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Same guard as the outer adapter; attrs needs at least two entries and a non-null
        // attrs[1].values here.
        if (attrs[1].values?.size!!>0){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_property_second,parent,false))
    }

    override fun getItemCount(): Int {
        return attrs[1].values!!.size
    }

    inner class RecyclerViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        /**
         * Captured before any bind alters the views, so each bind can restore the layout's own
         * backgrounds.
         */
        private val defaultSecondBackground = itemView.rl_propertySecond.background?.constantState
        private val defaultStockBackground = itemView.rl_productStock.background?.constantState

        fun bind(position: Int) {
            with(itemView){
                val att = attrs[1].values!![position]
                tv_propertySecondValue.text=att.value
                // Only the table's top-left cell shows the second attribute's name and the stock
                // column heading; every other cell explicitly hides them so a recycled holder
                // drops the header.
                if (pos == 0 && position == 0){
                    tv_property.visibility=View.VISIBLE
                    tv_productStock1.visibility=View.VISIBLE
                    tv_property.text=attrs[1].name
                    line2.visibility=View.GONE
                    line3.visibility=View.VISIBLE
                }
                else{
                    tv_property.visibility=View.GONE
                    tv_productStock1.visibility=View.GONE
                    line2.visibility=View.VISIBLE
                }
                // line5 and line4 are shown in every cell except the first row of a later parent
                // row, e.g. pos 2 with position 0 leaves both untouched.
                if (pos == 0 || position != 0){
                    line5.visibility=View.VISIBLE
                }

                if (pos==0){
                    line4.visibility=View.VISIBLE
                }
                else if (position!=0){
                    line4.visibility=View.VISIBLE
                }

                // size is not used in this adapter and is only forwarded to the third level.
                if (attrs.size>2){
                    rv_propertyThird.visibility=View.VISIBLE
                    ll_productStock.visibility=View.GONE
                    rv_propertyThird.layoutManager=
                        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    rv_propertyThird.adapter=
                        PropertyThirdAdapter(
                            attrs,
                            skus,
                            pos,
                            size,
                            position
                        )
                }
                else{
                    rv_propertyThird.visibility=View.GONE
                    ll_productStock.visibility=View.VISIBLE
                    // Reset notice and backgrounds to defaults so a recycled grey or red row does
                    // not keep that state.
                    tv_notice.visibility=View.GONE
                    rl_propertySecond.background=defaultSecondBackground?.newDrawable()
                    rl_productStock.background=defaultStockBackground?.newDrawable()
                    for(i in 0 until skus.size){
                        // Needs both values: parent value Red and this row's M select the first
                        // SKU whose attrNames contains Red and M; with no match the stock text
                        // stays unchanged.
                        if (skus[i].attrNames!!.contains(att.value!!) && skus[i].attrNames!!.contains(attrs[0].values!![pos].value!!)){
                            tv_productStock.text=skus[i].stock.toString()
                            // Zero stock wins: stock 0 gives grey, and with warningQuantity 5 a
                            // stock of 4 gives red while 6 keeps the defaults.
                            if (skus[i].stock==0){
                                tv_notice.visibility=View.VISIBLE
                                rl_propertySecond.setBackgroundColor(ofColor(itemView.context,R.color.grey_F7))
                                rl_productStock.setBackgroundColor(ofColor(itemView.context,R.color.grey_F7))
                                tv_notice.text="补\n货"
                            }
                            else if (skus[i].stock!!<=skus[i].warningQuantity!!){
                                tv_notice.visibility=View.VISIBLE
                                rl_propertySecond.setBackgroundColor(ofColor(itemView.context,R.color.red_F0))
                                rl_productStock.setBackgroundColor(ofColor(itemView.context,R.color.red_F0))
                                tv_notice.text="预\n警"
                            }
                            break
                        }
                    }
                }
            }
        }
    }

}
