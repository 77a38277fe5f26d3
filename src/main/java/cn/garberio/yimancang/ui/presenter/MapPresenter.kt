/*
 * Holds the HttpApi for the map view and issues no requests of its own.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MapMvpView
import javax.inject.Inject

class MapPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MapMvpView>()
