/*
 * Adds nothing to MvpView; an implementer only has to satisfy the inherited members.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface RefundDetailMvpView : MvpView {

}
