/*
 * Callbacks pass wallet and point value objects to the view, plus a pointSuccess signal with no
 * payload.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.MerchantPointVo
import cn.garberio.zcyj.pojo.MerchantWalletVo

interface MineWalletMvpView : MvpView{

    fun initWallet(it: MerchantWalletVo)

    fun initPoint(it: MerchantPointVo)

    fun pointSuccess()

}
