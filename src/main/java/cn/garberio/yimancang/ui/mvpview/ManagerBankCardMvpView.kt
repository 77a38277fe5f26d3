/*
 * Screen contract for the manager's bank cards; deletion succeeds without data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BankCardMsgVo

interface ManagerBankCardMvpView : MvpView {
    fun onBankCardList(it: BankCardMsgVo)
    fun deleteBankCardSuccess()
}
