/*
 * Screen contract for a points top-up: config, order creation with PayVo, the payment reply and
 * user data; VipTopUpMvpView has the same callbacks.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.CooperativeConfigVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo

interface TopUpMvpView : MvpView {
    fun getConfigSuccess(it: CooperativeConfigVo)
    fun addPointOrderSuccess(it: PayVo)
    fun paySuccess(it: PostVo)
    fun getUserInfoSuccess(it: LoginVo)
}
