/*
 * Shows the user's points screen: a received-points total, a tabbed area that switches between a
 * history list and a strategy web page, and buttons that lead to recharge, invite or rule pages.
 * Dagger injects the presenter, and this activity is attached as its view. initViews then wires
 * the list and click handlers and asks the presenter for the invite history and the points
 * summary. Presenter callbacks fill the shared pointInviteList through its adapter, set the points
 * text, load the strategy page and store ruleUrl, which onClick later reads. onDestroy tears down
 * the web view before the base class finishes.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.SixSixZeroVo
import cn.garberio.yimancang.ui.adapter.IntegralHistoryAdapter
import cn.garberio.yimancang.ui.mvpview.IntegralMissionMvpView
import cn.garberio.yimancang.ui.presenter.IntegralMissionPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.activity_integral_mission.*

import javax.inject.Inject

/**
 * Registered as an ARouter route, so other screens can open this activity by its path string.
 */
@Route(path = "/app/integralMission")
class IntegralMissionActivity : BaseActivity(), IntegralMissionMvpView {

    override fun getPointStrategy(it: PostVo) {
        tv_integral_strategy.text = it.data
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        it.data!!.point!!.toInt()
    }
    /**
     * Replaces the shared list rather than appending to it, then redraws every row. A null data
     * field throws here.
     */
    override fun getIncomePoints(it: IntegralHistoryVo) {
        pointInviteList.clear()
        pointInviteList.addAll(it.data!!)
        integralHistoryAdapter.notifyDataSetChanged()
    }

    @Inject
    lateinit var mPresenter: IntegralMissionPresenter

    override fun getContentViewId() = R.layout.activity_integral_mission
    private lateinit var integralHistoryAdapter: IntegralHistoryAdapter
    /**
     * Owned by this activity and handed to the adapter by reference in initViews, so the callbacks
     * change it in place and only need notifyDataSetChanged.
     */
    private val pointInviteList = mutableListOf<IntegralHistoryData>()

    /**
     * Fills the summary from one response. The received-point value is formatted into a string
     * resource, the strategy page loads only when its URL is non-empty, and the rule URL is kept
     * for img_rule taps.
     */
    override fun getPointsSuccess(it: SixSixZeroVo) {
        tv_u_has_get_integral_value.text = String.format(getString(R.string.u_has_get_integral_value), it.data!!.receivedPoint.toString())
        if (!it.data!!.pointStrategyUrl.isNullOrEmpty()){
            web_strategy.loadUrl(it.data!!.pointStrategyUrl!!)
        }
        ruleUrl = it.data!!.pointRuleUrl
    }
    /**
     * Does the same replace-and-refresh as getIncomePoints, so whichever of the two callbacks
     * arrives last decides what the list shows.
     */
    override fun getInviteIntegralHistorySuccess(it: IntegralHistoryVo) {
        pointInviteList.clear()
        pointInviteList.addAll(it.data!!)
        integralHistoryAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)
        rv_integral.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is created over pointInviteList before any presenter request goes out, so
        // the history callbacks never reach an uninitialised lateinit adapter.
        integralHistoryAdapter = IntegralHistoryAdapter(pointInviteList)
        rv_integral.adapter = integralHistoryAdapter

        // Each of the five labels loads the same asset font with its own call, and each call
        // builds a new Typeface.
        tv_u_has_get_integral_value.typeface =
                Typeface.createFromAsset(assets, "fonts/MFLangQian_Noncommercial-Regular.ttf")
        member_recharge.typeface =
                Typeface.createFromAsset(assets, "fonts/MFLangQian_Noncommercial-Regular.ttf")
        share_new_customer.typeface =
                Typeface.createFromAsset(assets, "fonts/MFLangQian_Noncommercial-Regular.ttf")
        shopping_integral.typeface =
                Typeface.createFromAsset(assets, "fonts/MFLangQian_Noncommercial-Regular.ttf")
        member_bonus.typeface =
                Typeface.createFromAsset(assets, "fonts/MFLangQian_Noncommercial-Regular.ttf")

        // Every listener is this activity, so onClick tells the sources apart by comparing view
        // identity.
        iv_back.setOnClickListener(this)
        //充值
        tv_btn_recharge.setOnClickListener(this)
        rl_integral_history.setOnClickListener(this)
        rl_integral_strategy.setOnClickListener(this)
        //分享
        tv_btn_share.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        //邀请新用户
        tv_btn_invite.setOnClickListener(this)
        img_rule.setOnClickListener(this)

        mPresenter.getPointInvite()
        mPresenter.getSixSixZero()
    }

    override fun onClick(v: View?){
        v!!
        if (v == iv_back) {
            finish()
            GenApp.position = 0
        } else if (v == tv_btn_recharge) {
            // A UID of 0 counts as logged out. The user gets a login prompt, PhoneLoginActivity
            // opens and this screen finishes, so it is not resumed after login.
            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(Intent(this, PhoneLoginActivity::class.java))
                finish()
            }else {
                startActivity(Intent(this, TopUpActivity::class.java))
            }
        } else if (v == rl_integral_history) {
            // History tab: the list is shown, the strategy views are hidden, and the highlight
            // colours and underline move to the history header. The strategy branch below mirrors
            // this.
            rv_integral.visibility = View.VISIBLE
            tv_integral_strategy.visibility = View.INVISIBLE
            web_strategy.visibility = View.INVISIBLE
            integral_history.setTextColor(ofColor(R.color.red_tab))
            integral_strategy.setTextColor(ofColor(R.color.black_tab))
            rl_integral_history.setBackgroundColor(ofColor(R.color.pink))
            rl_integral_strategy.setBackgroundColor(ofColor(R.color.white))
            history_line.visibility = View.VISIBLE
            strategy_line.visibility = View.INVISIBLE
        } else if (v == rl_integral_strategy) {
            rv_integral.visibility = View.INVISIBLE
            tv_integral_strategy.visibility = View.GONE
            web_strategy.visibility = View.VISIBLE

            integral_history.setTextColor(ofColor(R.color.black_tab))
            integral_strategy.setTextColor(ofColor(R.color.red_tab))
            rl_integral_history.setBackgroundColor(ofColor(R.color.white))
            rl_integral_strategy.setBackgroundColor(ofColor(R.color.pink))
            history_line.visibility = View.INVISIBLE
            strategy_line.visibility = View.VISIBLE
        } else if (v == tv_btn_share) {
            // The three share and invite views run the same login check and open
            // InviteUsersActivity.
            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(v, PhoneLoginActivity::class.java)
                finish()
            }else{
                startActivity(v, InviteUsersActivity::class.java)
            }
        } else if (v == iv_share) {
            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(v, PhoneLoginActivity::class.java)
                finish()
            }else{
                startActivity(v, InviteUsersActivity::class.java)
            }
        } else if (v == tv_btn_invite) {
            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(v, PhoneLoginActivity::class.java)
                finish()
            }else{
                startActivity(v, InviteUsersActivity::class.java)
            }
        } else if (v == img_rule) {
            // ruleUrl starts as an empty string and may become null from the response. In either
            // case the tap shows a toast instead of opening WebActivity.
            if (!ruleUrl.isNullOrEmpty()){
                var bundle = Bundle()
                bundle.putString("title","e米规则")
                bundle.putString("url",ruleUrl)
                startActivity(img_rule, WebActivity::class.java, bundle)
            }else{
                ToastUtil.showShort("暂无规则记录")
            }
        }
    }
    /**
     * Written only by getPointsSuccess.
     */
    private var ruleUrl: String? = ""
    /**
     * Builds the view component from the app component to fill mPresenter, then attaches this
     * view. initViews calls mPresenter, so this step has to run before it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * The web view is blanked, its history is cleared and it is detached from its parent before
     * destroy is called. super.onDestroy runs last.
     */
    override fun onDestroy() {
        if (web_strategy != null) {
            web_strategy.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            web_strategy.clearHistory()
            val parent = web_strategy.parent as ViewGroup
            parent.removeView(web_strategy)
            web_strategy.destroy()
        }
        super.onDestroy()
    }
}
