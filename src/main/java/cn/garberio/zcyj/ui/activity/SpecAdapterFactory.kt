/*
 * Creates the SKU row adapter for ReleaseGoodsActivity over its spec list, with callbacks that
 * edit a row's SkuItems in place and then redraw specAdapter. Price and point editing go to
 * separate editor objects, pickup price and stock go through an edit dialog, and the picture goes
 * through a single-image gallery pick.
 */
package cn.garberio.zcyj.ui.activity

import android.text.InputType
import cn.garberio.zcyj.core.ext.showEditDialog
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.ui.adapter.SpecificationsAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Callbacks are positional: price (SpecAdapterPriceEditor), point (SpecAdapterPointEditor),
 * pickup price, stock, then picture.
 */
internal class SpecAdapterFactory(private val activity:ReleaseGoodsActivity) : () -> SpecificationsAdapter {
    override fun invoke(): SpecificationsAdapter {
        // Each callback gets the row index. Pickup text "12.5" stores 12.5, while text that is not
        // a number returns before any change or redraw.
        return SpecificationsAdapter(activity.spec, SpecAdapterPriceEditor(activity), SpecAdapterPointEditor(activity), { index -> // 点击了自提价
            activity.showEditDialog(inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { text ->
                (activity.specAdapter.list[index] as SkuItems).pickupPrice = text.toDoubleOrNull() ?: return@showEditDialog
                activity.specAdapter.notifyDataSetChanged()
            }
        }, { index -> // 点击了库存
            activity.showEditDialog(inputType = InputType.TYPE_CLASS_NUMBER) { text ->
                (activity.specAdapter.list[index] as SkuItems).stock = text.toInt()
                activity.specAdapter.notifyDataSetChanged()
            }
        }, { // 点击了规格图片
            // The row index is kept on the activity because the picked image only arrives later,
            // under CHOOSE_SKU_PICTURE_REQUEST.
            activity.specImgIndex = it
            PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).forResult(activity.CHOOSE_SKU_PICTURE_REQUEST)
        })
    }
}
