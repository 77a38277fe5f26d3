/*
 * Adds no callbacks, so an implementing view needs only MvpView.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SupplierWalletMvpView : MvpView {
}
