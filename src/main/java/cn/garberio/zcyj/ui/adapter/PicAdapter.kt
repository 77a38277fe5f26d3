/*
 * Drives a grid of photo URLs that ends with an add tile and is capped at nine images. Binding
 * shows either a picture or the add placeholder with a count. Each image tile's cancel icon opens
 * a confirm dialog that passes its position to mPresenter.deleteOss. Every tap is first reported
 * to the listener set through setOnItemClickListener, and then the add tile opens a bottom sheet
 * that calls CameraMediaUtil for the camera or the gallery.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.ui.presenter.ProductBaseInfoPresenter

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class PicAdapter(
        var imageList: List<String>,
        var mPresenter: ProductBaseInfoPresenter
) : RecyclerView.Adapter<PicAdapter.RecyclerViewHolder>() {

    /**
     * lateinit with no default, so setOnItemClickListener must run before the first tile tap, or
     * the click handler's access throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemItemClickListener: OnItemItemClickListener

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The listener hears every tap, on an image or on the add tile. Only the tile at
                // index imageList.size, one past the last image, also opens the picker dialog.
                mOnItemItemClickListener.onClick(position)
                if(position == imageList.size){
                    showSelectPicDialog(holder.itemView.context)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_business_comment_pic, parent, false))
    }

    override fun getItemCount(): Int {
        // One extra tile is added unless nine images are already present. For example, 3 images
        // give 4 items with the add tile at position 3, while 9 images give exactly 9 items and no
        // add tile.
        return if (imageList.size == 9) imageList.size else imageList.size + 1
    }


    /**
     * Bottom sheet with camera, gallery and cancel rows. Each pick calls CameraMediaUtil and then
     * dismisses the dialog, and casting the context to Activity throws ClassCastException if the
     * context is not an Activity.
     */
    private fun showSelectPicDialog(context: Context) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        // A transparent decor background and zero padding let the content span the full screen
        // width at the bottom.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the MATCH_PARENT width and WRAP_CONTENT
        // height.
        window.attributes = attributes
        dialog.show()

        val rl_camera = view.findViewById<RelativeLayout>(R.id.rl_camera)
        val rl_local = view.findViewById<RelativeLayout>(R.id.rl_local)
        val rl_cancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)

        rl_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        rl_camera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                CameraMediaUtil.pickFromCamera(context as Activity)

                dialog.dismiss()
            }
        })

        rl_local.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                CameraMediaUtil.pickFromGallery(context as Activity, 0)

                dialog.dismiss()

            }
        })

    }
    /*
        * 删除图片弹窗
        * */
    fun showDeleteDialog(context: Context, cancelView: ImageView, position: Int) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        // The 100px side padding on the decor view keeps this centered confirm dialog inset from
        // the screen edges.
        window.decorView.setPadding(100, 0, 100, 0)
        dialog.setContentView(view)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        dialog.show()

        var title = view.findViewById<TextView>(R.id.title)
        title.setText("是否删除照片")
        val rl_think_again = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        val rl_confirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)

        rl_think_again.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        rl_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // On confirm, the cancel icon is hidden at once, before mPresenter.deleteOss
                // receives the tapped position. The dialog closes after that call returns.
                cancelView.visibility = View.INVISIBLE
                mPresenter.deleteOss(position)
                dialog.dismiss()
            }
        })

    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Positions below imageList.size are image tiles, so the picture is loaded with Glide
            // and the empty placeholder is hidden.
            if (!imageList.isNullOrEmpty() && position < imageList.size) {
                itemView.findViewById<RoundedImageView>(R.id.iv_pic).visibility = View.VISIBLE
                Glide.with(itemView.context).load(imageList[position]).into(itemView.findViewById<RoundedImageView>(R.id.iv_pic))
                itemView.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.GONE
            }
            if(position == imageList.size && imageList.size <= 9){
                itemView.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.VISIBLE
                itemView.findViewById<RoundedImageView>(R.id.iv_pic).visibility = View.GONE
                // size + 1 == 1 means the list is empty, so the placeholder shows the add label
                // instead of a count. With 4 images it reads "4/9".
                if(imageList.size + 1 == 1){
                    itemView.findViewById<TextView>(R.id.tv_pic_num).setText("添加图片")
                }else{
                    itemView.findViewById<TextView>(R.id.tv_pic_num).setText("${imageList.size}/9")
                }
            }
            // Only image tiles show the delete icon. INVISIBLE on the add tile keeps the icon's
            // space in the layout.
            if (!imageList.isNullOrEmpty() && position < imageList.size) {
                itemView.findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_cancel).visibility = View.INVISIBLE
            }
            // The handler is replaced on every bind and captures the position passed to that bind
            // call.
            itemView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
                showDeleteDialog(itemView.context, itemView.findViewById<ImageView>(R.id.iv_cancel), position)
            }
        }

    }

    interface OnItemItemClickListener {

        fun onClick(pos: Int)

    }

    fun setOnItemClickListener(mOnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

}
