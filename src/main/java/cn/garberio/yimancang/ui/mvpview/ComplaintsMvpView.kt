/*
 * Screen contract with one callback for a submitted report.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ComplaintsMvpView : MvpView {
    /** The report was accepted (code 200). */
    fun initComplaintsSuccess()
}
