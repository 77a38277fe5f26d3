/*
 * Extends MvpView with two callbacks; the second matches MineMvpView's signature exactly, so one
 * implementation can serve both interfaces.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.RedPackageData

interface PaySuccessMvpView : MvpView {
    fun onRedPackage(data: RedPackageData)
    fun getHomeProductsRecommandSuccess(data: ProductsRecommendVo)
}
