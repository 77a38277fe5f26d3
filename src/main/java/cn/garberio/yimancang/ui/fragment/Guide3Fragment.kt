/*
 * The final guide page, whose only view logic is the enter button, reached through the Kotlin
 * synthetic property for fragment_guide3.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Intent

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.activity.MainActivity

import kotlinx.android.synthetic.main.fragment_guide3.*

/**
 * The last page of the first-run guide: its button opens the main screen and closes the guide.
 */
class Guide3Fragment : BaseFragment() {

    override fun getContentViewId(): Int = R.layout.fragment_guide3

    override fun initViews() {
        enter.setOnClickListener {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            // Finishing the hosting activity takes the guide off the back stack, so Back from the
            // main screen does not show the guide again.
            requireActivity().finish()
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
