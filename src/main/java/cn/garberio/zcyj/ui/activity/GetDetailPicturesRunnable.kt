package cn.garberio.zcyj.ui.activity

import cn.garberio.zcyj.pojo.ProductDetailData

internal class GetDetailPicturesRunnable(
        private val detail: ProductDetailData,
        private val activity: ReleaseGoodsActivity
) :Runnable {
    override fun run() {
        // image urls may be separated by ASCII or full-width commas
        activity.pictures.addAll((detail.imgUrl?:"").split(",", "，").filter { it.isNotEmpty() })
        // Appends to the existing pictures without clearing, so a second run adds the same URLs
        // again.
        activity.pictureAdapter.notifyDataSetChanged()
    }
}
