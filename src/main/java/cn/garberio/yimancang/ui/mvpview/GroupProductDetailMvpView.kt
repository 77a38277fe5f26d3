/*
 * Screen contract for a group-buying product page. Besides the detail and related lists, it gets
 * follow and share results and the two group actions. When the product is off the shelf, it gets a
 * message string.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddGroupVo
import cn.garberio.yimancang.pojo.ConcernPostVo
import cn.garberio.yimancang.pojo.GroupProductDetailData
import cn.garberio.yimancang.pojo.GroupProductDetailVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.pojo.ShopVo

interface GroupProductDetailMvpView : MvpView {
    fun getProductDetailSuccess(it: GroupProductDetailVo)
    /**
     * The shop arrives with the group detail that asked for it, so the groups are laid out once
     * the shop is known.
     */
    fun getShopInfoSuccess(it: ShopVo, data: GroupProductDetailData)
    fun queryShopProductSuccess(it: ProductsRecommendVo)
    fun getProductReviewsSuccess(it: ProductsReviewsVo)
    fun concernSuccess(i: Int)
    fun cancelConcernSuccess(it: ConcernPostVo)
    fun getShareCodeSuccess(it: ShareCodePostVo)
    /**
     * joinGroupSuccess and addGroupSuccess pass the same four values: the reply, order data as a
     * string, and type and flag integers.
     */
    fun joinGroupSuccess(it: AddGroupVo, confirmOrderData: String, type: Int, flag: Int)
    fun addGroupSuccess(it: AddGroupVo, confirmOrderData: String, type: Int, flag: Int)
    fun onOffShelf(err: String)
}
