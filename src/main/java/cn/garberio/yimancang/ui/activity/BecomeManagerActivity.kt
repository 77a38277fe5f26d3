/*
 * Shows how far a manager application has got. Each resumeViews call asks the injected
 * BecomeManagerPresenter for the status, and getManagerStatusSuccess draws the result: it maps
 * managerStatus 0–4 onto a row of step indicators, the auditing or failure panel and the reapply
 * button. onActivityInject must run before resumeViews, because it fills the lateinit presenter
 * and attaches this view to it. Status 0 also forwards once to ApplyForManagerActivity. The
 * reapply button opens FillManagerActivity.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.mvpview.BecomeManagerMvpView
import cn.garberio.yimancang.ui.presenter.BecomeManagerPresenter
import cn.garberio.yimancang.utils.DateFormatter
import kotlinx.android.synthetic.main.activity_bacome_manager.*
import javax.inject.Inject

class BecomeManagerActivity : BaseActivity(), BecomeManagerMvpView {

    @Inject
    lateinit var mPresenter: BecomeManagerPresenter

    /**
     * Holds the managerStatus from the latest successful response, and starts at 0 before any
     * response arrives.
     */
    var status: Int = 0

    /**
     * Stays true for the life of this instance once set, so a repeated status-0 response from a
     * later resumeViews call does not push ApplyForManagerActivity a second time.
     */
    private var applyScreenOpened = false

    override fun getContentViewId() = R.layout.activity_bacome_manager

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        iv_back.setOnClickListener(this)
        tv_btn_apply_for_again.setOnClickListener(this)
    }

    override fun resumeViews() {
        // Asks for a fresh status on every call, so the screen is redrawn from the server state,
        // not kept from the last visit.
        mPresenter.getManagerStatus()
    }

    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {

        // Each !! throws NullPointerException if data, userInformationDTO or managerStatus is
        // missing, so no view is updated for such a response.
        status = it.data!!.userInformationDTO!!.managerStatus!!

        // The apply time is shown only when both an audit record and its createAt exist; otherwise
        // tv_applyTime keeps its previous text.
        it.data!!.managerAuditRecordDto?.createAt?.let {
            var applyTime = it.toLong()
            tv_applyTime.text = DateFormatter.getLongTime2(applyTime!!)
        }

        // The step row reads left to right as firstPoint, view_1, tv_shenhe, view_shenhe,
        // tv_yubei, view_yubei, tv_zhengshi, and higher statuses turn more of it red: 0 leaves all
        // seven grey, 1 and 2 turn the first four red, 3 the first six, and 4 all seven. No else
        // branch exists, so any other value leaves every view as it was.
        when (status) {
            0 -> {
                include_become_manager_auditinglogo.visibility = View.VISIBLE
                include_become_manager_audit_fail.visibility = View.GONE
                rl_status.visibility = View.VISIBLE
                // Unlike the other branches, status 0 gives the connector lines the grey_point
                // drawable and not the grey_line colour.
                firstPoint.background = getDrawable(R.drawable.grey_point)
                view_1.background = getDrawable(R.drawable.grey_point)
                tv_shenhe.background = getDrawable(R.drawable.grey_point)
                view_shenhe.background = getDrawable(R.drawable.grey_point)
                tv_yubei.background = getDrawable(R.drawable.grey_point)
                view_yubei.background = getDrawable(R.drawable.grey_point)
                tv_zhengshi.background = getDrawable(R.drawable.grey_point)
                tv_btn_apply_for_again.visibility = View.GONE

                // The first response with status 0 opens ApplyForManagerActivity at level 0.
                val intent = Intent(this, ApplyForManagerActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("level", 0)
                intent.putExtras(bundle)
                // The Intent is built on every status-0 response, but it is started only the first
                // time.
                if (!applyScreenOpened) {
                    applyScreenOpened = true
                    startActivity(intent)
                }
            }
            1 -> {
                include_become_manager_auditinglogo.visibility = View.VISIBLE
                include_become_manager_audit_fail.visibility = View.GONE
                tv_become_manager_title.text = "平台审核中，审核通过后为注册商家"
                firstPoint.background = getDrawable(R.drawable.red_point)
                view_1.background = getDrawable(R.color.red_line)
                tv_shenhe.background = getDrawable(R.drawable.red_point)
                view_shenhe.background = getDrawable(R.color.red_line)
                tv_review_text.text = "审核中"
                tv_yubei.background = getDrawable(R.drawable.grey_point)
                view_yubei.background = getDrawable(R.color.grey_line)
                tv_zhengshi.background = getDrawable(R.drawable.grey_point)
                tv_btn_apply_for_again.visibility = View.GONE
            }
            // Status 2 is the only branch that shows the failure panel and the reapply button.
            2 -> {
                include_become_manager_auditinglogo.visibility = View.GONE
                include_become_manager_audit_fail.visibility = View.VISIBLE
                tvFailReason.text = it.data!!.managerAuditRecordDto?.reason.toString()
                firstPoint.background = getDrawable(R.drawable.red_point)
                view_1.background = getDrawable(R.color.red_line)
                tv_shenhe.background = getDrawable(R.drawable.red_point)
                view_shenhe.background = getDrawable(R.color.red_line)
                tv_review_text.text = "审核不通过"
                tv_yubei.background = getDrawable(R.drawable.grey_point)
                view_yubei.background = getDrawable(R.color.grey_line)
                tv_zhengshi.background = getDrawable(R.drawable.grey_point)
                tv_btn_apply_for_again.visibility = View.VISIBLE

            }
            3 -> {
                include_become_manager_auditinglogo.visibility = View.VISIBLE
                include_become_manager_audit_fail.visibility = View.GONE
                tv_become_manager_title.text = "平台审核通过"
                firstPoint.background = getDrawable(R.drawable.red_point)
                view_1.background = getDrawable(R.color.red_line)
                tv_shenhe.background = getDrawable(R.drawable.red_point)
                view_shenhe.background = getDrawable(R.color.red_line)
                tv_review_text.text = "审核通过"
                tv_yubei.background = getDrawable(R.drawable.red_point)
                view_yubei.background = getDrawable(R.color.red_line)
                tv_zhengshi.background = getDrawable(R.drawable.grey_point)
                tv_btn_apply_for_again.visibility = View.GONE
            }
            // Status 4 differs from 3 only in that tv_zhengshi also turns red, which completes the
            // row.
            4 -> {
                include_become_manager_auditinglogo.visibility = View.VISIBLE
                include_become_manager_audit_fail.visibility = View.GONE
                tv_become_manager_title.text = "平台审核通过"
                firstPoint.background = getDrawable(R.drawable.red_point)
                view_1.background = getDrawable(R.color.red_line)
                tv_shenhe.background = getDrawable(R.drawable.red_point)
                view_shenhe.background = getDrawable(R.color.red_line)
                tv_review_text.text = "审核通过"
                tv_yubei.background = getDrawable(R.drawable.red_point)
                view_yubei.background = getDrawable(R.color.red_line)
                tv_zhengshi.background = getDrawable(R.drawable.red_point)
                tv_btn_apply_for_again.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view; both branches compare against the
        // synthetic view references.
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_btn_apply_for_again) {
            //重新申请
            val intent = Intent(this, FillManagerActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // This comes after inject because mPresenter is lateinit and would throw if it were read
        // before injection.
        mPresenter.attachView(this)
    }
}
