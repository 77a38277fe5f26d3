/*
 * Submits the chosen SKU to the cart when the confirm button is clicked. It reads the SKU id,
 * name, price and amount refs that the SKU callback and quantity listeners filled in. It passes
 * them, with product and shop fields, to ProductDetailPresenter.addCart.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.ui.presenter.ProductDetailPresenter

import kotlin.jvm.internal.Ref

internal class AddCartConfirmClickListener(private val skuId: Ref.IntRef,
                                           private val dialog: Dialog,
                                           private val mPresenter: ProductDetailPresenter,
                                           private val productDetail: ProductDetailData,
                                           private val shopData: ShopData,
                                           private val skuName: Ref.ObjectRef<String>,
                                           private val price: Ref.DoubleRef,
                                           private val amount: Ref.IntRef) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An id of -1 means no SKU has been chosen yet, so the dialog stays open and a toast asks
        // for a selection.
        if (skuId.element != -1) {
            dialog.dismiss()
            // Each !! throws NullPointerException if that product or shop field is null. A null
            // display price string is sent as "0".
            mPresenter.addCart(productDetail.aliasId!!,
                    productDetail.name!!,
                    productDetail.cover!!, shopData.id!!,
                    shopData.name!!, skuId.element, skuName.element,
                    price.element, amount.element, productDetail.showPriceStr ?: "0")
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
