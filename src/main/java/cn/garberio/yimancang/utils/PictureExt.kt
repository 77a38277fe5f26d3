/*
 * Both pickers go through PictureSelector from the receiver, which must be an Activity or the cast
 * throws; the chosen picture arrives in that activity's onActivityResult under the given request
 * code. The document helpers are the same calls fixed to DOC_REQUEST, so other requests from the
 * same activity need a different code to be told apart.
 */
package cn.garberio.yimancang.utils

import android.app.Activity
import android.content.Context

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Takes one photo with the camera; the activity gets it back under requestCode.
 */
fun Context.createCameraDir(requestCode: Int) {
    PictureSelector.create(this as Activity)
        .openCamera(PictureMimeType.ofImage())
        .forResult(requestCode)
}

/**
 * Picks one picture from the gallery; the activity gets it back under requestCode.
 */
fun Context.createGalleryDir(requestCode: Int) {
    PictureSelector.create(this as Activity)
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .forResult(requestCode)
}

/** The request code under which a document's picture comes back. */
const val DOC_REQUEST = 4

/** Takes a document's photo with the camera, back under DOC_REQUEST. */
fun Context.createDocCameraDir() = createCameraDir(DOC_REQUEST)

/** Picks a document's picture from the gallery, back under DOC_REQUEST. */
fun Context.createDocGalleryDir() = createGalleryDir(DOC_REQUEST)
