/*
 * Callbacks give the view a product list or a single product's detail, and signal that a package
 * add or a price update succeeded.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.pojo.ProductListVo

interface ChoseProductMvpView : MvpView{

    fun getProducts(it: ProductListVo)

    fun addPackageSuccess()

    fun getDetail(it: ProductDetailVo)

    fun updatePriceSuccess()
}
