/*
 * Lets the user transfer part of their point balance to another account identified by a phone
 * number. After injection, initViews wires the clicks and asks the presenter for user info;
 * getUserInfoSuccess stores the balance in allowPoint. The amount field's watcher and the "all"
 * button both cap the input at that balance. The submit click validates the amount and phone
 * before calling the presenter's transfer, and paySuccess closes the screen.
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
import kotlinx.android.synthetic.main.activity_transfer.*
import java.math.BigDecimal
import javax.inject.Inject

class TransferActivity : BaseActivity(), TransferMvpView {
    @Inject
    lateinit var mPresenter: TransferPresenter
    /**
     * Transferable balance, 0.0 until getUserInfoSuccess runs, so until then any positive input is
     * capped to "0.0".
     */
    private var allowPoint = 0.0

    override fun getContentViewId(): Int =
        R.layout.activity_transfer

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_withdrawal.setOnClickListener(this)
        ll_all_transfer.setOnClickListener(this)

        et_enablemony.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Compares as BigDecimal so a typed "12.50" equals a balance of 12.5; with allowPoint
            // 12.5, typing "13" replaces the text with "12.5".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入超过可转让数额时，重置为可转让数额
                if (s != null) {
                    if (s.isNotEmpty()) {
                        val str = s.toString()
                        // Text that is not a number, such as a lone ".", returns without capping.
                        val doubleStr1 = str.toBigDecimalOrNull() ?: return
                        val doubleStr2 = BigDecimal(allowPoint.toString())
                        if (doubleStr1.compareTo(doubleStr2) > 0) {
                            // setText fires this watcher again, but the new text equals the cap,
                            // so compareTo gives 0 and it stops.
                            et_enablemony.setText(allowPoint.toString())
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // mPresenter is lateinit, so onActivityInject must have run before this line.
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed in.
        if (v!! == iv_back) {
            finish()
        } else if (v == ll_all_transfer) {
            et_enablemony.setText(allowPoint.toString())
        } else if (v == tv_btn_withdrawal) {
            val s = et_enablemony.text.toString()
            if (s.isEmpty()) {
                ToastUtil.showShort("充值金额必须大于0.1元")
                return
            }
            // Empty, unparseable and non-positive amounts all end with the same toast and no
            // request.
            val money = try { BigDecimal(s) } catch (e: NumberFormatException) {
                ToastUtil.showShort("充值金额必须大于0.1元")
                return
            }
            if (money.compareTo(BigDecimal.ZERO) <= 0) {
                ToastUtil.showShort("充值金额必须大于0.1元")
                return
            }
            val phone = et_phone.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtil.showShort("请填写对方手机账号")
                return
            }

            mPresenter.transfer(money, phone)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun paySuccess() {

        ToastUtil.showShort("转让成功")
        finish()
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        // A null data or point gives a balance of 0.0.
        allowPoint = it.data?.point?.toDouble() ?: 0.0
        tv_allow_num.text = "可转让数额$allowPoint,"
        tv_point.text = allowPoint.toString()
    }


}
