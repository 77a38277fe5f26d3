/*
 * Screen contract for editing an address; the update returns the address, and delete returns
 * nothing.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddAddressVo

interface EditAddressMvpView : MvpView {
    fun updateAddressSuccess(data: AddAddressVo)
    fun deleteAddressSuccess()
}
