/*
 * onCreate sets up the window, queues the download with the system DownloadManager into the app's
 * external files directory, and starts a poll on the main thread at once. Each poll reads the
 * download's row and updates the bar and percentage. It then polls again half a second later, or
 * dismisses and installs on success, or dismisses and shows a toast on failure. The dialog is
 * dismissed only from these two outcomes.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R

/**
 * Downloads the new APK from url, showing the progress, and hands it to the package installer
 * when it is complete. It cannot be cancelled: an update that was started runs to its end.
 */
class UpdateProgressDialog(internal var context: Context, var url: String) : Dialog(context, R.style.DialogStyle) {

    private val handler = Handler(Looper.getMainLooper())
    private var downloadId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_progress)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (window != null) {
            // The width spans the screen and the height follows the layout.
            val attr = window!!.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.attributes = attr
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(context, null, "update.apk")
        downloadId = manager.enqueue(request)
        handler.post(object : Runnable {
            override fun run() {
                // The download is polled every half second until it succeeds or fails.
                val cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
                // The status starts as failed, so a missing cursor or a row that is gone ends the
                // poll as a failed download.
                var status = DownloadManager.STATUS_FAILED
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // A total of zero or less leaves the bar as it was. Example: 3145728 of
                    // 10485760 bytes gives 314572800 / 10485760 = 30, shown as 30%; the product is
                    // computed as a Long, so large files do not overflow.
                    if (total > 0) {
                        val percent = (done * 100 / total).toInt()
                        findViewById<ProgressBar>(R.id.pb_update).progress = percent
                        findViewById<TextView>(R.id.tv_progress).text = "$percent%"
                    }
                }
                cursor?.close()
                // Pending, running and paused downloads all take the else branch and are polled
                // again.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        dismiss()
                        install(manager)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        dismiss()
                        ToastUtil.showShort("下载失败")
                    }
                    else -> handler.postDelayed(this, 500)
                }
            }
        })
    }

    private fun install(manager: DownloadManager) {
        // Without a URI for the finished file, nothing is opened.
        val uri = manager.getUriForDownloadedFile(downloadId) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK lets a context that is not an activity start the installer, and the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
