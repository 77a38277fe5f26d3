/*
 * Shows the day turnover screen: it sets the toolbar title and back icon, and finishes when the
 * back button is pressed. The DayTurnoverPresenter is injected and attached, but this screen makes
 * no calls to it.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.DayTurnoverMvpView
import cn.garberio.zcyj.ui.presenter.DayTurnoverPresenter
import kotlinx.android.synthetic.main.activity_day_turnover.*

import javax.inject.Inject

class DayTurnoverActivity : BaseActivity() , DayTurnoverMvpView {

    @Inject
    lateinit var mPresenter: DayTurnoverPresenter

    private val contentViewId: Int = R.layout.activity_day_turnover

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(
            this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.day_turnover)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only tb_back has this activity as its click listener, so it is the only view handled
        // here.
        when(v!!){
            tb_back ->{
                finish()
            }
        }
    }

    override fun onActivityInject() {
        // Injection must happen before attachView, because mPresenter is a lateinit field.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
