/*
 * Declares no callbacks, so an implementing view satisfies it through MvpView alone.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface WebBusinessMvpView : MvpView {
}
