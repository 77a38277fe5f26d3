/*
 * Shows a snap detail screen whose toolbar offers a white back arrow and a history link that opens
 * SnapHistoryActivity. It fills in the BaseActivity hooks for the layout id, status bar, views and
 * injection. The injection hook builds the Dagger component, injects mPresenter and then attaches
 * it to this activity, in that order.
 */
package cn.garberio.zcyj.ui.activity

import android.os.Bundle
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.SnapDetailMvpView
import cn.garberio.zcyj.ui.presenter.SnapDetailPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_snap_detail.*

import javax.inject.Inject

class SnapDetailActivity : BaseActivity(), SnapDetailMvpView{

    override fun getContentViewId(): Int = contentViewId

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.snap_detail)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.snap_history)
        tb_back.setOnClickListener(this)
        // Both toolbar views route to this activity's onClick, which tells them apart by
        // reference.
        tb_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back -> {
                finish()
            }
            tb_right -> {
                val bundle = Bundle()
                // No values are put into this bundle before it is handed to
                // CommonUtil.startActivity.
                CommonUtil.startActivity(this, tb_right, SnapHistoryActivity::class.java, bundle)
            }
        }
    }

    private val contentViewId = R.layout.activity_snap_detail

    @Inject
    lateinit var mPresenter: SnapDetailPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
