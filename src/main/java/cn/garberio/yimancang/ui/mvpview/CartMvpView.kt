/*
 * Screen contract for the cart list; update and delete succeed without data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.CartVo

interface CartMvpView : MvpView {
    fun getCartListSuccess(data: CartVo)
    fun updateSuccess()
    fun deleteSuccess()
}
