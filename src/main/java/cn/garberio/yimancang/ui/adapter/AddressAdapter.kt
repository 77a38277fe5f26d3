/*
 * Shows a list of DefaultAddress entries as rows with a name, a phone number, a joined address and
 * a default marker, and handles two kinds of taps. Tapping the whole row passes its position to
 * the listener set through setOnItemClickListener. Tapping the edit icon turns the entire list
 * into JSON with Gson, formats it with JsonUtil, and opens EditAddressActivity with that text and
 * the row position. The listener must be set before any row is tapped, because the row click
 * dereferences it with !!.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.ui.activity.EditAddressActivity
import cn.garberio.yimancang.utils.JsonUtil
import com.google.gson.Gson
import kotlinx.android.synthetic.main.item_address.view.*

class AddressAdapter(var addressList: List<DefaultAddress>) : RecyclerView.Adapter<AddressAdapter.RecyclerViewHolder>() {

    // This is null until setOnItemClickListener is called, and the click handler in
    // onBindViewHolder asserts that it is non-null.
    var mOnItemItemClickListener : OnItemItemClickListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val data = addressList[position]
                tv_name.text = data.name
                tv_phone.text = data.phone
                // The parts are joined with no separator, so province "A", city "B", area "C" and
                // address "D" show as "ABCD".
                tv_address.text = data.province + data.city + data.area + data.address

                // Comparing with true makes a null defaultIn hide the marker the same way false
                // does, and GONE also removes the space the marker takes.
                if (data.defaultIn == true){
                    tv_default.visibility = View.VISIBLE
                }else{
                    tv_default.visibility = View.GONE
                }

                iv_edit.setOnClickListener {
                    val intent = Intent(context, EditAddressActivity::class.java)
                    // The whole list is sent, not just this entry, so the editor gets every
                    // address and picks this one by position.
                    val addressData = Gson().toJson(addressList)
                    intent.putExtra("addressList", JsonUtil.formatJson(addressData))
                    intent.putExtra("position", position)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mOnItemItemClickListener!!.onClick(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount() = addressList.size

    fun setOnItemClickListener(mOnItemItemClickListener : OnItemItemClickListener){
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    interface OnItemItemClickListener{
        public fun onClick(position: Int)
    }
}
