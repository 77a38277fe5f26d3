/*
 * Offers a choice between an individual entry route and an enterprise entry route. Each tap starts
 * the matching entry activity. This screen stays open, so backing out of either route returns
 * here. The AboutUs presenter is injected and attached as this view, but its result callback
 * leaves the screen unchanged.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AboutUsVo
import cn.garberio.yimancang.ui.mvpview.AboutUsMvpView
import cn.garberio.yimancang.ui.presenter.AboutUsPresenter
import kotlinx.android.synthetic.main.activity_apply_open_shop.*

import javax.inject.Inject

/**
 *description 申请开店页面
 */
class ApplyOpenShopActivity : BaseActivity(), AboutUsMvpView{
    /**
     * This callback leaves the screen unchanged, so a result from the presenter has no visible
     * effect.
     */
    override fun getAboutUs(it: AboutUsVo) {
    }


    @Inject
    lateinit var mPresenter: AboutUsPresenter

    override fun getContentViewId(): Int = R.layout.activity_apply_open_shop

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        ll_individuals_in.setOnClickListener(this)
        ll_enterprises.setOnClickListener(this)
    }

    /**
     * The !! throws on a null view. Views other than the three registered in initViews fall
     * through and do nothing.
     */
    override fun onClick(v: View?) {
        if (v!! == iv_back){
            finish()
        }else if (v == ll_individuals_in){
            startActivity(Intent(this, IndividualApplyEntryActivity::class.java))
        }else if (v == ll_enterprises){
            startActivity(Intent(this, EnterpriseApplyEntryActivity::class.java))
        }
    }


    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }
}
