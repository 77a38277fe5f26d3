/*
 * Shows a screen with the add-poster title in its toolbar and a white back arrow that closes the
 * activity. The Dagger view component injects the presenter, which is then attached to this
 * activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.AddPosterMvpView
import cn.garberio.zcyj.ui.presenter.AddPosterPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_add_poster.*

class AddPosterActivity : BaseActivity(), AddPosterMvpView {


    @Inject
    lateinit var mPresenter: AddPosterPresenter

    override fun getContentViewId(): Int = R.layout.activity_add_poster

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }


    override fun initViews() {
        toolbar_title.text = getString(R.string.add_poster)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // v!! throws if a null view arrives, and views are matched by reference, so only the back
        // button is acted on.
        when (v!!) {
            tb_back -> finish()
        }
    }


    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // attachView must follow inject, because mPresenter is lateinit and reading it earlier
        // would throw.
        mPresenter.attachView(this)
    }
}
