/*
 * Lets a manager, studio or user request a withdrawal to an Alipay account, capping the typed
 * amount at a limit passed in by the caller. initViews reads managerType, managerStudioId and
 * enableMoney from the intent extras, wires the click listeners and the amount watcher, then asks
 * the presenter for the stored Alipay account, which comes back through initUserAlipay. On submit,
 * onClick validates the typed amount and the account, then picks a presenter request by
 * managerType. A successful reply arrives in applyForManagerWithdrawSuccess, which opens the
 * withdrawal history and closes this screen. Returning OK from the account-setting screen (request
 * 101) reloads the account.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ApplyForManagerWithdrawForm
import cn.garberio.yimancang.model.form.ManagerStudioWithdrawForm
import cn.garberio.yimancang.pojo.AlipayInfoVo
import cn.garberio.yimancang.pojo.BankCardData
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.ManagerWithdrawalMvpView
import cn.garberio.yimancang.ui.presenter.ManagerWithdrawalPresenter

import kotlinx.android.synthetic.main.activity_manager_withdrawal.*

import java.math.BigDecimal

import javax.inject.Inject

class ManagerWithdrawalActivity : BaseActivity(), ManagerWithdrawalMvpView {
    /**
     * Chooses the request in onClick: 0 sends a manager withdrawal, 1 sends a studio withdrawal
     * with managerStudioId as userId, and any other value sends a user withdrawal; it is also
     * forwarded to the history screen.
     */
    var managerType: Int = 0
    var managerStudioId: Int = 0
    @Inject
    lateinit var mPresenter: ManagerWithdrawalPresenter

    /**
     * A reply counts as success only when its code is 200 and its message equals the literal
     * success text; any other reply leaves the screen unchanged and shows no toast.
     */
    override fun applyForManagerWithdrawSuccess(it: PostVo) {
        if (it.code != null && it.code == 200 && it.message == "成功") {
            ToastUtil.showShort("申请提现成功")
            et_enablemony.setText("")
            val bundle = Bundle()
            bundle.putInt("managerType", managerType)
            bundle.putInt("managerStudioId", managerStudioId)
            intent.putExtras(bundle)

            // The bundle carries managerType and managerStudioId so the history screen lists the
            // same account's records.
            startActivity(this, tv_btn_withdrawal, WithdrawalHistoryActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * When data is null, payId stays null and every later submit stops at the "fill in all
     * details" check.
     */
    override fun initUserAlipay(it: AlipayInfoVo) {
        val data = it.data
        if (data != null) {
            payId = data.id
            payName = data.name
            zhifubao = data.phone

            tv_card_phone.text = data.name ?: ""
            tv_card_name_num.text = data.phone ?: ""

        }

    }

    override fun getContentViewId(): Int =
        R.layout.activity_manager_withdrawal

    /**
     * Filled by initUserAlipay; a null payId is the only account check onClick makes before
     * sending a request.
     */
    var payId: Int? = null
    var payName: String? = null
    var zhifubao: String? = null
    /**
     * The withdrawal cap; it stays 0 when the extra is absent, so any positive amount typed is
     * then reset to 0.
     */
    var enableMoney = BigDecimal.ZERO
    var card: BankCardData = BankCardData()
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // Each extra is read only if present, so a missing one keeps its default of 0.
            if (this!!.getIntent().hasExtra("managerType")) {
                managerType = extras.getInt("managerType", 0)
            }
            if (this!!.getIntent().hasExtra("managerStudioId")) {
                managerStudioId = extras.getInt("managerStudioId", 0)
            }
            if (this!!.getIntent().hasExtra("enableMoney")){
                // 可提现金额
                enableMoney = BigDecimal(extras.getString("enableMoney")!!)
            }
        }

        tv_can_withdrawal.text = "可提现金额￥$enableMoney" + "元，"

        iv_back.setOnClickListener(this)
        tv_withdrawal_history.setOnClickListener(this)
        tv_btn_withdrawal.setOnClickListener(this)
        tv_all_withdrawal.setOnClickListener(this)
        rl_manager_card.setOnClickListener(this)
        tv_modify_the.setOnClickListener(this)

        et_enablemony.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    var tightMOney = s.toString()
                    // Example: with a cap of 250, typing 300 compares greater and the text is
                    // replaced by 250. Text such as "." parses to null and is left alone;
                    // compareTo ignores scale, so 250.00 is not rewritten.
                    if (tightMOney.toBigDecimalOrNull()?.let { it.compareTo(enableMoney) > 0 } == true) {

                        // Setting the text fires onTextChanged again, but the new value equals the
                        // cap, so compareTo gives 0 and no further rewrite happens.
                        et_enablemony.setText(enableMoney.toString())
                    }
                }
            }

        })

        // Loads the saved Alipay account so payId is known before the user submits.
        mPresenter.getUserAlipay()
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_all_withdrawal) {
            et_enablemony.setText(enableMoney.toString())
        } else if (v == tv_modify_the) {
            // Request code 101 is the one onActivityResult matches to reload the account.
            startActivityForResult(Intent(this, WithdrawalAccountSetActivity::class.java), 101)
        } else if (v == tv_withdrawal_history) {

            val intent = Intent(this, WithdrawalHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", managerType)
            bundle.putInt("managerStudioId",managerStudioId)
            intent.putExtras(bundle)
            startActivity(intent)

        } else if (v == tv_btn_withdrawal) {
            // This local shadows the enableMoney field and holds the typed text, not the cap.
            val enableMoney = et_enablemony.text.toString()
            if (enableMoney.isEmpty()) {
                ToastUtil.showShort("提现金额必须大于等于100")
                return
            }
            // Unparseable text gets the same message as empty text.
            val moneyNum = try { BigDecimal(enableMoney!!) } catch (e: NumberFormatException) {
                ToastUtil.showShort("提现金额必须大于等于100")
                return
            }
            if (moneyNum.compareTo(BigDecimal.ZERO) <= 0) {
                ToastUtil.showShort("提现金额必须大于等于100")
                return
            }
            // Together with the positive check above, only multiples such as 100, 200 or 300 pass:
            // 250 leaves 50.0, 100.5 leaves 0.5, and 50 leaves 50.0, so all three are rejected.
            if (moneyNum.toDouble() % 100 != 0.0) {
                ToastUtil.showShort("提现金额必须是100的倍数")
                return
            }
            if (payId == null) {
                ToastUtil.showShort("请完整填写信息")
                return
            }

            when (managerType) {
                0 -> {
                    mPresenter.applyForManagerWithdraw(ApplyForManagerWithdrawForm(uid = GenApp.UID,money = moneyNum,payName = payName,zhifubao = zhifubao))
                }
                1 -> {
                    mPresenter.postManagerStudioWithdraw(ManagerStudioWithdrawForm(
                            userId = managerStudioId,
                            money = moneyNum,
                            payName =payName,
                            zhifubao = zhifubao))
                }
                else ->{
                    mPresenter.applyForUserWithdraw(ApplyForManagerWithdrawForm(uid = GenApp.UID,money = moneyNum,payName =payName,zhifubao = zhifubao))
                }
            }

        }
    }

    /**
     * The presenter must be injected before attachView, which registers this activity as the view
     * that receives its callbacks.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return from the account screen skips the reload and keeps the
        // current account.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            101 -> {
                mPresenter.getUserAlipay()
            }
            else -> {

            }
        }
    }
}
