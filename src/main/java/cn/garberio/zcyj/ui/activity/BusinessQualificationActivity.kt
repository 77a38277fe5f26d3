/*
 * Shows the enterprise qualification screen with a black, dark-mode status bar and a toolbar whose
 * white back arrow closes it. The presenter is injected and attached in onActivityInject, but this
 * code never calls it.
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
import cn.garberio.zcyj.ui.mvpview.BusinessQualificationMvpView
import cn.garberio.zcyj.ui.presenter.BusinessQualificationPresenter
import kotlinx.android.synthetic.main.activity_business_qualification.*
import javax.inject.Inject

class BusinessQualificationActivity: BaseActivity(),BusinessQualificationMvpView {
    @Inject
    lateinit var mPresenter: BusinessQualificationPresenter

    override fun getContentViewId() = R.layout.activity_business_qualification


    /**
     * Sets a solid black status bar, and dark mode makes its icons fit that background.
     */
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text=getString(R.string.enterprise_qualification)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // The not-null assertion throws if the click arrives with a null view.
        if (v!! == tb_back){
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
