/*
 * Screen contract for a refund application; unlike the return contract, its submit and update
 * callbacks carry reply data, and picture removal reports the list position.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PreRefundsPostVo
import cn.garberio.yimancang.pojo.ReturnDetailVo

interface ApplyRefundMvpView : MvpView {
    fun initRefundReason(reasons: ArrayList<String>)
    fun getPreRefundsSucceed(data: PreRefundsPostVo)
    fun onRefundSucceed(data: ReturnDetailVo)
    fun updateRefundSuccess(data: PostVo)
    fun onUploadSucceed(url: String)
    fun onDeleteSucceed(position: Int)
}
