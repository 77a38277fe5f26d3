/*
 * Builds the image adapter over the activity's picture list. Its add callback opens
 * PictureSelector's image gallery with CHOOSE_PICTURE_REQUEST as the request code. Its remove
 * callback deletes the picture at the given index and refreshes the adapter.
 */
package cn.garberio.zcyj.ui.activity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import cn.garberio.zcyj.ui.adapter.ImageAdapter

internal class PictureAdapterInitializer(
        private val activity: ReleaseGoodsActivity)
    : () -> ImageAdapter{
    override fun invoke(): ImageAdapter = ImageAdapter(activity.pictures,itemAddClick = {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                // multiple selection mode
                .selectionMode(2)
                .forResult(activity.CHOOSE_PICTURE_REQUEST)
    }, itemRemoveClick = {
        activity.pictures.removeAt(it)
        activity.pictureAdapter.notifyDataSetChanged()
    })
}
