/*
 * Static screen that shows the level rules behind a single back button; it has no presenter and no
 * MVP view.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

import kotlinx.android.synthetic.main.activity_level_rule.*

/**
 * 等级规则（静态页面，无Presenter）
 */
class LevelRuleActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_level_rule

    override fun onActivityInject() {
        // Builds a component and injects this activity even though it declares no @Inject fields,
        // the same setup the other screens here use.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only iv_back gets this listener in initViews, so it is the only view matched.
        when (v!!) {
            iv_back -> finish()
        }
    }
}
