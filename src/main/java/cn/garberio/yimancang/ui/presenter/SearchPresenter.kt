package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.SearchMvpView

import javax.inject.Inject

/**
 * The search screens only take the keyword and hand it on; the query itself is sent by
 * SearchResultsPresenter.
 */
class SearchPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SearchMvpView>()
