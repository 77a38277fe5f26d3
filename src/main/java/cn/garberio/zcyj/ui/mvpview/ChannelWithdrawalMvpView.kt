/*
 * Signals a completed withdrawal and passes a BankVo for the view's bank list.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BankVo

interface ChannelWithdrawalMvpView : MvpView{

    fun withdrawSuccess()

    fun initBankList(it: BankVo)

}
