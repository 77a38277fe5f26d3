/*
 * Screen contract for the footprint list; delete and collection succeed without data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.FootPrintVo

interface FootMvpView : MvpView {
    fun queryFootPrintSuccess(it: FootPrintVo)
    fun deleteSuccess()
    fun collectionSuccess()
}
