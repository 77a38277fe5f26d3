/*
 * Screen contract that receives the categories reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.CategoriesVo

interface SortMvpView : MvpView {
    fun getCategoriesSuccess(it: CategoriesVo)
}
