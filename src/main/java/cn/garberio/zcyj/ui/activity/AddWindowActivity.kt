/*
 * Shows a screen with a black status bar, a title and a back button, and attaches its injected
 * presenter in onActivityInject. The only click it handles is the back button, which closes the
 * screen.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.AddWindowMvpView
import cn.garberio.zcyj.ui.presenter.AddWindowPresenter

import kotlinx.android.synthetic.main.activity_add_window.*

import javax.inject.Inject

class AddWindowActivity : BaseActivity(), AddWindowMvpView,View.OnClickListener {
    @Inject
    lateinit var mPresenter: AddWindowPresenter
    override fun getContentViewId(): Int =
        R.layout.activity_add_window

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * The back button uses the white arrow image so it stands out on the dark toolbar.
     */
    override fun initViews() {
        toolbar_title.text = getString(R.string.add_window)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> finish()
        }
    }


    /**
     * Injection fills mPresenter, which must happen before attachView can be called on it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
