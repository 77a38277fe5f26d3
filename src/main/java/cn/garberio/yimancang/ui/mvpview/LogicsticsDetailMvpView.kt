/*
 * Screen contract for logistics: data on success, and on error a reply that may be null.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LogisticsData
import cn.garberio.yimancang.pojo.LogisticsVo

interface LogicsticsDetailMvpView : MvpView {
    fun onLogisticsData(logisticsData: LogisticsData)
    fun onLogisticsError(data: LogisticsVo?)
}
