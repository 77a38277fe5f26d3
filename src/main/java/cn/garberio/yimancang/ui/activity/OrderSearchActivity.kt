/*
 * Collects a search query from one text field and hands it back to the calling activity as a
 * result. initViews routes the keyboard's search action to onEditorAction and opens the soft
 * keyboard. onActivityInject builds the Dagger component and attaches the SearchPresenter. A
 * search with text puts the trimmed text into the "search" extra with RESULT_OK and finishes; the
 * back icon and the back key finish without setting a result.
 */
package cn.garberio.yimancang.ui.activity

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
import cn.garberio.yimancang.utils.ImeUtil
import kotlinx.android.synthetic.main.activity_order_search.*

import javax.inject.Inject

class OrderSearchActivity : BaseActivity(), SearchMvpView,TextView.OnEditorActionListener {
    override fun getContentViewId(): Int = R.layout.activity_order_search

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        et_home_search.setOnEditorActionListener(this)
        ImeUtil.showSoftKeyboard(et_home_search)

        iv_back.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // iv_back is the only view using this listener
            R.id.iv_back -> finish()
        }
    }

    @Inject
    lateinit var mPresenter: SearchPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {

            EditorInfo.IME_ACTION_SEARCH -> {
                // The check is on the raw text, so only a completely empty field shows the prompt
                // toast and keeps the screen open.
                if (et_home_search.text.isEmpty()) {
                    ToastUtil.showShort("请输入搜索内容")
                } else {
                    // The launching intent carries the value back; for example, input "  tea "
                    // gives search = "tea".
                    setResult(RESULT_OK, intent.putExtra("search", et_home_search.text.toString().trim()))
                    finish()
                }
            }
        }
        // Returning true for every action id, not just search, marks each editor action as
        // handled.
        return true
    }
    override fun onBackPressed() {
        // No setResult call comes before this, so the caller gets the platform default
        // RESULT_CANCELED.
        finish()
    }
}
