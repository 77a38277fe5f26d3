/*
 * Opens the join-group dialog on click through ShowDialogIntegration. It passes the SKU, price,
 * image, quantity and discount data held in groupLinkData, along with the presenter, groupId and
 * the joined item's id.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.view.View
import cn.garberio.yimancang.pojo.GroupLinkData
import cn.garberio.yimancang.pojo.GroupUserJoinItem
import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter

internal class NormalGroupJoinClickListener(
    private val context: Context,
    private val groupLinkData: GroupLinkData,
    private val mPresenter: GroupProductDetailPresenter,
    private val groupId: Int,
    private val groupUserJoin: GroupUserJoinItem,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every groupLinkData field and groupUserJoin.id is force-unwrapped, so any null among
        // them throws before the dialog opens. The constants 3 and 1 are passed positionally as
        // they stand.
        ShowDialogIntegration.showJoinGroupDialog(
            context, groupLinkData.productSkus!!,
            groupLinkData.productDetail!!,
            groupLinkData.shopData!!,
            groupLinkData.attrs!!,
            groupLinkData.result!!,
            groupLinkData.add!!,
            groupLinkData.groupPriceMap!!,
            groupLinkData.imageMap!!,
            groupLinkData.quantityMap!!,
            groupLinkData.skuIdMap!!,
            groupLinkData.showPrice!!,
            groupLinkData.discountIdMap!!, 3, 1,
            mPresenter, groupId, groupUserJoin.id!!
        )
    }
}
