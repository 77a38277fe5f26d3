/*
 * Screen contract for one bargain product: its detail reply and the reply to starting its bargain.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo

interface CutProductDetailMvpView : MvpView {
    fun getCutDetailSuccess(it: BargainProductDetailVo)
    fun startBargainSuccess(it: BargainSuccessVo)
}
