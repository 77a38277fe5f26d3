/*
 * Empty contract that leaves an implementing view with only the MvpView members.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SnapDetailMvpView : MvpView {
}
