/*
 * Reports a saved address back to the view with the returned AddAddressVo.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddAddressVo

interface AddAddressMvpView : MvpView {
    fun saveAddressSuccess(data: AddAddressVo)
}
