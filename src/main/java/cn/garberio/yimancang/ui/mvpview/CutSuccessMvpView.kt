/*
 * Screen contract for a joined bargain: its details and help replies share BargainSuccessVo, and
 * the product detail arrives separately.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo

interface CutSuccessMvpView : MvpView {
    fun queryUserJoinBargainDetailsSuccess(it: BargainSuccessVo)
    fun helpBargainSuccess(it: BargainSuccessVo)
    fun getCutDetailSuccess(it: BargainProductDetailVo)
}
