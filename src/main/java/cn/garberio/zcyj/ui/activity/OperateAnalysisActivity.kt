/*
 * Shows an operating analysis screen with a titled toolbar and a back button. The presenter is
 * injected and attached in onActivityInject, but this class makes no calls on it. The screen only
 * sets up its views and finishes when back is pressed.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.OperateAnalysisMvpView
import cn.garberio.zcyj.ui.presenter.OperateAnalysisPresenter
import kotlinx.android.synthetic.main.activity_operate_analysis.*
import javax.inject.Inject

class OperateAnalysisActivity : BaseActivity(),OperateAnalysisMvpView{

    private val contentViewId = R.layout.activity_operate_analysis

    @Inject
    lateinit var mPresenter: OperateAnalysisPresenter

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text=getString(R.string.operate_analysis)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; only the back button has a branch.
        when(v!!) {
            tb_back -> {
                finish()
            }
        }
    }

    /**
     * Builds a view component on the shared App.appComponent to fill mPresenter, then attaches
     * this view so the presenter can reach it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
