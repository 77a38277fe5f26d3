/*
 * Extends MvpView with a ShopVo callback and a subscribeSuccess signal that carries no payload.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ShopVo

interface ShopMvpView : MvpView {
    fun getShopInfoSuccess(data: ShopVo)
    fun subscribeSuccess()
}
