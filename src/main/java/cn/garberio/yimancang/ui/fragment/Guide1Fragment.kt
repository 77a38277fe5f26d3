/*
 * A static guide page: it supplies only its layout, wires no views, and injects itself through a
 * view component built on App.appComponent.
 */
package cn.garberio.yimancang.ui.fragment

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

/**
 * Page 1 of the first-run guide: a picture; the pages are swiped on GuideActivity.
 */
class Guide1Fragment : BaseFragment() {

    override fun getContentViewId(): Int = R.layout.fragment_guide1

    override fun initViews() {
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
