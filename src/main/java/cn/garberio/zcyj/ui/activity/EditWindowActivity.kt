/*
 * Shows a window-editing screen with a titled toolbar whose back button closes it; the presenter
 * is injected and attached to this view in onActivityInject.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.EditWindowMvpView
import cn.garberio.zcyj.ui.presenter.EditWindowPresenter

import kotlinx.android.synthetic.main.activity_edit_window.*

import javax.inject.Inject

class EditWindowActivity :BaseActivity(),EditWindowMvpView {
    /**
     * Colours the status bar with the shared black background and switches it to dark mode.
     */
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    private val contentViewId = R.layout.activity_edit_window

    override fun getContentViewId(): Int = contentViewId


    @Inject
    lateinit var mPresenter: EditWindowPresenter

    override fun initViews() {
        toolbar_title.text = getString(R.string.edit_window)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back -> finish()
        }
    }

    /**
     * Injection must run before attachView, since the lateinit presenter is unset until inject
     * returns.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this as MvpView)
    }
}
