/*
 * Extends MvpView with ten callbacks, mixing typed results with completion signals that carry no
 * payload. The interface imposes no call order, so each must work on its own.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.LogisticsData
import cn.garberio.yimancang.pojo.LogisticsVo
import cn.garberio.yimancang.pojo.OrderDetailVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import java.io.IOException

interface OrderDetailMvpView : MvpView {
    fun getUserInfoSuccess(loginVo: LoginVo)
    fun getOrderDetailSuccess(data: OrderDetailVo)
    fun paySuccess()
    @Throws(IOException::class)
    fun onPrePay(postVo: PostVo)
    fun confirmProductSuccess()
    fun cancelOrderSuccess()
    fun getShareCodeSuccess(data: ShareCodePostVo)
    fun deleteOrderSuccess()
    fun onLogisticsData(logisticsData: LogisticsData)
    /**
     * The payload is nullable here, unlike in ReturnDetailMvpView, so an implementation must
     * handle a null LogisticsVo.
     */
    fun onLogisticsError(data: LogisticsVo?)
}
