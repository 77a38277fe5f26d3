/*
 * One callback delivers a UserVo when settings load; the other signals a successful update.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.UserVo

interface LogisticSettingMvpView : MvpView{

    fun getLogisticSettingSuccess(it: UserVo)

    fun updateSuccess()
}
