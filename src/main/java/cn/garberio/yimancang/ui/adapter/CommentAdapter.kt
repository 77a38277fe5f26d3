/*
 * Shows one review-entry card per ordered product, pairing productList[i] with commentBody[i] by
 * position, and writes the user's input straight back into that CommentData object: the anonymous
 * flag, the star score and the trimmed text. Whoever holds commentBody can then read the finished
 * reviews from it. Each card nests a CommentPicAdapter for its pictures, built with the row
 * position and the presenter. Most interactions call setSelection, which records the active row
 * and rebinds every row.
 */
package cn.garberio.yimancang.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CommentData
import cn.garberio.yimancang.pojo.ReviewOrderData
import cn.garberio.yimancang.ui.presenter.CommentPresenter

import com.bumptech.glide.Glide
import com.hedgehog.ratingbar.RatingBar

class CommentAdapter(var productList: List<ReviewOrderData>, var commentBody: List<CommentData>, var mPresenter: CommentPresenter) : RecyclerView.Adapter<CommentAdapter.RecyclerViewHolder>() {

    /**
     * Stays -1 until setSelection records the row the user last touched.
     */
    var selectPosition: Int = -1
    // 0 until the user changes a rating; while 0, bound items default to five stars
    var ad = 0

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {

        holder.bind(position)
        // Tapping the card background takes focus away from its comment field.
        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<EditText>(R.id.et_comment).clearFocus()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)

        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * notifyDataSetChanged re-runs bind for every visible row, which rebuilds each row's picture
     * adapter and listeners as well.
     */
    fun  setSelection(position: Int){
        selectPosition = position
        notifyDataSetChanged()
    }



    /**
     * One field shared by all holders, so it holds the picture adapter of whichever row was bound
     * last.
     */
    lateinit var adapter: CommentPicAdapter

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            val data = productList[position]
            // commentBody is read at the same index as productList, so it needs at least as many
            // entries or this throws IndexOutOfBoundsException.
            val data1 = commentBody[position]

            Glide.with(itemView.context).load(data.productCover).into(itemView.findViewById<ImageView>(R.id.iv_goods))
            itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.productName

            // Four columns; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
            itemView.findViewById<RecyclerView>(R.id.rv_pic).layoutManager = StaggeredGridLayoutManager(4,1)
            // A null image list becomes an empty one, so the picture adapter always gets a list.
            val list = data1.imgUrl ?: ArrayList()
            adapter = CommentPicAdapter(list,position, mPresenter)
            adapter.setOnItemClickListener(object : CommentPicAdapter.OnItemItemClickListener{
                override fun onClick(pos: Int) {
                    // The tapped picture index is ignored, and only this card becomes the
                    // selection.
                    setSelection(position)
                }
            })
            itemView.findViewById<RecyclerView>(R.id.rv_pic).adapter = adapter

            itemView.findViewById<LinearLayout>(R.id.ll_hide_name).setOnClickListener {
                // The box is flipped first and its new state is then copied into the model, so
                // anonymous always matches what the box shows.
                itemView.findViewById<CheckBox>(R.id.cb_hide_name).isChecked = !itemView.findViewById<CheckBox>(R.id.cb_hide_name).isChecked
                commentBody[position].anonymous = itemView.findViewById<CheckBox>(R.id.cb_hide_name).isChecked
                setSelection(position)
            }

            itemView.findViewById<EditText>(R.id.et_comment).setOnClickListener {
                setSelection(position)
            }

            // ad is one flag for the whole adapter, so once any rating changes, no row bound later
            // is reset to five stars.
            if (ad== 0) {
                itemView.findViewById<RatingBar>(R.id.ratingbar).setStar(5F)
            }




            // Exactly 1 gives the bad label, values above 1 and below 4 (2 or 3) give middle, and
            // anything else, such as 4 or 5, gives nice.
            itemView.findViewById<RatingBar>(R.id.ratingbar).setOnRatingChangeListener { ratingCount ->
                if (ratingCount==1F) {
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text = itemView.context.getString(R.string.bad)
                } else if (ratingCount > 1F && ratingCount < 4){
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text = itemView.context.getString(R.string.middle)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text = itemView.context.getString(R.string.nice)
                }

                setSelection(position)
                ad = 1
                // toInt truncates, so a rating of 3.5 would be stored as 3.
                commentBody[position].skuScore = ratingCount.toInt()
            }

            itemView.findViewById<EditText>(R.id.et_comment).addTextChangedListener(object : TextWatcher{

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Reads the whole field on every keystroke and trims it, so "  good " is saved
                    // as "good".
                    commentBody[position].des = itemView.findViewById<EditText>(R.id.et_comment).text.trim().toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
        }
    }
}
