/*
 * Shows a grid of picked comment image URLs followed by one trailing "add" tile, until four images
 * fill it. The tile at index imageList.size opens a picture-selection dialog for the adapter's
 * pos. Each image tile has a cancel icon that opens a confirm dialog, which hands pos and the tile
 * position to CommentPresenter.deleteOss. The list is only read here and is not changed.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.presenter.CommentPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration

import com.bumptech.glide.Glide

class CommentPicAdapter(var imageList: List<String>,var pos : Int,var mPresenter : CommentPresenter) :
    RecyclerView.Adapter<CommentPicAdapter.RecyclerViewHolder>() {
    interface OnItemItemClickListener {
        fun onClick(pos: Int)
    }
    /**
     * Must be set through setOnItemClickListener before any tile is tapped, because the click
     * handler dereferences it with !!.
     */
    var mOnItemItemClickListener: OnItemItemClickListener? = null
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
        holder.itemView.setOnClickListener {
            // The listener fires first for every tile, then only the extra last tile, whose
            // position equals imageList.size, also opens the picker.
            mOnItemItemClickListener!!.onClick(position)
            //添加图片
            if (position == imageList.size){
                ShowDialogIntegration.showSelectPicDialog(holder.itemView.context,pos)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_comment_pic,
                parent,
                false
            )
        )
    }

    /**
     * Four images give four tiles and no add tile, and fewer give one more tile than images: two
     * images make 3 tiles, with index 2 as the add tile.
     */
    override fun getItemCount() = if (imageList.size == 4) imageList.size else imageList.size+1

    /**
     * Builds a centred dialog that spans the screen width minus 100 px of padding on each side.
     * Only the confirm button hides the cancel icon and asks the presenter to delete the image.
     */
    fun showDeleteDialog(context: Context, cancelView: ImageView,picView: ImageView,textView: TextView,position: Int){
        val bottomDialog = Dialog(context, R.style.DialogStyle)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_pic, null)
        bottomDialog.setCanceledOnTouchOutside(true) // 外部点击取消
        // 设置Dialog可取消
        bottomDialog.setCancelable(true)
        // 设置宽度为屏宽, 居中显示。
        val window = bottomDialog.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(100, 0, 100, 0)
        // The content view is set before the width and height are applied, and the window
        // attributes are then written back so the new size takes effect.
        bottomDialog.setContentView(contentView)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        bottomDialog.show()
        val cancel = contentView.findViewById<TextView>(R.id.tv_cancel_obsolete)
        val confirm = contentView.findViewById<TextView>(R.id.tv_confirm_obsolete)
        cancel.setOnClickListener {
            bottomDialog.dismiss()

        }
       confirm.setOnClickListener {
            cancelView.visibility = View.INVISIBLE
            mPresenter.deleteOss(pos,position)
            bottomDialog.dismiss()
        }
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Each branch sets visibility explicitly, so a recycled view that was an add tile or an
         * image tile does not keep its old state.
         */
        fun bind(position: Int) {
            if (imageList.isNotEmpty()&&position < imageList.size){
                //展示图片
                Glide.with(itemView.context).load(imageList[position]).into(itemView.findViewById<ImageView>(R.id.iv_comment_pic))
                itemView.findViewById<TextView>(R.id.tv_pic_num).visibility = View.GONE

            }
            // The add tile shows "添加图片" when there are no images, otherwise a count such as "3/4".
            if (position == imageList.size &&imageList.size <= 4){
                itemView.findViewById<ImageView>(R.id.iv_comment_pic).setBackgroundResource(R.mipmap.publish_pic_add)
                itemView.findViewById<TextView>(R.id.tv_pic_num).visibility = View.VISIBLE
                if (imageList.size+1 == 1){
                    itemView.findViewById<TextView>(R.id.tv_pic_num).text = "添加图片"
                }else
                itemView.findViewById<TextView>(R.id.tv_pic_num).text = "${imageList.size}/4"
            }
            if (imageList.isNotEmpty()&&position < imageList.size){
                itemView.findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_cancel).visibility = View.INVISIBLE
            }
            // Captures this bind's position, so the dialog deletes the image that was bound here.
            itemView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
                showDeleteDialog(itemView.context,itemView.findViewById<ImageView>(R.id.iv_cancel),itemView.findViewById<ImageView>(R.id.iv_comment_pic),itemView.findViewById<TextView>(R.id.tv_pic_num),position)
            }
        }

    }

    fun setOnItemClickListener(listener: OnItemItemClickListener) {
        mOnItemItemClickListener = listener
    }
}
