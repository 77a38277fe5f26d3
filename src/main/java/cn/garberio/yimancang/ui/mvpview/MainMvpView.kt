/*
 * Screen contract for the main screen: version, user and merchant data, manager status and a
 * parsed share code. The two manager status callbacks share one type, so the callback that fires
 * tells the requests apart.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.VersionVo
import cn.garberio.zcyj.pojo.UserData

interface MainMvpView : MvpView {
    fun getVersionSuccess(it: VersionVo)
    fun getUserInfoSuccess(it: LoginVo)
    fun getMerchantInfoSuccess(it: UserData)
    fun getManagerStatusSuccess(it: ManagerStatusPostVo)
    fun getManagerStatusSuccess2(it: ManagerStatusPostVo)
    fun parsingProductShareCodeSuccess(it: ParsingCodePostVo)
}
