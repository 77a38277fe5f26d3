/*
 * Both methods start a PictureSelector flow for images only from activity and pass requestCode
 * through. The gallery lets several pictures be chosen; the camera takes a photo.
 */
package cn.garberio.zcyj.ui.utils

import android.app.Activity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Picks the pictures a chat sends; the chosen ones come back to activity's onActivityResult under
 * requestCode (PictureSelector.obtainMultipleResult).
 */
object PictureFileUtil {

    fun openGalleryPic(activity: Activity, requestCode: Int) {
        // MULTIPLE lets the user tick more than one picture before confirming.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(requestCode)
    }

    fun openCamera(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode)
    }
}
