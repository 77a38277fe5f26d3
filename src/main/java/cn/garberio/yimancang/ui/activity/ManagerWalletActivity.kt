/*
 * Shows a manager's wallet and invitation progress. Every resume asks ManagerWalletPresenter for
 * the manager status, the wallet, the invite count and the user info. The presenter answers
 * through the ManagerWalletMvpView callbacks, which fill the views and keep status, enableMoney,
 * isStudio and studioShareUrl current. Those fields then steer the click handlers: settings opens
 * only with a positive status, withdrawal carries the fetched available money, and the invite
 * button chooses between a studio invite screen and a plain one.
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

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_manager_wallet.*

/**
 * 管家钱包: the wallet of a manager (status 3 preparatory, 4 formal), opened with the "status"
 * extra by the manager-status routing. The manager's own accounts use managerType 0.
 */
class ManagerWalletActivity : BaseActivity(), ManagerWalletMvpView {

    @Inject
    lateinit var mPresenter: ManagerWalletPresenter

    // Starts as the "status" extra, or 0 if the extra is absent, and is overwritten by each
    // fetched managerStatus; the settings screen receives whichever value is current.
    var status = 0
    private var inviteNum = 0
    // Set from getUserInfoSuccess. A value of 1 together with a non-empty studioShareUrl sends the
    // invite button through the studio lookup instead of the plain invite screen; until user info
    // arrives the two stay 0 and empty.
    var isStudio = 0
    // Holds the last fetched withdrawable balance, with a null amount counted as zero. It decides
    // whether the withdrawal button shows and is handed to the withdrawal screen.
    var enableMoney: BigDecimal = BigDecimal.ZERO
    var studioShareUrl: String = ""

    override fun getContentViewId(): Int = R.layout.activity_manager_wallet

    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        val intent = Intent(this, ManagerInviteUsersActivity::class.java)
        val bundle = Bundle()
        // Both data and its id are required: if either is null, the !! throws a
        // NullPointerException instead of opening the invite screen.
        bundle.putInt("managerStudioId", it.data!!.id!!)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        isStudio = it.data?.isStudio ?: 0
        studioShareUrl = it.data?.studioShareUrl.toString()
    }

    /**
     * 3 is a preparatory manager, who still has to invite members; 4 a formal one. Any other
     * status has no manager wallet: a toast, and the page closes.
     */
    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        // The whole chain down to managerStatus must be present; a null anywhere throws before any
        // view changes.
        status = it.data!!.userInformationDTO!!.managerStatus!!
        if (status == 3) {
            tv_managerTab.visibility = View.VISIBLE
            tv_managerTabreal.visibility = View.GONE
            tv_invite.visibility = View.VISIBLE
        } else if (status == 4) {
            tv_managerTab.visibility = View.GONE
            tv_managerTabreal.visibility = View.VISIBLE
            tv_invite.visibility = View.GONE
        } else {
            tv_managerTab.visibility = View.GONE
            tv_managerTabreal.visibility = View.GONE
            tv_invite.visibility = View.GONE
            ToastUtil.showShort("您还没有申请管家")
            finish()
        }
    }

    override fun getInviteUsersSuccess(inviteVo: InviteVo) {
        // This local shadows the field. A null total leaves the field, the count text and the
        // progress bar as they were.
        val inviteNum = inviteVo.data?.totalInviteNumber
        if (inviteNum != null) {
            this.inviteNum = inviteNum
            tv_invite_nums.text = "当前邀请人数：" + this.inviteNum + "人"
            // Progress is the invite count as a percentage of 120, rounded down. For example, 30
            // invites give 3000/120 = 25, and 119 give 99.16, which rounds down to 99 and keeps
            // the reminder notice. Exactly 120 give 100 and switch to the congratulation; counts
            // above 120 give values above 100.
            val value = BigDecimal(this.inviteNum).multiply(BigDecimal("100")).divide(BigDecimal("120"), 0, BigDecimal.ROUND_DOWN)
            progerss_invitation.progress = value.toInt()
            if (value.toInt() >= 100) {
                tv_notice.text = "恭喜您邀请社员人数已满足120啦，还可以继续邀请哦"
            } else {
                tv_notice.text = "邀请满足120社员是成为正式管家的必要条件哦"
            }
        }
    }

    override fun getManagerWalletSuccess(it: WalletPostVo) {
        // A response without data leaves the previous amounts and the button state untouched.
        if (null != it.data) {
            tv_unReceiveMoney.text = "￥" + it.data!!.unableMoney
            tv_unWithdrawMoney.text = "￥" + it.data!!.money
            enableMoney = it.data!!.money ?: BigDecimal.ZERO
            // Only a strictly positive balance shows the button. INVISIBLE, rather than GONE,
            // keeps the button's space so the layout does not shift.
            if (enableMoney > BigDecimal.ZERO) {
                tv_withdrawal.visibility = View.VISIBLE
            } else {
                tv_withdrawal.visibility = View.INVISIBLE
            }
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ns_managerWallet)
        status = intent.extras?.getInt("status", 0) ?: 0
        tv_title.text = "管家钱包"
        myWallet.text = "管家钱包"
        tv_setting.visibility = View.VISIBLE
        iv_back.setOnClickListener(this)
        rl_recommendMerchant.setOnClickListener(this)
        rl_recommendProduct.setOnClickListener(this)
        rl_my_invite.setOnClickListener(this)
        tv_toInvite.setOnClickListener(this)
        include_manager_my_bankcard.setOnClickListener(this)
        tv_bill.setOnClickListener(this)
        rl_the_detail.setOnClickListener(this)
        tv_withdrawal.setOnClickListener(this)
        tv_setting.setOnClickListener(this)
    }

    // Refetched on every return, so a withdrawal or an exit shows at once.
    override fun resumeViews() {
        mPresenter.getManagerStatus()
        mPresenter.getManagerWallet()
        mPresenter.getMyInvite()
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View) {
        if (v === iv_back) {
            finish()
        } else if (v === tv_setting) {
            // Status stays 0 until an extra or a fetch supplies one, and in that case the tap does
            // nothing.
            if (status > 0) {
                val intent = Intent(this, ManagerSettingActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("status", status)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else if (v === rl_recommendMerchant) { //推荐商家
            startActivity(Intent(this, RecommendMerchantActivity::class.java))
        } else if (v === rl_recommendProduct) { //推荐产品
            startActivity(Intent(this, RecommendProductActivity::class.java))
        } else if (v === rl_my_invite) { //邀请人数
            startActivity(Intent(this, MyInviteActivity::class.java))
        } else if (v === tv_toInvite) { //立即邀请
            // Studio managers go through getManagerStudioById, whose success callback opens
            // ManagerInviteUsersActivity with the studio id; everyone else opens
            // InviteUsersActivity directly.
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
            bundle.putInt("managerType", 0)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (v === tv_withdrawal) { //提现
            val intent = Intent(this, ManagerWithdrawalActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", 0)
            // The amount travels as BigDecimal.toString text, such as "12.50", so the receiving
            // screen must parse it back rather than read a number.
            bundle.putString("enableMoney", enableMoney.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // attachView must follow inject, because mPresenter is lateinit and reading it before
        // injection throws UninitializedPropertyAccessException.
        mPresenter.attachView(this)
    }
}
