/*
 * Binds a list of post items to item_post rows and wires each row's actions. Each bind fills the
 * avatar, nickname, time and collapsible body text. It also sets up a nested three-column image
 * grid and a nested comment list, the comment and like counters, and an owner-dependent delete or
 * more button. The like click sends an HTTP request and, on success, flips the item's like state
 * in place. It then redraws the like views through showLikeNum and posts a bus event.
 * toggleEllipsize waits for the first layout pass, because it needs the TextView's width to decide
 * whether to truncate.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.util.progress.PostDialog
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.pojo.AddLikesVo
import cn.garberio.yimancang.pojo.PostItemVo
import cn.garberio.yimancang.pojo.RefundReasonResponseVo
import cn.garberio.yimancang.ui.activity.PostCommentsActivity
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.ItemDivider
import cn.garberio.yimancang.utils.SpaceItemDecoration
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.yimancang.utils.net.MessageEvent
import cn.garberio.yimancang.widget.dialog.ComplaintsDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.functions.Consumer

/**
 * The adapter keeps the caller's list reference, and like clicks write their changes straight into
 * its items; getItemCount reads list.size, so callers that change the list must notify the adapter
 * themselves.
 */
class PostItemAdapter(var list: ArrayList<PostItemVo>) :
    RecyclerView.Adapter<PostItemAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself; the parent is
     * passed only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
        return RecyclerViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Declared inner so bind can read the adapter's list and call showLikeNum and toggleEllipsize.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every listener and visibility is assigned again on each bind, so a recycled holder never
         * keeps the previous item's handlers or hidden sections.
         */
        fun bind(position: Int) {
            val data = list[position]

            //头像
            Glide.with(itemView.context)
                .load(data.userAvatar)
                .apply(RequestOptions().circleCrop().placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default))
                .into(itemView.findViewById<ImageView>(R.id.iv_portrait))
            //昵称
            itemView.findViewById<TextView>(R.id.tv_nick_name).text = data.nickName.toString()
            //时间
            itemView.findViewById<TextView>(R.id.tv_time).text =
                DateFormatter.getShortTime2(data.createAt ?: 0L).toString()

            //正文
            toggleEllipsize(itemView.findViewById<TextView>(R.id.tv_content), data.content.toString())

            //图片列表
            val listImg = data.pictures.let { it ?: "" }
                .split(",").filter { it.isNotEmpty() }.toCollection(ArrayList())

            val context = itemView.context
            //复用时先移除已有的分割线，避免重复添加
            itemView.findViewById<RecyclerView>(R.id.img_recycler).apply {
                layoutManager = GridLayoutManager(context, 3)
                // Only index 0 is removed, which is enough because this bind adds exactly one
                // decoration each time.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                // Spacing of 10dp is used both horizontally and vertically between grid cells.
                addItemDecoration(
                    SpaceItemDecoration(context.dp2px(10f), context.dp2px(
                        10f
                    )))
                // listImg comes from splitting pictures on commas and dropping empty parts:
                // "a.jpg,,b.jpg" gives two entries, and a null pictures gives an empty list.
                adapter = ImageItemAdapter(listImg)
            }
            // An empty image list hides the grid entirely, so the row takes no space for it.
            if (listImg.isEmpty()) itemView.findViewById<RecyclerView>(R.id.img_recycler).visibility =
                View.GONE
            else itemView.findViewById<RecyclerView>(R.id.img_recycler).visibility = View.VISIBLE

            //评论列表
            itemView.findViewById<RecyclerView>(R.id.comment_recycler).apply {
                layoutManager = LinearLayoutManager(context)
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(ItemDivider(context, context.dp2px(10f)))
                // commentDtos is copied into a new ArrayList, and a null list becomes empty, so
                // the nested adapter never gets null.
                adapter = CommentItemAdapter(ArrayList(data.commentDtos ?: listOf()))
            }

            // A null or empty comment list hides the whole comments block, not just the inner
            // RecyclerView.
            if (data.commentDtos.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.ll_item_comments).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_item_comments).visibility =
                    View.VISIBLE
            }

            //评论数
            val commentsNum = data.commentsNum
            // The elvis operator binds tighter than >, so this reads as (commentsNum ?: 0) > 0: 5
            // shows "5", while 0 or null shows the fixed label.
            if (commentsNum ?: 0 > 0) {
                itemView.findViewById<TextView>(R.id.tv_comment_num).text =
                    (commentsNum ?: 0).toString()
            } else {
                itemView.findViewById<TextView>(R.id.tv_comment_num).text = "评论"

            }
            //点赞  点赞数
            val isLikes = data.isLikes//是否点没点赞
            // A null like count is treated as 0, which makes showLikeNum show its placeholder
            // label.
            val likesNum = data.likesNum ?: 0 //点赞数
            showLikeNum(context, isLikes, likesNum,
                itemView.findViewById<TextView>(R.id.tv_like_num),
                itemView.findViewById<ImageView>(R.id.iv_like_icon))

            // 删除 举报按钮的布局
            val uid = GenApp.UID

            // The post belongs to the current user when GenApp.UID equals userId; that case gets
            // the delete icon and passes true as the dialog's fourth argument.
            if (uid == data.userId) {
                itemView.findViewById<ImageView>(R.id.iv_more)
                    .setImageResource(R.mipmap.icon_grey_delete)
                itemView.findViewById<TextView>(R.id.tv_more).text = "删除"

                itemView.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener {
                    // The dialog is built on each click from the bound item, with a null nickname
                    // sent as an empty string and a null id as 0.
                    ComplaintsDialog(
                        context,
                        data.nickName ?: "",
                        data.id ?: 0L,
                        true
                    ).show()
                }
            } else {
                itemView.findViewById<ImageView>(R.id.iv_more)
                    .setImageResource(R.mipmap.icon_grey_more)
                itemView.findViewById<TextView>(R.id.tv_more).text = "更多"

                itemView.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener {
                    // Non-owners get the three-argument dialog, again with null nickname and id
                    // replaced by an empty string and 0.
                    ComplaintsDialog(context, data.nickName ?: "", data.id ?: 0).show()
                }
            }

            // Opens PostCommentsActivity with the post id under "postId"; the cast needs the item
            // view's context to be an Activity, or it throws ClassCastException.
            itemView.findViewById<TextView>(R.id.tv_more_comment).setOnClickListener {
                val bun = Bundle()
                bun.putLong("postId", data.id ?: 0)
                CommonUtil.startActivity(context as Activity,
                    it,
                    PostCommentsActivity::class.java,
                    bun)
            }


            // Same navigation as the more-comments link, so both entry points reach the comments
            // screen with the same extras.
            itemView.findViewById<LinearLayout>(R.id.ll_comments).setOnClickListener {
                val bun = Bundle()
                bun.putLong("postId", data.id ?: 0)
                CommonUtil.startActivity(context as Activity,
                    it,
                    PostCommentsActivity::class.java,
                    bun)
            }
            // Shows a progress dialog, sends the post id and current UID to addTpostLikes, and
            // handles the result on the main thread.
            itemView.findViewById<LinearLayout>(R.id.ll_give_like).setOnClickListener {
                PostDialog.showProgress(context, "")
                App.appComponent.httpApi()
                    .addTpostLikes(AddLikesVo(data.id ?: 0, GenApp.UID))
                    .runOnMainThread()
                    .subscribeX(Consumer<RefundReasonResponseVo> {
                        PostDialog.dismiss()
                        // A response code of 200 counts as success; only then is local state
                        // flipped, so a failed request leaves the count and icon unchanged.
                        if (it.code == 200) {
                            // Only a value of exactly 1 counts as liked: isLikes 1 with likesNum 4
                            // becomes 0 and 3, while null or 0 with 4 becomes 1 and 5.
                            if (data.isLikes != null && data.isLikes == 1) {
                                data.isLikes = 0
                                data.likesNum = (data.likesNum ?: 0) - 1
                            } else {
                                data.isLikes = 1
                                data.likesNum = (data.likesNum ?: 0) + 1
                            }
                            // Redraws just the like views of this holder instead of notifying the
                            // adapter, so the row is not rebound.
                            showLikeNum(context,
                                data.isLikes,
                                data.likesNum ?: 0,
                                itemView.findViewById<TextView>(R.id.tv_like_num),
                                itemView.findViewById<ImageView>(R.id.iv_like_icon))
                            // Tells bus subscribers that post data changed, so other screens can
                            // refresh.
                            GenApp.bus.post(MessageEvent("帖子_刷新"))
                        } else {
                            ToastUtil.showShort(it.message!!)
                        }

                    }, Consumer<Throwable> {
                        // The progress dialog is dismissed on error too, so it never stays on
                        // screen after a failed request.
                        PostDialog.dismiss()

                        HttpErrorHelper.ofMsg(it)
                    })
            }
        }

    }

    /**
     *  0 不赞
     *  1 赞
     */
    fun showLikeNum(
        context: Context,
        isLikes: Int?,
        likesNum: Int,
        tv_like_num: TextView,
        iv_like_icon: ImageView
    ) {

        // The count label shows the number when positive, for example 3 shows "3", and the fixed
        // text for 0 or less.
        if (likesNum > 0) tv_like_num.text = "${likesNum}"
        else tv_like_num.text = "点赞"

        // Null and any value other than 1 render the grey unliked style; only 1 gets the red text
        // and orange icon.
        if (isLikes == null || isLikes != 1) {
            tv_like_num.setTextColor(context.ofColor(R.color.grey_text))
            iv_like_icon.setImageResource(R.mipmap.icon_grey_give_like)
        } else {
            tv_like_num.setTextColor(context.ofColor(R.color.red_tab))
            iv_like_icon.setImageResource(R.mipmap.icon_orange_give_like)
        }
    }


    /**
     * 展开收起
     */
    private fun toggleEllipsize(tv: TextView, desc: String?) {
        if (desc == null) return
        // The tag holds the expanded flag; resetting it and clearing the click listener makes a
        // recycled view start collapsed with no stale toggle.
        tv.tag = false
        tv.setOnClickListener(null)

        // The view's width is still 0 before layout, so measuring waits for the next global
        // layout, and the listener removes itself after one run.
        tv.viewTreeObserver.addOnGlobalLayoutListener(@Suppress("DEPRECATION")
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // isOpen is true only when the tag is the Boolean true.
                val isOpen = tv.tag != null && tv.tag != false && tv.tag as Boolean
                if (isOpen) {
                    tv.text = desc
                } else {
                    val paddingLeft = tv.paddingLeft
                    val paddingRight = tv.paddingRight
                    val paint = tv.paint

                    //三行可用宽度，预留“展开”的位置
                    val paintWidth =
                        (tv.width - paddingLeft - paddingRight) * 3 - tv.textSize * 3
                    // The three-line budget is treated as one width: a width of 1000px, padding of
                    // 20px on each side and a textSize of 40px give 960 × 3 − 120 = 2760px, to
                    // which desc is cut with a trailing ellipsis.
                    val sequence =
                        TextUtils.ellipsize(desc, paint, paintWidth.toFloat(), TextUtils.TruncateAt.END)
                    // A shorter result means the text was cut, so the two-character expand label
                    // is appended and colored separately.
                    if (sequence.length < desc.length) {
                        val s = sequence.toString()
                        val ssb = SpannableStringBuilder("${s}展开")
                        val stringColorSpan = ForegroundColorSpan(Color.parseColor("#666666"))
                        val redColorSpan = ForegroundColorSpan(Color.parseColor("#E60012"))
                        // Grey covers the kept text from 0 to s.length, and red covers the
                        // appended label from s.length to s.length + 2.
                        ssb.setSpan(stringColorSpan, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ssb.setSpan(
                            redColorSpan,
                            s.length,
                            s.length + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv.text = ssb
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        // Each tap flips the tag and swaps between the full desc and the truncated
                        // span, so the state survives taps until the next bind resets it.
                        tv.setOnClickListener {
                            if (tv.tag != null && tv.tag != false && tv.tag as Boolean) {
                                tv.tag = false
                                tv.text = ssb
                                tv.movementMethod = LinkMovementMethod.getInstance()
                            } else {
                                tv.tag = true
                                tv.text = desc
                            }
                        }
                    } else {
                        // Text that fits gets no click listener, so tapping it does nothing.
                        tv.text = desc
                    }
                }
                // API 16 and later use removeOnGlobalLayoutListener, and older versions use the
                // deprecated name that the Suppress annotation covers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    tv.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
    }
}
