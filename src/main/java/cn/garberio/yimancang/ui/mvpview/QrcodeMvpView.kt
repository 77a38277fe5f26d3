/*
 * Declares no members beyond MvpView, so any MvpView implementation already satisfies it.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface QrcodeMvpView : MvpView {

}
