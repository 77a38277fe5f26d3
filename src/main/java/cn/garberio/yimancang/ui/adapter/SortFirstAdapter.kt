/*
 * Lists top-level categories by name and highlights one of them, the row at selectPosition. A tap
 * reports the row to the registered listener and then moves the highlight through setSelection.
 * setSelection rebinds every row, so the old and new selected rows both redraw.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CategoriesData

import kotlinx.android.synthetic.main.item_sortfragment_left_list.view.*

class SortFirstAdapter(var mTabTitle: List<CategoriesData>) : RecyclerView.Adapter<SortFirstAdapter.RecyclerViewHolder>() {


    // Starts at 0, so the first category is highlighted before any tap. A value outside the list
    // highlights no row.
    var selectPosition:Int = 0
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

        // A listener must be set before any row is tapped, since the !! throws when it is null.
        // The listener hears of the tap before the highlight moves.
        holder.itemView.setOnClickListener {
            mOnItemItemClickListener!!.onClick(position)
            this.setSelection(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sortfragment_left_list, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount() = mTabTitle.size


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            itemView.apply {

                val data = mTabTitle[position]
                tv_sort_first_type.text = data.name

                // The selected row gets black text, a white background and a visible underline.
                // Other rows get grey text on grey_100 with the underline INVISIBLE, which keeps
                // its space in the layout.
                if (selectPosition==position) {
                    tv_sort_first_type.setTextColor(ofColor(context,R.color.black))
                    tv_sort_first_line.visibility = View.VISIBLE
                    setBackgroundColor(ofColor(context,R.color.white))

                } else {
                    tv_sort_first_type.setTextColor(ofColor(context,R.color.grey_text))
                    setBackgroundColor(ofColor(context,R.color.grey_100))
                    tv_sort_first_line.visibility = View.INVISIBLE
                }


            }


        }
    }

    private var mOnItemItemClickListener: OnItemItemClickListener? = null

    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }

    fun getMOnItemItemClickListener(): OnItemItemClickListener? {
        return mOnItemItemClickListener
    }

    // This setter and setOnItemClickListener write the same field, but this one also accepts null,
    // which clears the listener.
    fun setMOnItemItemClickListener(mOnItemItemClickListener: OnItemItemClickListener?) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = onItemClickListener
    }


    // Redraws every row rather than only the two whose highlight changes.
    fun setSelection(position: Int)
    {
        this.selectPosition = position
        notifyDataSetChanged()
    }


}
