/*
 * Declares no methods of its own beyond what MvpView requires.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SnapHistoryMvpView : MvpView {
}
