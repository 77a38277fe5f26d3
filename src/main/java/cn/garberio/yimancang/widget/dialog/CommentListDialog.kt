/*
 * Bottom dialog that lists the comments passed in for one post and lets the user send a new one.
 * onCreate sizes the window, fills the title and RecyclerView from the constructor values, and
 * wires the send button to httpApi().addTpostComment. A response with code 200 posts a
 * MessageEvent on GenApp.bus and closes the dialog; any other response or an error only reports a
 * message. The close button and a successful send both go through the overridden dismiss, which
 * hides the keyboard first.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.util.progress.PostDialog
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.pojo.AddCommentVo
import cn.garberio.yimancang.pojo.CommentItemVo
import cn.garberio.yimancang.ui.adapter.CommentDialogItemAdapter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.yimancang.utils.net.MessageEvent

/**
 * postId and the current GenApp.UID go into the AddCommentVo; commentsNum only drives the title
 * and is not checked against commentDtos.size.
 */
class CommentListDialog(
        internal var context: Context,
        var postId: Long,
        var commentsNum: Int,
        var commentDtos: ArrayList<CommentItemVo>,
        var isEdit: Boolean = false
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_list)

        // Full width, content height, pinned to the bottom; the keyboard starts hidden and the
        // window resizes when it appears.
        if (window != null) {
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            val lp = window!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.BOTTOM)
            window!!.attributes = lp

        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tv_title).also {
            // For commentsNum = 5 the title reads 共5条评论.
            it.text = "共${commentsNum}条评论"
        }

        findViewById<RecyclerView>(R.id.comment_recycler).apply {
            layoutManager = LinearLayoutManager(this@CommentListDialog.context)
            adapter = CommentDialogItemAdapter(commentDtos)
        }

        // The adapter is set even for an empty list; in that case only the tv_empty placeholder is
        // visible.
        if (commentDtos.isEmpty()) {
            findViewById<TextView>(R.id.tv_empty).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.comment_recycler).setVisibility(View.GONE)
        }else{
            findViewById<TextView>(R.id.tv_empty).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.comment_recycler).setVisibility(View.VISIBLE)
        }

        // Runs after the hidden-state mode set above, so in edit mode the keyboard opens with
        // et_content focused.
        if (isEdit){
            var etContent = findViewById<EditText>(R.id.et_content)
            showSoftInputFromWindow(etContent)
        }

        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            var content = findViewById<EditText>(R.id.et_content).text.toString().trim()
            // Blank or whitespace-only input is ignored with no feedback.
            if (content.isNotEmpty()) {

                PostDialog.showProgress(context, "")
                App.appComponent.httpApi().addTpostComment(AddCommentVo(postId, content, GenApp.UID.toLong(), 0))
                        .runOnMainThread()
                        .subscribeX({
                            // The progress dialog is closed first on both the success and the
                            // error path.
                            PostDialog.dismiss()
                            if (it.code == 200) {
                                GenApp.bus.post(MessageEvent("帖子_刷新"))
                                dismiss()
                            } else {
                                ToastUtil.showShort(it.message!!)
                            }
                        }, {
                            PostDialog.dismiss()
                            HttpErrorHelper.ofMsg(it)
                        })
            }

        }
    }

    /**
     * Hides the keyboard tied to et_content before the window goes away; the close button and a
     * successful send both end here.
     */
    override fun dismiss() {
        val editText = findViewById<EditText>(R.id.et_content)
        CommonUtil.closeKeyboardDialog(context, editText)
        super.dismiss()
    }
    /**
     * Makes the field focusable and focused, then sets the soft input mode to always visible,
     * replacing the mode set in onCreate.
     */
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
		//弹出键盘
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
