/*
 * Passes a BankVo for the card list and signals a successful add.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BankVo

interface MyBankCardMvpView : MvpView{

    fun initBankList(it: BankVo)

    fun addSuccess()

}
