/*
 * Shows the member consumer page: nickname, balance, level badge, a points progress bar and a
 * four-column grid of rights. After injection, each resumeViews call asks the presenter for user
 * info. getUserInfoSuccess fills the card and stores the level in the level field and in
 * preferences under user_level. That field later decides which top-up screen opens. The
 * become-manager tap asks the presenter for the manager status, and its callback routes to one of
 * three screens. ARouter exposes this screen at /app/consumer.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.adapter.ConsumerRightsAdapter
import cn.garberio.yimancang.ui.mvpview.ConsumerMvpView
import cn.garberio.yimancang.ui.presenter.ConsumerPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_consumer.*

@Route(path = "/app/consumer")
class ConsumerActivity : BaseActivity(), ConsumerMvpView {

    override fun getContentViewId(): Int =
        R.layout.activity_consumer

    override fun onActivityInject() {
        // Injection has to finish before attachView reads the lateinit mPresenter.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    var consumerRightsAdapter: ConsumerRightsAdapter? = null

    // Stays 0 until user info loads; onClick reads it to choose the top-up screen.
    var level: Int = 0
    // Drives the progress bar; keeps its previous value when a response carries no point.
    var usePoint: BigDecimal = BigDecimal.ZERO

    @Inject
    lateinit var mPresenter: ConsumerPresenter

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)

        ofLoadingArea(ll_content)

        rv_right.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        // The adapter receives the level as it is during initViews, which is still 0 because user
        // info has not arrived yet.
        consumerRightsAdapter = ConsumerRightsAdapter(level)
        rv_right.adapter = consumerRightsAdapter

        iv_back.setOnClickListener(this)
        tv_integral_detail.setOnClickListener(this)
        ll_topUp.setOnClickListener(this)
        ll_becomeManager.setOnClickListener(this)
    }

    override fun resumeViews() {
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_integral_detail -> startActivity(Intent(this, WalletDetailActivity::class.java))
            // Level 0 opens the plain top-up screen; any other level opens the VIP one.
            ll_topUp -> if (level == 0) {
                startActivity(Intent(this, TopUpActivity::class.java))
            }
            else {
                startActivity(Intent(this, VipTopUpActivity::class.java))
            }
            ll_becomeManager -> {
                mPresenter.getManagerStatus()
            }
        }
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        tv_user_name.text = it.data!!.nickname
        // Levels 1 to 4 share the VIP card background and differ only in the badge image; any
        // other level, including 0, leaves the layout defaults in place.
        when (it.data?.level) {
            1 -> {
                rl_card.setBackgroundResource(R.mipmap.member_bg_card_vip)
                tv_status_tab.setBackgroundResource(R.mipmap.me_user_level1)
                tv_status_tab.text = ""
            }
            2 -> {
                rl_card.setBackgroundResource(R.mipmap.member_bg_card_vip)
                tv_status_tab.setBackgroundResource(R.mipmap.me_user_levle2)
                tv_status_tab.text = ""
            }
            3 -> {
                rl_card.setBackgroundResource(R.mipmap.member_bg_card_vip)
                tv_status_tab.setBackgroundResource(R.mipmap.me_user_levle3)
                tv_status_tab.text = ""
            }
            4 -> {
                rl_card.setBackgroundResource(R.mipmap.member_bg_card_vip)
                tv_status_tab.setBackgroundResource(R.mipmap.me_user_levle4)
                tv_status_tab.text = ""
            }
        }
        tv_integral.text = it.data?.money.toString()
        // The !! throws when level is null, after the nickname and balance are already shown.
        level = it.data?.level!!
        GenApp.preferencesHelper.saveConfig("user_level", level)
        consumerRightsAdapter?.notifyDataSetChanged()
        it.data?.point?.let { usePoint = it }
        // Progress is full once the points exceed 660
        if (usePoint.toDouble() > 660.0) {
            progress_horizontal.progress = 100
        } else {
            // Example: 330 points gives 330/660*100 = 50. Exactly 660 takes this branch and still
            // yields 100. toInt truncates, so 659 gives 99.
            progress_horizontal.progress = (usePoint.toDouble() / 660.0 * 100).toInt()
        }
    }

    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        val status = it.data!!.userInformationDTO!!.managerStatus
        // 0 opens the application screen, 1 and 2 open BecomeManagerActivity, and 3 and 4 open
        // ManagerWalletActivity with the status passed as the status extra. Any other value does
        // nothing.
        when (status) {
            0 -> startActivity(Intent(this, ApplyForManagerActivity::class.java))
            1 -> startActivity(Intent(this, BecomeManagerActivity::class.java))
            2 -> startActivity(Intent(this, BecomeManagerActivity::class.java))
            3 -> {
                var intent = Intent(this, ManagerWalletActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("status", status)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            4 -> {
                var intent = Intent(this, ManagerWalletActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("status", status)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

}
