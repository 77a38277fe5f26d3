/*
 * Empty contract: an implementing view needs nothing beyond MvpView.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ShopPosterMvpView : MvpView {
}
