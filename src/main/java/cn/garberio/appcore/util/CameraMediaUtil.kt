/*
 * Starts the system pick and capture activities for a result and turns the returned uris into file
 * paths. A capture writes to a new cache file, exposed through the app's FileProvider, whose path
 * is kept in filePath for the result handler to read. A gallery pick returns a uri for
 * getRealPathFromUri. Results arrive in the caller's onActivityResult, matched by the request
 * codes.
 */
package cn.garberio.appcore.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.File

/**
 * Picks a picture or video from the gallery (request code 1) or takes a photo with the camera
 * (request code 2, the photo lands in filePath). Gallery type 0 is an image, 1 a video.
 */
object CameraMediaUtil {

    const val REQUEST_GALLERY = 1
    const val REQUEST_CAMERA = 2

    /** The file that the last camera shot was written to. */
    var filePath: String = ""

    fun pickFromCamera(activity: Activity) = activity.startActivityForResult(cameraIntent(activity), REQUEST_CAMERA)

    fun pickFromCamera(fragment: Fragment) =
            fragment.startActivityForResult(cameraIntent(fragment.requireContext()), REQUEST_CAMERA)

    fun pickFromGallery(activity: Activity) = pickFromGallery(activity, 0)

    fun pickFromGallery(activity: Activity, type: Int) =
            activity.startActivityForResult(galleryIntent(type), REQUEST_GALLERY)

    fun pickFromGallery(fragment: Fragment, type: Int) =
            fragment.startActivityForResult(galleryIntent(type), REQUEST_GALLERY)

    private fun galleryIntent(type: Int): Intent = Intent(Intent.ACTION_PICK,
            if (type == 1) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    private fun cameraIntent(context: Context): Intent {
        // The external cache is used when available and the internal cache otherwise. The
        // millisecond timestamp gives each shot its own file.
        val file = File(context.externalCacheDir ?: context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        filePath = file.absolutePath
        // The authority is the package name plus .fileprovider, which must match the provider
        // declared for this app.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /** A file path for the picked uri: its own path, the media store's, or a copy in the cache. */
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        // A file uri already carries a path. An empty string is returned when the path is null.
        if (uri.scheme == "file") return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            // The DATA column can be absent or null for uris from other providers, and then the
            // stream is copied instead.
            if (column >= 0 && it.moveToFirst() && !it.isNull(column)) return it.getString(column)
        }
        val copy = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        // The copy is named by timestamp and has no extension, so each pick makes a new file in
        // the cache.
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }

    /** Puts the picture in the gallery; false if that failed. */
    @Suppress("DEPRECATION")
    fun saveImageToGallery(context: Context, bmp: Bitmap): Boolean =
            MediaStore.Images.Media.insertImage(context.contentResolver, bmp, "shop_${System.currentTimeMillis()}", null) != null
}
