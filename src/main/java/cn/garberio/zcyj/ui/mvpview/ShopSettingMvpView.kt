/*
 * Callbacks for an uploaded image, which is reported by its name, and for a successful update of
 * shop information.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ShopSettingMvpView : MvpView {
    /**
     * 上传图片成功
     */
    fun onUploadSucceed(name: String)

    /**
     * 更新信息成功
     */
    fun updateSuccess()



}
