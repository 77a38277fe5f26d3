/*
 * Marker contract for manager settings, adding nothing to MvpView.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ManagerSettingMvpView : MvpView
