/*
 * Screen contract for bargain products: the bargain list, a product's bargain detail and the start
 * of a bargain, each as a reply object.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainVo

interface CutMvpView : MvpView {
    fun queryBargainListSuccess(it: BargainVo)
    /**
     * position is the list row whose button asked for the detail.
     */
    fun getCutDetailSuccess(it: BargainProductDetailVo, position: Int)
    fun startBargainSuccess(it: BargainSuccessVo)
}
