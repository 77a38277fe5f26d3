/*
 * Collects bank card details in a form, either to add a new card or to edit one passed in through
 * the "data" intent extra. Dagger supplies the presenter in onActivityInject, which then attaches
 * this activity as its view. initViews prefills the form from the extra through initInfo, which
 * records the card in bankData. Save trims and checks the five fields, then calls editBank when
 * bankData is set or addBank otherwise. The presenter replies through addSuccess, which shows a
 * toast and closes the screen.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BankData
import cn.garberio.zcyj.pojo.BankVo
import cn.garberio.zcyj.ui.adapter.BankAdapter
import cn.garberio.zcyj.ui.mvpview.MyBankCardMvpView
import cn.garberio.zcyj.ui.presenter.MyBankCardPresenter
import kotlinx.android.synthetic.main.activity_add_bank_card.*

import javax.inject.Inject

class AddBankCardActivity : BaseActivity(), MyBankCardMvpView {

    /**
     * Layout resource handed to the base class through getContentViewId.
     */
    private val contentViewId = R.layout.activity_add_bank_card

    override fun getContentViewId(): Int {
        return contentViewId
    }


    /**
     * Uses the black background colour with dark mode; initViews also calls
     * StatusBarViewUtil.setStatusTransparent.
     */
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.bankcard)
        tb_back.setImageResource(R.mipmap.back_white)
        // Without a "data" extra, bankData stays null and saving adds a new card instead of
        // editing.
        if (intent.hasExtra("data")){
            val data = intent.getParcelableExtra<BankData>("data")
            initInfo(data)
        }

        tb_back.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
    }

    /**
     * Set only by initInfo; its id is the key passed to editBank.
     */
    private var bankData: BankData? = null
    fun initInfo(data: BankData){
        this.bankData = data
        et_bankName.setText(data.bankName)
        et_branchName.setText(data.branchName)
        et_holdName.setText(data.holdName)
        et_bankNum.setText(data.bankNum)
        et_phone.setText(data.phone)

    }
    /**
     * Both the back and save buttons reach here because initViews registers this activity as their
     * click listener.
     */
    override fun onClick(v: View?) {
        if (v!! == tb_back) {
            finish()
            // Sets the shared GenApp.position field after finish is requested.
            GenApp.position = 4
        } else if (v==tv_btn_save){
            // Trimming means a field holding only spaces counts as empty and is rejected below.
            val bankName = et_bankName.text.toString().trim()
            val branchName = et_branchName.text.toString().trim()
            val holdName = et_holdName.text.toString().trim()
            val bankNum = et_bankNum.text.toString().trim()
            val phone = et_phone.text.toString().trim()

            // The checks run in field order and return at the first empty field, so a blank bank
            // name and phone show only the bank name prompt.
            if (bankName.isEmpty()){
                ToastUtil.showShort("请输入银行")
                return
            }
            if (branchName.isEmpty()){
                ToastUtil.showShort("请输入支行名")
                return
            }
            if (holdName.isEmpty()){
                ToastUtil.showShort("请输入持卡人")
                return
            }
            if (bankNum.isEmpty()){
                ToastUtil.showShort("请输入卡号")
                return
            }
            if (phone.isEmpty()){
                ToastUtil.showShort("请输入手机号")
                return
            }
            // An existing card was passed in, so update it instead of adding a new one
            if (bankData != null){
                mPresenter.editBank(bankData!!.id!!, bankName, branchName, holdName, bankNum, phone)
            }else{
                mPresenter.addBank(bankName, branchName, holdName, bankNum, phone)
            }

        }
    }
    /**
     * Callback from the presenter after a save; shows a toast, then closes the screen.
     */
    override fun addSuccess(){
        ToastUtil.showShort("添加成功")
        finish()
    }


    lateinit var adapter: BankAdapter

    @Inject
    lateinit var mPresenter: MyBankCardPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    override fun initBankList(it: BankVo) {

    }
}
