/*
 * Has no members of its own, so it only narrows MvpView to a distinct type.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SearchMvpView : MvpView {

}
