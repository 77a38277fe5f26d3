/*
 * Declares no callbacks, so implementers need only MvpView's members.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ShopTurnoverMvpView : MvpView {
}
