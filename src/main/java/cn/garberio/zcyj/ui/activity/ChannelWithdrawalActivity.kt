/*
 * Withdraws money from the merchant's balance to a bank card. The balance arrives as the "money"
 * Double extra and is kept in enableMoney, which both caps the amount field and fills it when
 * "withdraw all" is tapped. A card comes either from the first entry that mPresenter.queryBank
 * returns through initBankList, or from MyBankCardActivity through onActivityResult, and both
 * write bankInfo. The withdraw button checks the card and the amount before calling
 * mPresenter.withdraw, and withdrawSuccess closes the screen.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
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
import cn.garberio.zcyj.ui.mvpview.ChannelWithdrawalMvpView
import cn.garberio.zcyj.ui.presenter.ChannelWithdrawalPresenter
import kotlinx.android.synthetic.main.activity_channel_withdrawal.*

import java.math.BigDecimal

import javax.inject.Inject

class ChannelWithdrawalActivity : BaseActivity() , ChannelWithdrawalMvpView {

    /**
     * Null until a card arrives from initBankList or onActivityResult; the withdraw button refuses
     * to go on while it stays null.
     */
    private var bankInfo: BankData? = null
    @Inject
    lateinit var mPresenter: ChannelWithdrawalPresenter

    private val contentViewId: Int = R.layout.activity_channel_withdrawal
    /**
     * Stays zero until initViews reads the intent extra.
     */
    var enableMoney = BigDecimal.ZERO

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(
            this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = "提现"
        tb_back.setImageResource(R.mipmap.back_white)
        val money:Double = intent.getDoubleExtra("money",0.00)
        // Going through the Double's string keeps the short decimal form: 0.1 becomes 0.1 rather
        // than the long binary expansion that BigDecimal(0.1) would give. A missing extra yields
        // 0.0.
        enableMoney = BigDecimal(money.toString())
        tv_can_withdrawal.text = "可提现金额￥${enableMoney}元，"
        tb_back.setOnClickListener(this)
        btn_applyWithdraw.setOnClickListener(this)
        rl_bank.setOnClickListener(this)
        tv_all_withdrawal.setOnClickListener(this)
        tv_name.text = GenApp.merchantName.toString()
        tv_account.text = GenApp.username.toString()
        et_enablemony.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Writing the cap back with setText fires this callback again, but the new text equals
            // enableMoney and is not greater, so it stops after one round. Text that does not
            // parse, such as a lone ".", is left as typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cap the entered amount at the withdrawable balance
                if(s!=null && s.isNotEmpty()){
                    val str = s.toString()
                    val value = str.toBigDecimalOrNull()
                    if(value != null && value > enableMoney)
                        et_enablemony.setText(enableMoney.toString())
                }
            }

        })
        mPresenter.queryBank()
    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back ->{
                finish()
            }
            rl_bank ->{
                // The request code 1223 must match the one checked in onActivityResult.
                startActivityForResult(Intent(this,MyBankCardActivity::class.java),1223)

            }
            tv_all_withdrawal ->{
                et_enablemony.setText(enableMoney.toString())
            }
            btn_applyWithdraw ->{
                when{
                    bankInfo == null ->{
                        ToastUtil.showShort("请选择银行卡")
                    }
                    et_enablemony.text.isEmpty() ->{
                        ToastUtil.showShort("提现金额必须大于0.1元")
                    }
                    (et_enablemony.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO)<=BigDecimal.ZERO ->{
                        ToastUtil.showShort("提现金额必须大于0.1元")
                    }
                    else ->{
                        // The text already parsed as a positive BigDecimal in the check above, so
                        // this constructor gets a valid number.
                        val toDouble = BigDecimal(et_enablemony.text.toString()).toDouble()
                        val id = bankInfo!!.id!!
                        mPresenter.withdraw(toDouble,id)
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1223 ->{
                // A null result, for example when the picker closes without a choice, keeps the
                // card chosen before.
                if(data==null)return
                bankInfo = data.getParcelableExtra<BankData>("bean")
                tv_bankInfo.text = "${bankInfo?.bankName}${bankInfo?.branchName}(${bankInfo?.bankNum})"
                tv_tip_bank.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initBankList(it: BankVo) {
        // An empty or missing list leaves bankInfo as it was and asks the user to add a card.
        // Otherwise the first card is preselected.
        if(it.data.isNullOrEmpty()){
            tv_bankInfo.text = "请添加银行卡"
            tv_tip_bank.visibility = View.GONE
        }else{
            bankInfo = it.data?.get(0)
            tv_bankInfo.text = "${bankInfo?.bankName}${bankInfo?.branchName}(${bankInfo?.bankNum})"
            tv_tip_bank.visibility = View.VISIBLE
        }
    }

    override fun withdrawSuccess() {
        ToastUtil.showShort("提现成功")
        finish()
    }
}
