/*
 * Turns a bitmap into JPEG bytes for share thumbnails, and saves a bitmap into the system photo
 * album.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.ByteArrayOutputStream

/**
 * Bitmaps of the share dialogs: the bytes of a WeChat thumbnail.
 */
object BitmapUtil {
    /** The bitmap as JPEG bytes; with needRecycle the bitmap is recycled afterwards. */
    fun bmptoByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // Quality 100 keeps the JPEG at full quality, so the byte count grows with the picture's
        // size.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        if (needRecycle) {
            // Recycling happens after compress, so the bytes are already in output. The caller
            // must not draw this bitmap afterwards.
            bmp.recycle()
        }
        return output.toByteArray()
    }
}

/**
 * Puts bitmap into the phone's album under the title fileName (the shop's share QR code).
 */
fun Context.saveBitmap2Album(bitmap: Bitmap, fileName: String) {
    MediaStore.Images.Media.insertImage(contentResolver, bitmap, fileName, null)
}
