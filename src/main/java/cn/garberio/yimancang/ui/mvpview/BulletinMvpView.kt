/*
 * Screen contract that receives one bulletin reply object.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.BulletinVo

interface BulletinMvpView : MvpView {
    fun getBulletinSuccess(it: BulletinVo)
}
