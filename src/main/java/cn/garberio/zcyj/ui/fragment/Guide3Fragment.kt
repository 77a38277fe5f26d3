/*
 * Shows the last guide page, whose enter button opens the login screen through CommonUtil, passing
 * the fragment's context cast to an Activity and the button view. Injection builds a Dagger view
 * component on the app-wide component.
 */
package cn.garberio.zcyj.ui.fragment

import android.app.Activity

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.activity.LoginActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

import kotlinx.android.synthetic.main.fragment_guide3.*

class Guide3Fragment : BaseFragment() {
    override fun getContentViewId() = R.layout.fragment_guide3

    override fun initViews() {
        enter.setOnClickListener {
            CommonUtil.startActivity(this.context as Activity, enter, LoginActivity::class.java)
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().
            appComponent(App.appComponent).
            build().inject(this)
    }
}
