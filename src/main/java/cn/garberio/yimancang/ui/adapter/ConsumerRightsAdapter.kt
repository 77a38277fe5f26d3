/*
 * Shows up to four fixed consumer-rights cards, each with an icon, a title and a short
 * description. The list holds no data: bind chooses every card's content from its position alone.
 * The row count comes from the user level stored in preferences. That value is read again on each
 * getItemCount call and overwrites the level passed to the constructor, so the constructor value
 * never decides how many cards appear.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import kotlinx.android.synthetic.main.item_consumer_rights.view.*

class ConsumerRightsAdapter(

        var level:Int
) :
        RecyclerView.Adapter<ConsumerRightsAdapter.RecyclerViewHolder>() {
    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    /**
     * 创建ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_consumer_rights, parent, false)
        )
    }

    inner class RecyclerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {


                // Positions 0 to 3 map to hardcoded cards. There is no else branch, but
                // getItemCount never returns more than 4, so every bound position has a matching
                // case.
                when(position){
                    0->{
                        iv_right_title.setImageResource(R.mipmap.value_added_consumption)
                        tv_right_title.text = "增值消费"
                        tv_right_content.text = "享有购物卡收益"
                    }
                    1->{
                        iv_right_title.setImageResource(R.mipmap.consumer_snap)
                        tv_right_title.text = "秒杀"
                        tv_right_content.text = "可参与低价秒杀"
                    }
                    2->{
                        iv_right_title.setImageResource(R.mipmap.consumer_group)
                        tv_right_title.text = "团购"
                        tv_right_content.text = "可参加多人团购"
                    }
                    3->{
                        iv_right_title.setImageResource(R.mipmap.lead_consumption)
                        tv_right_title.text = "前置消费"
                        tv_right_content.text = "提前购买新产品"
                    }
                }
            }
        }
    }

    /**
     * 获取条目数量
     */
    override fun getItemCount(): Int {
        // 条目数量由用户等级决定
        level = GenApp.preferencesHelper.getIntConfig("user_level")
        // Level 1 gives 2 rows, so only positions 0 and 1 (value-added consumption and flash sale)
        // appear. Levels 2 to 4 show all four cards. Level 0 and any other stored value give an
        // empty list.
        return when(level){
            0->0
            1->2
            2->4
            3->4
            4->4
            else->0
        }
    }

}
