/*
 * Extends MvpView with four callbacks. The cancel and delete ones carry no payload, so the view
 * must remember itself which item it acted on.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.CollectionVo
import cn.garberio.yimancang.pojo.ConcernShopVo

interface MyCollectionMvpView : MvpView {
    fun queryGoodsCollectionSuccess(data: CollectionVo)
    fun getMerchantListSuccess(data: ConcernShopVo)
    fun cancelShopCollectionSuccess()
    fun deleteGoodsCollectionSuccess()
}
