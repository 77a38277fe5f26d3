/*
 * Screen contract that receives a product's reviews reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsReviewsVo

interface EvaluateDetailMvpView : MvpView {
    fun getProductReviewsSuccess(data: ProductsReviewsVo)
}
