/*
 * Wraps the system ClipboardManager in three calls that tolerate null. Each returns early when
 * context is null or the clipboard service is unavailable.
 */
package cn.garberio.yimancang.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Reads, writes and clears the system clipboard (share codes and invite codes pass through it).
 */
object ClipboardUtil {

    /** Puts text on the clipboard; true when it was written. */
    fun CopyClipboard(context: Context?, text: String): Boolean {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return false
        // The clip's label is "text"; getClipboard reads only the item's content, never the label.
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }

    /** The text of the clipboard's first item, or null when there is none. */
    fun getClipboard(context: Context?): String? {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return null
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // coerceToText also turns a URI or intent item into text.
        return clip.getItemAt(0).coerceToText(context).toString()
    }

    /** Empties the clipboard, so the same text is not read again. */
    fun clearClipboard(context: Context?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        // An empty clip replaces the old one, so a later getClipboard returns an empty string
        // rather than null.
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
