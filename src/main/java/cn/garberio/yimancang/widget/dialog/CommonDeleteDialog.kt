/*
 * Shows a centered confirmation dialog that, on confirm, asks the server to delete the post
 * identified by postId. Confirming shows a progress indicator and subscribes to the delete request
 * on the main thread. A code of 200 posts a refresh event on the app bus, other codes toast the
 * server message, and stream errors go to HttpErrorHelper. The dialog closes itself as soon as the
 * request starts, so the result reaches the user only through the progress indicator, a toast or
 * bus listeners.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.util.progress.PostDialog
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.pojo.RefundReasonResponseVo
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.yimancang.utils.net.MessageEvent
import io.reactivex.functions.Consumer

class CommonDeleteDialog(
    internal var context: Context,
    var postId: Long
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_delete)
        window?.let {
            val lp = it.attributes!!
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            // Writing the modified params back is what makes the window take the full width;
            // changing the copy alone has no effect on the window.
            it.attributes = lp
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_determine).setOnClickListener {
            // The progress indicator is shown with an empty message, and both the success and
            // error callbacks dismiss it, so it never outlives the request.
            PostDialog.showProgress(context, "")
            App.appComponent.httpApi().deleteTpost(postId)
                .runOnMainThread()
                .subscribeX(Consumer<RefundReasonResponseVo> {
                    PostDialog.dismiss()
                    // Only code 200 counts as success; subscribers to the "帖子_刷新" event are
                    // expected to reload their post lists.
                    if (it.code == 200) {
                        GenApp.bus.post(MessageEvent("帖子_刷新"))
                    } else ToastUtil.showShort(it.message!!)
                }, Consumer<Throwable> {
                    PostDialog.dismiss()
                    HttpErrorHelper.ofMsg(it)
                })
            // This runs right after subscribing, without waiting for the response, so the
            // callbacks must not rely on this dialog still being shown.
            dismiss()
        }
    }

}
