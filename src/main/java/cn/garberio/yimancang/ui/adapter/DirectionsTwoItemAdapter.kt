/*
 * Lists the instruction questions of one section as item_directions_two rows, nested inside
 * DirectionsOneItemAdapter. bind shows each question and sets a row tap that opens
 * InstructionsDetailActivity with that entry.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.InstructionsDtosItem
import cn.garberio.yimancang.ui.activity.InstructionsDetailActivity

import kotlinx.android.synthetic.main.item_directions_two.view.*

class DirectionsTwoItemAdapter(var list: List<InstructionsDtosItem>) :
    RecyclerView.Adapter<DirectionsTwoItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_directions_two, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The item is captured here, so the click listener below uses the entry this row held
            // when it was last bound, not one looked up at tap time.
            val instructionsDtosItem = list[position]
            itemView.apply {
                tv_title.text = instructionsDtosItem.question
                setOnClickListener {
                    // The question travels under the "title" key and the answer under "content";
                    // these are the only two extras the detail screen gets from this row.
                    context.startActivity(
                        Intent(context, InstructionsDetailActivity::class.java)
                            .apply {
                                putExtra("title",instructionsDtosItem.question)
                                putExtra("content",instructionsDtosItem.answer)
                            }
                    )
                }
            }

        }
    }
}
