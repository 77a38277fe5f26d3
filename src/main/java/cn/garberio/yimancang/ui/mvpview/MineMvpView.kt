/*
 * Declares the callbacks that a view implementing MvpView supplies to receive nine separate
 * results, each passed as one typed object. The interface fixes no order between them, so an
 * implementer has to cope with any of them arriving first.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.pojo.ManagerStudioWallet
import cn.garberio.yimancang.pojo.OrderNumVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.WalletPostVo
import cn.garberio.zcyj.pojo.UserData

interface MineMvpView : MvpView {
    fun getManagerStudioWalletSuccess(data: ManagerStudioWallet)
    fun getManagerStudioByIdSuccess(data: ManagerStudioContent)
    /**
     * UserData comes from the cn.garberio.zcyj.pojo package, unlike the other payload types here.
     */
    fun getMerchantInfoSuccess(data: UserData)
    fun getUserInfoSuccess(userInfo: LoginVo)
    fun getUserOrderSuccess(data: OrderNumVo)
    fun getManagerWalletSuccess(data: WalletPostVo)
    fun getManagerStudioCountByIdSuccess(data: ManagerStudioCountVo)
    fun getManagerStatusSuccess(data: ManagerStatusPostVo)
    /**
     * The same name and payload type appear in PaySuccessMvpView, so one class implementing both
     * needs only one method.
     */
    fun getHomeProductsRecommandSuccess(data: ProductsRecommendVo)
}
