/*
 * Declares no methods beyond those inherited from MvpView.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ShopDecorationMvpView : MvpView {
}
