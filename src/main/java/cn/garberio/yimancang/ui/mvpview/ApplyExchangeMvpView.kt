/*
 * Screen contract for applying for an exchange; results arrive as data objects, while picture
 * uploads report a URL and removals report the list position.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddAddressVo
import cn.garberio.yimancang.pojo.ReturnDetailVo

interface ApplyExchangeMvpView : MvpView {
    fun getReasonSuccess(reasons: ArrayList<String>)
    fun getDefaultAddressSuccess(data: AddAddressVo)
    fun postExchangeSuccess(data: ReturnDetailVo)
    fun updateExchangeSuccess()
    fun onUploadSucceed(url: String)
    fun onDeleteSucceed(position: Int)
}
