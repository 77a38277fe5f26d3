/*
 * The keyword comes from the text field and is sent either by the search button or by the
 * keyboard's search action, and both paths meet in search. The activity does not finish after
 * opening the results, so it stays under them. SearchPresenter is injected and attached but never
 * called here.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.SearchMvpView
import cn.garberio.yimancang.ui.presenter.SearchPresenter

import kotlinx.android.synthetic.main.activity_search.*

import javax.inject.Inject

/**
 * Takes a keyword and opens SearchResultsActivity with it as "name". "entranceAd" (0 home or
 * shop, 1 categories) is handed on.
 */
class SearchActivity : BaseActivity(), SearchMvpView, TextView.OnEditorActionListener {

    @Inject
    lateinit var mPresenter: SearchPresenter

    var entranceAd = 0

    override fun getContentViewId(): Int = R.layout.activity_search

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // A missing extra gives 0, and the value is passed on unchanged.
        entranceAd = intent.getIntExtra("entranceAd", 0)
        et_search.setOnEditorActionListener(this)
        iv_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_search -> search()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search()
        }
        // true is returned for every action, not only search, so the field's default handling of
        // any other editor action is skipped.
        return true
    }

    private fun search() {
        // Trimmed, so spaces alone count as empty and the results screen gets the keyword without
        // outer spaces.
        val name = et_search.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容")
            return
        }
        startActivity(Intent(this, SearchResultsActivity::class.java)
            .putExtra("name", name)
            .putExtra("entranceAd", entranceAd))
    }
}
