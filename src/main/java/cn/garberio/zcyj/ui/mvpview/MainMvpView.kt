/*
 * Its single callback, getUserInfo, hands the loaded UserVo to the view.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.UserVo

interface MainMvpView : MvpView{

    fun getUserInfo(it: UserVo)

}
