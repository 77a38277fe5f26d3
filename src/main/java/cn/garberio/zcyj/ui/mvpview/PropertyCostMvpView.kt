/*
 * Declares no callbacks of its own, so implementers only need the MvpView members.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface PropertyCostMvpView: MvpView {
}
