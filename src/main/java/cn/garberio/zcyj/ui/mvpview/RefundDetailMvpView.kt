/*
 * Callbacks receiving a RefundDetailVo, and one String each when an agree or a reject succeeds.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.RefundDetailVo

interface RefundDetailMvpView : MvpView {
    fun getRefundDetail(it:RefundDetailVo)
    fun agreeSuccess(it: String)
    fun rejectSuccess(it: String)
}
