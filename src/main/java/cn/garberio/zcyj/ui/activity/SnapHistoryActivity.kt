/*
 * Shows a snap history screen with a black status bar, a toolbar title and an empty
 * SnapHistoryAdapter in a single-column vertical list. Dagger injection supplies mPresenter, which
 * is then attached to this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.SnapHistoryAdapter
import cn.garberio.zcyj.ui.mvpview.SnapHistoryMvpView
import cn.garberio.zcyj.ui.presenter.SnapHistoryPresenter

import kotlinx.android.synthetic.main.activity_snap_history.*

import javax.inject.Inject

class SnapHistoryActivity : BaseActivity(), SnapHistoryMvpView {
    override fun getContentViewId(): Int =
        R.layout.activity_snap_history

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.snap_history)
        tb_back.setImageResource(R.mipmap.back_white)
        // A staggered grid with one span behaves as a plain vertical list.
        rv_snapHistory.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        snapHistoryAdapter = SnapHistoryAdapter()
        rv_snapHistory.adapter = snapHistoryAdapter

        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view, and any view other than tb_back is ignored.
        when(v!!) {
            tb_back -> this.finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Must follow inject(this), because mPresenter is lateinit and reading it before injection
        // throws UninitializedPropertyAccessException.
        mPresenter.attachView(this)
    }

    @Inject
    lateinit var mPresenter: SnapHistoryPresenter

    /**
     * Set in initViews, so reading it before that throws.
     */
    lateinit var snapHistoryAdapter: SnapHistoryAdapter
}
