/*
 * Empty contract: implementers need only the members MvpView declares.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface WithDrawDetailMvpView : MvpView {
}
