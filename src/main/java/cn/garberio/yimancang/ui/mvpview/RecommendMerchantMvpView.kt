/*
 * Extends MvpView with one callback passing a RecommendMerchantPostVo to the implementing view.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RecommendMerchantPostVo

interface RecommendMerchantMvpView :MvpView{
    fun recommendMerchantSuccess(data: RecommendMerchantPostVo)
}
