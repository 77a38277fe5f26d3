/*
 * Callbacks receiving a ShopGuaranteeVo, and a signal with no data once an update succeeds.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ShopGuaranteeVo

interface ShopGuaranteeMvpView : MvpView {
    fun getShopGuaranteeSuccess(it: ShopGuaranteeVo)
    /**
     * 更新成功
     */
    fun updateSuccess()
}
