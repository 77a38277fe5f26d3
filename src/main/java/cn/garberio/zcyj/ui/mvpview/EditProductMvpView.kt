/*
 * Signals a successful edit and delivers a ProductDetailVo for display.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ProductDetailVo

interface EditProductMvpView : MvpView{

    fun editSucess()
    fun getDetail(it: ProductDetailVo)

}
