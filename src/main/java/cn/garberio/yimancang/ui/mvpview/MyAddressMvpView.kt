/*
 * Extends MvpView with one callback that delivers an AddressVo to the implementing view.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddressVo

interface MyAddressMvpView : MvpView {
    fun getAddressListSuccess(data: AddressVo)
}
