/*
 * The about-us presenter hands its view the loaded AboutUsVo through this callback.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AboutUsVo

interface AboutUsMvpView : MvpView {
    fun getAboutUs(it: AboutUsVo)
}
