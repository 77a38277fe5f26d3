/*
 * Shows the second guide page from the fragment_guide2 layout with no view setup, and injects
 * itself through a Dagger view component built on the app component.
 */
package cn.garberio.zcyj.ui.fragment

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent

class Guide2Fragment : BaseFragment() {
    override fun getContentViewId() = R.layout.fragment_guide2

    override fun initViews() {

    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().
            appComponent(App.appComponent).
            build().inject(this)
    }
}
