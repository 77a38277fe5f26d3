package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.HomeTableMvpView

import javax.inject.Inject

/**
 * Presenter for HomeTableMvpView; requests go through the injected HttpApi.
 */
class HomeTablePresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeTableMvpView>(){

    fun getManagerStatus(){
    }


}
