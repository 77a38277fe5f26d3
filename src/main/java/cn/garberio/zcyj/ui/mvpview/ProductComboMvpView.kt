/*
 * Callbacks receiving a PackageVo, and a signal with no data once an update succeeds.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.PackageVo

interface ProductComboMvpView : MvpView {
    fun getPackages(productPack: PackageVo)
    fun updateSuccess()
}
