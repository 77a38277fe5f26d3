/*
 * Lets a manager add a bank card. The bank name comes back from ChoseBankActivity through
 * onActivityResult, and the other fields are typed in. Save checks the fields in order, then
 * passes everything to the presenter along with the manager type and studio id from the launching
 * Intent. Success closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.AddBankCardMvpView
import cn.garberio.yimancang.ui.presenter.AddBankCardPresenter

import kotlinx.android.synthetic.main.activity_manager_add_bank_card.*

import javax.inject.Inject

/**
 * 添加银行卡；银行在 ChoseBankActivity 中选择
 */
class AddBankCardActivity : BaseActivity(), AddBankCardMvpView {

    @Inject
    lateinit var mPresenter: AddBankCardPresenter

    private var managerType = 0
    private var managerStudioId = 0

    override fun getContentViewId(): Int = R.layout.activity_manager_add_bank_card

    /**
     * mPresenter is lateinit, so this must run before any click reaches save.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // A missing extras bundle and a missing key both fall back to 0.
        managerType = intent.extras?.getInt("managerType", 0) ?: 0
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        iv_back.setOnClickListener(this)
        tv_bank_name.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            // Request code 102 is matched in onActivityResult, which fills in the chosen bank.
            tv_bank_name -> startActivityForResult(Intent(this, ChoseBankActivity::class.java), 102)
            tv_btn_save -> {
                val bankName = tv_bank_name.text.toString().trim()
                val branchName = et_branch_name.text.toString().trim()
                val holdName = et_hold_name.text.toString().trim()
                val bankNum = et_bank_num.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                // The checks run top to bottom and stop at the first empty field. With no bank
                // chosen and no phone, only the bank message shows.
                when {
                    bankName.isEmpty() -> ToastUtil.showShort("请选择银行")
                    branchName.isEmpty() -> ToastUtil.showShort("请输入支行名")
                    holdName.isEmpty() -> ToastUtil.showShort("请输入持卡人")
                    bankNum.isEmpty() -> ToastUtil.showShort("请输入卡号")
                    phone.isEmpty() -> ToastUtil.showShort("请输入手机号")
                    else -> mPresenter.addBankCard(managerType, managerStudioId, bankName, branchName, holdName, bankNum, phone)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored and keeps the previous name. An OK result without the extra
        // sets null, which leaves the field empty and fails the next save check.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            tv_bank_name.text = data?.getStringExtra("bankName")
        }
    }

    /**
     * Closes after the toast; no result is set for the caller.
     */
    override fun addBankCardSuccess() {
        ToastUtil.showShort("添加成功")
        finish()
    }
}
