/*
 * Sets up a screen with a toolbar titled with the logistic_info string and a single-column list
 * whose rows come from a LogisticDetailAdapter created here with no data passed in. The back
 * button is the only control wired to this activity's click handler, and it closes the screen. The
 * presenter is supplied by Dagger in onActivityInject and then given this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.LogisticDetailAdapter
import cn.garberio.zcyj.ui.mvpview.LogisticDetailMvpView
import cn.garberio.zcyj.ui.presenter.LogisticDetailPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_logistic_detail.*

class LogisticDetailActivity : BaseActivity(), LogisticDetailMvpView {

    @Inject
    lateinit var mPresenter: LogisticDetailPresenter
    lateinit var adapter: LogisticDetailAdapter

    override fun getContentViewId(): Int = R.layout.activity_logistic_detail

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.logistic_info)
        tb_back.setImageResource(R.mipmap.back_white)


        // A span count of 1 makes the staggered grid a single vertical column.
        rv_logistic_detail.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = LogisticDetailAdapter()
        rv_logistic_detail.adapter = adapter


        tb_back.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when{

            // Only tb_back is registered, so any other view falls through the `when` and does
            // nothing.
            v!! == tb_back ->  finish()

        }
    }

    override fun onActivityInject() {
        // Inject first so that mPresenter is set before attachView is called on it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
