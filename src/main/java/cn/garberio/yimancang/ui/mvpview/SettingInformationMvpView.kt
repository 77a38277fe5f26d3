/*
 * Extends MvpView with one callback that hands the implementer a URL string once an upload
 * succeeds.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface SettingInformationMvpView : MvpView {
    fun onUploadSucceed(url: String)
}
