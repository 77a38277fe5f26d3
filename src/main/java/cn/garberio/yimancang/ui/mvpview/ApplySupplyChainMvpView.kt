/*
 * Screen contract that receives the reply to recommending a merchant.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RecommendMerchantPostVo

interface ApplySupplyChainMvpView : MvpView {
    fun recommendMerchantSuccess(it: RecommendMerchantPostVo)
}
