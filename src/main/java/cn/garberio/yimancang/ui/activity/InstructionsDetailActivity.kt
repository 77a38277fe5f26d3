/*
 * Fills the title and content views from the intent and closes the screen on the back arrow.
 */
package cn.garberio.yimancang.ui.activity

import android.text.Html
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

import kotlinx.android.synthetic.main.activity_instructions_detail.*

/**
 * 使用说明详情: the question ("title") and its answer ("content", HTML) handed over by
 * DirectionsTwoItemAdapter. It has no presenter.
 */
class InstructionsDetailActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_instructions_detail

    override fun onActivityInject() {
        // Injection runs even though the activity has no injected fields.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        // A missing extra shows as empty text rather than null.
        tv_title.text = intent.getStringExtra("title") ?: ""
        // Html.fromHtml turns the tags into styled text; plain text with no tags or entities
        // passes through unchanged.
        tv_content.text = Html.fromHtml(intent.getStringExtra("content") ?: "")
    }

    override fun onClick(v: View?) {
        if (v == iv_back) {
            finish()
        }
    }
}
