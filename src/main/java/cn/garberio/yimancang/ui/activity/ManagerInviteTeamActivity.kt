/*
 * Shows today's earnings for the studio whose id comes in the "managerStudioId" extra, 0 when
 * absent. initViews requests the count once. getManagerStudioCountByIdSuccess writes the figure
 * only when the reply carries studioCountDto; otherwise the view keeps its layout text.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.ui.mvpview.ManagerInviteTeamMvpView
import cn.garberio.yimancang.ui.presenter.ManagerInviteTeamPresenter

import kotlinx.android.synthetic.main.activity_manager_invite_team.*

import javax.inject.Inject

/**
 * 我的团队: the statistics of the studio given as the "managerStudioId" extra.
 */
class ManagerInviteTeamActivity : BaseActivity(), ManagerInviteTeamMvpView {

    @Inject
    lateinit var mPresenter: ManagerInviteTeamPresenter

    private var managerStudioId = 0

    override fun getContentViewId(): Int = R.layout.activity_manager_invite_team

    override fun getManagerStudioCountByIdSuccess(it: ManagerStudioCountVo) {
        it.data?.studioCountDto?.let {
            tv_today_money.text = "今日收益：￥${it.todayMoney}"
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        iv_back.setOnClickListener(this)
        // Requested only here, whereas ManagerContactActivity refetches in resumeViews, so
        // returning to this screen shows the earlier figure.
        mPresenter.getManagerStudioCountById(managerStudioId)
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
