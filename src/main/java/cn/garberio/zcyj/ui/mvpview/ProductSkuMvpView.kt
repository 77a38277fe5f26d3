/*
 * A single callback that hands the implementing view a CatesVo category object.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.CatesVo

interface ProductSkuMvpView : MvpView {
    fun getCates(cates: CatesVo)
}
