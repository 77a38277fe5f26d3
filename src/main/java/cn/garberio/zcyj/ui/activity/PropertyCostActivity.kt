/*
 * Property cost screen that sets up a toolbar with a back button and a pay record label, and wires
 * both to this activity's click handler. The presenter is injected and attached in
 * onActivityInject, and no presenter calls occur in this class. Going back finishes the activity
 * and sets GenApp.position to 3.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.PropertyCostMvpView
import cn.garberio.zcyj.ui.presenter.PropertyCostPresenter
import kotlinx.android.synthetic.main.activity_property_cost.*
import javax.inject.Inject

class PropertyCostActivity : BaseActivity(),PropertyCostMvpView{

    private val contentViewId = R.layout.activity_property_cost

    @Inject
    lateinit var mPresenter: PropertyCostPresenter

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text=getString(R.string.property_cost)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text=getString(R.string.pay_record)
        tb_back.setOnClickListener(this)
        tb_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; views are matched by identity, and a clicked view with no
        // branch is ignored.
        when(v!!) {
            tb_back -> {
                finish()
                GenApp.position = 3
            }
        }
    }

    override fun onActivityInject() {
        // Must run before anything uses mPresenter, which is lateinit.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
