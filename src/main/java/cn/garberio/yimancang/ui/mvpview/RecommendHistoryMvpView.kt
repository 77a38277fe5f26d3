/*
 * Extends MvpView with two callbacks that both take a RecommendHistorysVo, so only the method
 * called tells the results apart.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RecommendHistorysVo

interface RecommendHistoryMvpView : MvpView {
    fun quertRecommendMerchantsSuccess(data: RecommendHistorysVo)
    fun quertRecommendProductsSuccess(data: RecommendHistorysVo)
}
