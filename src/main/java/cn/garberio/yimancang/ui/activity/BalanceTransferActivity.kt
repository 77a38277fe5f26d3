/*
 * Transfers wallet balance to another account identified by a mobile number. During setup it wires
 * the click listeners, attaches a watcher that limits the amount field, and asks the presenter for
 * user info. The presenter's getUserInfoSuccess callback stores the transferable balance in
 * allowMoney, which both the watcher and the transfer-all row then read. The send button checks
 * the amount and mobile fields before calling walletTransfer, and paySuccess closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.ui.mvpview.TransferMvpView
import cn.garberio.yimancang.ui.presenter.TransferPresenter
import kotlinx.android.synthetic.main.activity_balance_transfer.*

import java.math.BigDecimal

import javax.inject.Inject

class BalanceTransferActivity : BaseActivity(), TransferMvpView {

    @Inject
    lateinit var mPresenter: TransferPresenter

    /**
     * Transferable balance from the last user-info reply. It stays 0.0 until getUserInfoSuccess
     * runs, so until then any positive amount typed in is reset to 0.0.
     */
    private var allowMoney = 0.0

    override fun getContentViewId(): Int = R.layout.activity_balance_transfer

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_withdrawal.setOnClickListener(this)
        ll_all_transfer.setOnClickListener(this)

        // Caps the entered amount at the available balance
        et_enablemony.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (!it.isEmpty()) {
                        // Text that fails to parse, such as a lone ".", is left as typed rather
                        // than reset.
                        val et_num = s.toString().toBigDecimalOrNull() ?: return
                        // Both sides compare as BigDecimal values, so 12.5 and "12.50" are equal
                        // and the input is kept. Calling setText fires this watcher again, but the
                        // capped value no longer exceeds the limit, so it does not loop.
                        if (et_num.compareTo(allowMoney.toString().toBigDecimal()) > 0) {
                            et_enablemony.setText("${allowMoney}")
                        }
                    }
                }
            }
        })

        mPresenter.getUserInfo()
    }

    override fun onClick(v: View) {
        when {
            v === iv_back -> finish()
            v === ll_all_transfer -> et_enablemony.setText("${allowMoney}")
            v === tv_btn_withdrawal -> {
                val money = et_enablemony.text.toString()
                if (money.isEmpty()) {
                    ToastUtil.showShort("转让金额必须大于0.1元")
                    return
                }
                // Unparseable text becomes zero, which the next check rejects.
                val number = money.toBigDecimalOrNull() ?: BigDecimal.ZERO
                if (number.compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showShort("转让金额必须大于0.1元")
                    return
                }
                val mobile = et_phone.text.toString().trim()
                if (mobile.isEmpty()) {
                    ToastUtil.showShort("请填写对方手机账号")
                    return
                }

                mPresenter.walletTransfer(number, mobile)
            }
        }
    }

    override fun onActivityInject() {
        // Injection has to come before attachView because mPresenter is lateinit.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun paySuccess() {
        ToastUtil.showShort("转让成功")
        finish()
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        // A missing data or money field counts as a zero balance.
        allowMoney = it.data?.money?.toDouble() ?: 0.0
        tv_allow_num.text = "可转让数额${allowMoney},"
        tv_point.text = "${allowMoney}"
    }
}
