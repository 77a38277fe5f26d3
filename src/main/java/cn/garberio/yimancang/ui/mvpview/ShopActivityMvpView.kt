/*
 * Extends MvpView with two independent callbacks, one for a GroupListVo and one for a SnapListVo
 * result.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.SnapListVo

interface ShopActivityMvpView : MvpView {
    fun queryGroupListSuccess(data: GroupListVo)
    fun querySnapListSuccess(data: SnapListVo)
}
