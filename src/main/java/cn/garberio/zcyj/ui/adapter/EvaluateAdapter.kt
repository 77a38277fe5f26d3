/*
 * Shows product reviews in a RecyclerView, one row per ReviewsDtosItem, or a single no_order
 * placeholder row when the list is empty. getItemViewType returns the list size, so
 * onCreateViewHolder picks the placeholder layout only for type 0, and onBindViewHolder binds only
 * when the list has entries. Each bound row fills in order, product, reviewer, rating and up to
 * four photo thumbnails. Tapping a thumbnail opens a full-size pager dialog, and an unanswered
 * review offers a reply dialog whose confirmed text goes to the presenter's reply method. The
 * adapter-level imageList is shared by every row and is rewritten on each bind.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ReviewsDtosItem
import cn.garberio.zcyj.ui.presenter.EvaluationMangePresenter
import cn.garberio.zcyj.ui.utils.DateFormatter
import cn.garberio.zcyj.ui.utils.GlideUrlImageLoader
import cn.garberio.zcyj.ui.widget.MBanner

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.hedgehog.ratingbar.RatingBar
import com.makeramen.roundedimageview.RoundedImageView

/**
 * reviewList is read on every call and never copied, so the adapter reflects whatever list it
 * currently references; mPresenter only receives reply submissions from the reply dialog.
 */
class EvaluateAdapter (var reviewList:List<ReviewsDtosItem>,var mPresenter:EvaluationMangePresenter) :RecyclerView.Adapter<EvaluateAdapter.RecyclerViewHolder> () {
    /**
     * One buffer for all view holders: each bind clears it and refills it with the current row's
     * image URLs, so its contents are valid only during that bind.
     */
    var imageList: MutableList<String> = ArrayList()
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // When the list is empty, getItemCount still reports one row, the no_order placeholder,
        // which has nothing to bind and is skipped here.
        if(reviewList!!.size>0){
            holder.bind(position)

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view:View
        // viewType is the list size from getItemViewType, so any non-zero value means real reviews
        // and all rows share the review layout.
        view=if (viewType != 0){
            LayoutInflater.from(parent.context).inflate(R.layout.item_bussiness_evaluate,parent,false)
        }else {
            LayoutInflater.from(parent.context).inflate(R.layout.no_order,parent,false)
        }

        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Reports one row for an empty list so the placeholder is shown, e.g. 0 reviews gives 1
        // row and 5 reviews give 5 rows.
        return  if (reviewList!!.size>0) reviewList!!.size else 1
    }
    inner class RecyclerViewHolder(itemView: View) :RecyclerView.ViewHolder (itemView){
        /**
         * Fills every view of one review row in a fixed order; each step looks up its view by id
         * on every bind.
         */
        fun bind(position: Int){
            val item = reviewList!![position]

            // Any exception in the steps below, including a null hit by a !! such as a missing
            // reply, skuScore or imgUrl, is caught and shown as a toast, and the steps after the
            // failing one are not run for this row.
            try {

                // A missing createAt is formatted as time 0 rather than skipped.
                itemView.findViewById<TextView>(R.id.tv_order_bottom_time).text = String.format(itemView.context.getString(R.string.deal_time_value), DateFormatter.getShortTime(item.createAt ?: 0L))
                when {
                    // An empty reply shows the reply button and hides the reply text; the click
                    // opens showReplyDialog with this review's id.
                    item.reply!!.isEmpty() -> {
                        itemView.findViewById<TextView>(R.id.tv_reply).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_reply_des).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_reply).setOnClickListener {
                            showReplyDialog(item.id!!)

                        }

                    }

                    else -> {
                        // With a reply present, the button is hidden and the reply text is shown
                        // in its place.
                        itemView.findViewById<TextView>(R.id.tv_reply).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_reply_des).visibility=View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_reply_des).text=item.reply
                    }


                }
                itemView.findViewById<TextView>(R.id.tv_order_no).text = String.format(itemView.context.getString(R.string.order_no_value), item.orderId)
                // Tapping the copy area puts the order id on the system clipboard as plain text
                // and confirms with a toast.
                itemView.findViewById<LinearLayout>(R.id.ll_copy)!!.setOnClickListener {
                    val cmb: ClipboardManager = itemView.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("text", item.orderId))
                    ToastUtil.showShort("复制成功")
                }
                //图片设置
                Glide.with(itemView.context).load(item.productCover).into(itemView.findViewById<RoundedImageView>(R.id.iv_product_logo))
                      //商品名称
                itemView.findViewById<TextView>(R.id.tv_product_name).text=item.productName
                // Maps the score to a label: 2 or less is a bad review, exactly 3 is neutral, and
                // above 3 is good; the neutral and good branches also set the status color to
                // black_999.
                if (item.skuScore!! <=2){
                    itemView.findViewById<TextView>(R.id.tv_order_status).text="已差评"
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text="差评"
                } else if(item.skuScore == 3){
                    itemView.findViewById<TextView>(R.id.tv_order_status).text="已中评"
                    itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(ofColor(itemView.context, R.color.black_999))
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text="中评"

                }else if(item.skuScore!! >3){
                    itemView.findViewById<TextView>(R.id.tv_order_status).text="已好评"
                    itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(ofColor(itemView.context, R.color.black_999))
                    itemView.findViewById<TextView>(R.id.tv_comment_level).text="好评"
                }

                Glide.with(itemView.context).load(item.uavater).into(itemView.findViewById<RoundedImageView>(R.id.iv_user_head))
                itemView.findViewById<TextView>(R.id.tv_name).text=item.uname
                // The same skuScore drives the star bar, converted to Float, e.g. 4 shows four
                // stars.
                itemView.findViewById<RatingBar>(R.id.ratingbar).setStar(item.skuScore!!.toFloat())
                itemView.findViewById<TextView>(R.id.tv_context).text=item.des
                // The comment time comes from updateAt through getShortTime2, while the deal time
                // above uses createAt through getShortTime.
                itemView.findViewById<TextView>(R.id.tv_comment_time).text=DateFormatter.getShortTime2(item.updateAt!!.toLong())

                // imgUrl is a comma-separated URL string; splitting it always yields at least one
                // element, so an empty string gives one entry "" and a size of 1.
                imageList!!.clear()
                for (i in 0 until (item.imgUrl!!.split(",").size)){
                    imageList!!.add(item.imgUrl!!.split(",")[i])
                }
                // All four thumbnail groups are hidden first so a recycled row never keeps another
                // review's pictures; only the group matching the count is shown again below.
                itemView.findViewById<RelativeLayout>(R.id.rl_pic1).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.rl_pic2).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.rl_pic3).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.rl_pic4).visibility=View.GONE
                // Only counts of 1 to 4 have a layout; with 5 or more URLs no thumbnail group is
                // made visible. For example, "u1,u2,u3" gives size 3, shows rl_pic3, and tapping
                // pic3_2 opens the viewer at index 1.
                when(imageList!!.size){
                    1->{
                        // Each case builds its own list for the click listeners, because the
                        // shared imageList is cleared by the next bind while these listeners live
                        // on.
                        val list = ArrayList<String>()
                        for (i in 0 until (item.imgUrl!!.split(",").size)){
                            list.add(item.imgUrl!!.split(",")[i])
                        }
                        // Guards the empty imgUrl case, where the single entry is "" and no
                        // thumbnail should appear.
                        if (imageList!![0] != ""){
                            itemView.findViewById<RelativeLayout>(R.id.rl_pic1).visibility=View.VISIBLE
                            Glide.with(itemView.context).load(imageList!![0]).into(itemView.findViewById<ImageView>(R.id.pic1))
                            itemView.findViewById<ImageView>(R.id.pic1).setOnClickListener(OnClickListener {
                                showImagePrepareDialog(0, list)
                            })
                        }
                    }
                    // Two URLs: both thumbnails load from the shared list, and each one opens the
                    // viewer at its own index.
                    2->{
                        val list = ArrayList<String>()
                        for (i in 0 until (item.imgUrl!!.split(",").size)){
                            list.add(item.imgUrl!!.split(",")[i])
                        }
                        itemView.findViewById<LinearLayout>(R.id.rl_pic2).visibility=View.VISIBLE
                        Glide.with(itemView.context).load(imageList!![0]).into(itemView.findViewById<ImageView>(R.id.pic2_1))
                        Glide.with(itemView.context).load(imageList!![1]).into(itemView.findViewById<ImageView>(R.id.pic2_2))
                        itemView.findViewById<ImageView>(R.id.pic2_1).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(0, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic2_2).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(1, list)
                        })
                    }
                    // Three URLs use the rl_pic3 group, indices 0 to 2.
                    3->{
                        val list = ArrayList<String>()
                        for (i in 0 until (item.imgUrl!!.split(",").size)){
                            list.add(item.imgUrl!!.split(",")[i])
                        }
                        itemView.findViewById<LinearLayout>(R.id.rl_pic3).visibility=View.VISIBLE
                        Glide.with(itemView.context).load(imageList!![0]).into(itemView.findViewById<ImageView>(R.id.pic3_1))
                        Glide.with(itemView.context).load(imageList!![1]).into(itemView.findViewById<ImageView>(R.id.pic3_2))
                        Glide.with(itemView.context).load(imageList!![2]).into(itemView.findViewById<ImageView>(R.id.pic3_3))
                        itemView.findViewById<ImageView>(R.id.pic3_1).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(0, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic3_2).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(1, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic3_3).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(2, list)
                        })
                    }
                    // Four URLs use the rl_pic4 group, indices 0 to 3.
                    4->{
                        val list = ArrayList<String>()
                        for (i in 0 until (item.imgUrl!!.split(",").size)){
                            list.add(item.imgUrl!!.split(",")[i])
                        }

                        itemView.findViewById<LinearLayout>(R.id.rl_pic4).visibility=View.VISIBLE
                        Glide.with(itemView.context).load(imageList!![0]).into(itemView.findViewById<ImageView>(R.id.pic4_1))
                        Glide.with(itemView.context).load(imageList!![1]).into(itemView.findViewById<ImageView>(R.id.pic4_2))
                        Glide.with(itemView.context).load(imageList!![2]).into(itemView.findViewById<ImageView>(R.id.pic4_3))
                        Glide.with(itemView.context).load(imageList!![3]).into(itemView.findViewById<ImageView>(R.id.pic4_4))
                        itemView.findViewById<ImageView>(R.id.pic4_1).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(0, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic4_2).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(1, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic4_3).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(2, list)
                        })
                        itemView.findViewById<ImageView>(R.id.pic4_4).setOnClickListener(OnClickListener {
                            showImagePrepareDialog(3, list)
                        })
                    }


                }



            }catch (e:Exception){

                // The toast shows the exception text itself.
                ToastUtil.showShort(e.toString())
            }
        }
        /**
        启动查看大图界面
         */
        fun showImagePrepareDialog(position: Int, imageList: List<String>) {
            // Builds a centered dialog with a transparent background that pages through the row's
            // images, starting at the tapped one.
            val dialog = Dialog(itemView!!.context, R.style.DialogPicStyle)
            val view = LayoutInflater.from(itemView!!.context).inflate(R.layout.dialog_image_prepare, null)
            dialog.setCanceledOnTouchOutside(true) // 外部点击取消
            dialog.setCancelable(true)
            val window: Window? = dialog.window
            window!!.setGravity(Gravity.CENTER)
            val lp = window.attributes
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            // Horizontal padding here is in raw pixels, unlike the dp-based padding of the reply
            // dialog.
            window.decorView.setPadding(100, 0, 100, 0)
            dialog.setContentView(view)

            // lp is the window's own attributes object; the size changes take effect when it is
            // assigned back to window.attributes on the next line.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
            window.attributes = lp
            dialog.show()

            // The banner is configured after dialog.show(): Glide loader, the image list, style 1,
            // no auto-play, and a tap on any image dismisses the dialog.
            val banner: MBanner = view.findViewById(R.id.banner)
            //设置图片加载器
            banner.setImageLoader(GlideUrlImageLoader)
            //设置图片集合
            banner.setImages(imageList)
            //设置banner样式
            banner.setBannerStyle(1)
            //设置自动轮播
            banner.isAutoPlay(false)
            //点击图片关闭对话框
            banner.setOnBannerListener {
                dialog.dismiss()
            }
            banner.start()
           // The starting page is applied after start(), with position being the index of the
           // tapped thumbnail in imageList.
           banner.setBannerPosition(position)
        }
        /**
         * Opens a dialog for typing a reply to review id; only a non-empty entry is sent to the
         * presenter.
         */
        fun showReplyDialog(id:Int){
              val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_reply, null)
            dialog.setCanceledOnTouchOutside(true) // 外部点击取消
            dialog.setCancelable(true)
            val window: Window? = dialog.window
            window!!.setGravity(Gravity.CENTER)
            val lp = window.attributes
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            // Side padding is 20dp converted to pixels, so the margin stays the same across screen
            // densities.
            window.decorView.setPadding(SizeUtils.dp2px(20F), 0, SizeUtils.dp2px(20F), 0)
            dialog.setContentView(view)

            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
            window?.attributes = lp
            dialog.show()
            val  et_reply= view.findViewById<EditText>(R.id.et_reply)
            val rl_cancel= view.findViewById<RelativeLayout>(R.id.rl_cancel)
            val btn_confirm= view.findViewById<TextView>(R.id.btn_confirm)

            // Cancel only closes the dialog; nothing is sent.
            rl_cancel!!.setOnClickListener(OnClickListener {
                dialog.dismiss()
            })
            btn_confirm!!.setOnClickListener(OnClickListener {

                // An empty field shows a toast and keeps the dialog open; otherwise the trimmed
                // text goes to mPresenter.reply with this id and the dialog closes.
                if (et_reply.text.isEmpty()){
                    ToastUtil.showShort("请输入回复内容")
                }else{
                    mPresenter!!.reply(id,et_reply!!.text.toString().trim())
                    dialog.dismiss()
                }


            })




        }
    }
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, the list size, so 0 stands for the empty-list
        // placeholder and any other value for review rows.
        return reviewList!!.size
    }
}
