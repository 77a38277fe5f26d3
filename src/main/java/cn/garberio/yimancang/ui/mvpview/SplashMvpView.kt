/*
 * Screen contract that receives the splash reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.SplashVo

interface SplashMvpView : MvpView {
    fun getSplashSuccess(it: SplashVo)
}
