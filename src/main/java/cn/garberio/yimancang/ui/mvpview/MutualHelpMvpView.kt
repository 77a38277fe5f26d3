/*
 * Adds a single callback to MvpView that hands the implementer one MutualQueryVo result.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.MutualQueryVo

interface MutualHelpMvpView : MvpView {
    fun getMutualList(data: MutualQueryVo)
}
