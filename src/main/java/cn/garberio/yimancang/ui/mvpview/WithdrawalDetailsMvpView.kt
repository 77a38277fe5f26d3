/*
 * Screen contract that receives one withdrawal's detail data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.QueryManagerWithdrawData

interface WithdrawalDetailsMvpView : MvpView {
    fun onWithdrawDetail(withdrawalDetails: QueryManagerWithdrawData)
}
