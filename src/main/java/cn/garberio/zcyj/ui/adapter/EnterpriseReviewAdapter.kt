/*
 * Draws a fixed three-step progress list for an enterprise application, every row inflated from
 * item_enterprise_review. Position 0 keeps the layout's own content. Positions 1 and 2 overwrite
 * the step number, title, subtitle and divider colour for the later steps.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R

class EnterpriseReviewAdapter(

) : RecyclerView.Adapter<EnterpriseReviewAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        lateinit var view : View
        // Only type 0 inflates a view. getItemViewType is not overridden here, so RecyclerView
        // requests type 0 for every row.
        when(viewType){
            0 ->  view = LayoutInflater.from(parent.context).inflate(R.layout.item_enterprise_review,parent,false)
        }
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = 3

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {
            // Position 0 has no branch, so it shows the layout as inflated. Position 1 greys the
            // divider and reveals tv_status. Position 2 greys the divider and also swaps the step
            // badge background to audit_progress_bg_normal.
            when(position){
                //平台审核资质
                1 ->{
                    findViewById<TextView>(R.id.tv_step).text = "02"
                    findViewById<View>(R.id.line).setBackgroundColor(ofColor(context,R.color.grey_CC))
                    findViewById<TextView>(R.id.tv_title).text = "平台审核资质"
                    findViewById<TextView>(R.id.tv_content).text = "审核进度查询"
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                }
                //入住成功 商家开店
                2 ->{
                    findViewById<TextView>(R.id.tv_step).text = "03"
                    findViewById<TextView>(R.id.tv_step).setBackgroundResource(R.mipmap.audit_progress_bg_normal)
                    findViewById<View>(R.id.line).setBackgroundColor(ofColor(context,R.color.grey_CC))
                    findViewById<TextView>(R.id.tv_title).text = "入住成功商家开店"
                    findViewById<TextView>(R.id.tv_content).text = "签署合同缴纳费用"
                }
            }

        }

    }
}
