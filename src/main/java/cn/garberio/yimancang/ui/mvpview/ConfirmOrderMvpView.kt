/*
 * Screen contract for confirming an order: permission and user data, order preparation, creation
 * and payment. Permission and the plain prepared order may be null, unlike the combo one, and
 * onPrePay declares IOException for Java callers.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.model.form.PermissionVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PrepareOrderVo
import java.io.IOException

interface ConfirmOrderMvpView : MvpView {
    fun onPermission(it: PermissionVo?)
    fun getUserInfoSuccess(it: LoginVo)
    fun prepareOrderSuccess(it: PrepareOrderVo?)
    fun prepareComboOrderSuccess(it: PrepareOrderVo)
    fun addOrderSuccess(it: PayVo, orderType: Int)
    fun packageComboOrderSuccess(it: PayVo)
    @Throws(IOException::class)
    fun onPrePay(it: PostVo)
    fun paySuccess()
}
