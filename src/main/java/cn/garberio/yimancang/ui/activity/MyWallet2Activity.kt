/*
 * Wallet screen that shows the user's balances, invite progress and navigation to related screens.
 * The presenter is injected and given this view in onActivityInject. On resume it requests the
 * invite count and user info, and the MvpView callbacks fill the balance texts, progress bar and
 * state fields. onClick reads those fields (status, isStudio, studioShareUrl, enableMoney) to pick
 * the next screen. For studio users, the invite button makes a further presenter request whose
 * callback does the navigation.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.InviteVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.WalletPostVo
import cn.garberio.yimancang.ui.mvpview.ManagerWalletMvpView
import cn.garberio.yimancang.ui.presenter.ManagerWalletPresenter

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_manager_wallet.*

class MyWallet2Activity : BaseActivity(), ManagerWalletMvpView {
    // Last non-null total invite count; getInviteUsersSuccess shadows it with a local of the same
    // name, so the field is set through this.
    private var inviteNum = 0
    // Set from user info; 1 together with a non-empty studioShareUrl sends the invite button
    // through the studio lookup.
    var isStudio = 0
    // Callback for getManagerStudioById, which is requested from the tv_toInvite click; it throws
    // if data or its id is null.
    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        val intent = Intent(this, ManagerInviteUsersActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("managerStudioId", it.data!!.id!!)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // Every !! here throws if the user data, isStudio or money is null. Calling toString on a null
    // share URL gives the text "null", which onClick treats as non-empty.
    override fun getUserInfoSuccess(it: LoginVo) {
        isStudio = it.data?.isStudio!!
        studioShareUrl = it.data?.studioShareUrl.toString()
        tv_unReceiveMoney.text = "￥" + it.data!!.unableMoney
        tv_unWithdrawMoney.text = "￥" + it.data!!.money
        enableMoney = it.data!!.money!!
        // Only a strictly positive balance shows the withdrawal button; INVISIBLE hides it but
        // keeps its layout space.
        if (enableMoney > BigDecimal.ZERO) {
            tv_withdrawal.visibility = View.VISIBLE
        } else {
            tv_withdrawal.visibility = View.INVISIBLE
        }
    }

    // Stays 0 until getManagerStatusSuccess runs, so the settings click does nothing before then.
    var status = 0
    // Only statuses 3 and 4 keep the screen open; any other value shows a toast and finishes. All
    // three branches hide the same three views.
    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        status = it.data!!.userInformationDTO!!.managerStatus!!
        if (status == 3) {
            tv_managerTab.visibility = View.GONE
            tv_managerTabreal.visibility = View.GONE
            tv_invite.visibility = View.GONE
        } else if (status == 4) {
            tv_managerTab.visibility = View.GONE
            tv_managerTabreal.visibility = View.GONE
            tv_invite.visibility = View.GONE
        } else {
            tv_managerTab.visibility = View.GONE
            tv_managerTabreal.visibility = View.GONE
            tv_invite.visibility = View.GONE
            ToastUtil.showShort("您还没有申请商家")
            finish()
        }
    }

    override fun getInviteUsersSuccess(inviteVo: InviteVo) {
        val inviteNum = inviteVo.data!!.totalInviteNumber
        // A null total leaves the field, text, progress bar and notice unchanged.
        if (inviteNum != null) {
            this.inviteNum = inviteNum
            tv_invite_nums.text = "当前邀请人数：" + this.inviteNum + "人"
            // The count is shown as a percentage of 120, rounded down at scale 0: 60 invites
            // gives 50, 119 gives 99 and 120 gives 100.
            val value = BigDecimal(this.inviteNum).multiply(BigDecimal("100")).divide(BigDecimal("120"), 0, RoundingMode.DOWN)
            progerss_invitation.progress = value.toInt()
            // 100 is reached from 120 invites upward, e.g. 150 invites gives 125, which still
            // takes this branch.
            if (value.toInt() >= 100) {
                tv_notice.text = "恭喜您邀请社员人数已满足120啦，还可以继续邀请哦"
            } else {
                tv_notice.text = "邀请满足120社员是成为商家的必要条件哦"
            }
        }
    }

    // Same balance handling as getUserInfoSuccess, but the whole update is skipped when data is
    // null.
    override fun getManagerWalletSuccess(it: WalletPostVo) {
        if (null != it.data) {
            tv_unReceiveMoney.text = "￥" + it.data!!.unableMoney
            tv_unWithdrawMoney.text = "￥" + it.data!!.money
            enableMoney = it.data!!.money!!
            if (enableMoney > BigDecimal.ZERO) {
                tv_withdrawal.visibility = View.VISIBLE
            } else {
                tv_withdrawal.visibility = View.INVISIBLE
            }
        }
    }

    // Set by Dagger in onActivityInject; reading it earlier throws because it is lateinit.
    @Inject
    lateinit var mPresenter: ManagerWalletPresenter
    override fun getContentViewId(): Int {
        return R.layout.activity_manager_wallet
    }

    // This activity is the single click listener for every clickable view, and onClick tells them
    // apart by identity.
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ns_managerWallet)
        tv_title.text = "我的钱包"
        myWallet.text = "我的钱包"
        tv_setting.visibility = View.GONE
        tv_managerTab.visibility = View.GONE
        tv_managerTabreal.visibility = View.GONE
        tv_invite.visibility = View.GONE
        iv_back.setOnClickListener(this)
        rl_recommendMerchant.setOnClickListener(this)
        rl_recommendProduct.setOnClickListener(this)
        rl_my_invite.setOnClickListener(this)
        tv_toInvite.setOnClickListener(this)
        include_manager_my_bankcard.setOnClickListener(this)
        tv_bill.setOnClickListener(this)
        tv_bill.visibility = View.GONE
        rl_the_detail.setOnClickListener(this)
        tv_withdrawal.setOnClickListener(this)
        tv_setting.setOnClickListener(this)
    }

    // Both requests are asynchronous; their results come back through getInviteUsersSuccess and
    // getUserInfoSuccess.
    override fun resumeViews() {
        mPresenter.getMyInvite()
        mPresenter.getUserInfo()
    }

    // Mirrors the last balance received and is handed to the withdrawal screen as text.
    var enableMoney: BigDecimal = BigDecimal.ZERO
    var studioShareUrl: String = ""

    // Views are compared by reference in order, and only the first match acts; tv_bill and
    // rl_the_detail share a branch.
    override fun onClick(v: View) {
        if (v === iv_back) {
            finish()
        } else if (v === tv_setting) {
            if (status > 0) {
                val intent = Intent(this, ManagerSettingActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("status", status)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else if (v === rl_recommendMerchant) { //推荐商家
            val intent = Intent(this, RecommendMerchantActivity::class.java)
            startActivity(intent)
        } else if (v === rl_recommendProduct) { //推荐产品
            startActivity(Intent(this, RecommendProductActivity::class.java))
        } else if (v === rl_my_invite) { //邀请人数
            startActivity(Intent(this, MyInviteActivity::class.java))
        } else if (v === tv_toInvite) { //立即邀请
            // In the studio case nothing opens here; ManagerInviteUsersActivity is started later
            // by getManagerStudioByIdSuccess.
            if (isStudio == 1 && studioShareUrl.isNotEmpty()) {
                mPresenter.getManagerStudioById()
            } else {
                startActivity(Intent(this, InviteUsersActivity::class.java))
            }
        } else if (v === include_manager_my_bankcard) {
            val intent = Intent(this, ManagerBankCardActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", 0)
            bundle.putBoolean("isChoose", false)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (v === tv_bill || v === rl_the_detail) { //查看账单
            val intent = Intent(this, ManagerBilActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", 2)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (v === tv_withdrawal) { //提现
            val intent = Intent(this, ManagerWithdrawalActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", 2)
            // The BigDecimal keeps its scale as text, e.g. 12.50 is sent as "12.50".
            bundle.putString("enableMoney", enableMoney.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onActivityInject() {
        // Injection must come before attachView, because mPresenter is lateinit and unset until
        // inject runs.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
