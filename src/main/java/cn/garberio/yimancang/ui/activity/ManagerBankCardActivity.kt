/*
 * Lists the user's bank cards, deletes one when the list asks for it, and opens
 * AddBankCardActivity to add another. managerType and managerStudioId come from the intent extras,
 * defaulting to 0, and are passed on to the add screen. managerType is also the argument of every
 * list request. The list reloads in resumeViews and after each successful delete, and
 * onBankCardList refills cardList in place before notifying the adapter.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BankCardData
import cn.garberio.yimancang.pojo.BankCardMsgVo
import cn.garberio.yimancang.ui.adapter.ManagerBankCardAdapter
import cn.garberio.yimancang.ui.mvpview.ManagerBankCardMvpView
import cn.garberio.yimancang.ui.presenter.ManagerBankCardPresenter

import kotlinx.android.synthetic.main.activity_manager_bank_card.*

import javax.inject.Inject

/**
 * 我的银行卡：列表、添加、删除
 */
class ManagerBankCardActivity : BaseActivity(), ManagerBankCardMvpView {

    @Inject
    lateinit var mPresenter: ManagerBankCardPresenter

    private var managerType = 0
    private var managerStudioId = 0
    lateinit var adapter: ManagerBankCardAdapter
    private val cardList = ArrayList<BankCardData>()

    override fun getContentViewId(): Int = R.layout.activity_manager_bank_card

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        managerType = intent.extras?.getInt("managerType", 0) ?: 0
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        ofLoadingArea(rv_bank_card)
        rv_bank_card.layoutManager = LinearLayoutManager(this)
        // The adapter reports a position, which indexes cardList; this works because the adapter
        // shows that same list. A card whose id is null is skipped, and no delete request is sent.
        adapter = ManagerBankCardAdapter(cardList) { position ->
            cardList[position].id?.let { mPresenter.deleteBankCard(managerType, it) }
        }
        rv_bank_card.adapter = adapter
        iv_back.setOnClickListener(this)
        tv_add_bank_card.setOnClickListener(this)
    }

    /**
     * Reloads on every return, so a card added on AddBankCardActivity shows at once.
     */
    override fun resumeViews() {
        mPresenter.getBankCardList(managerType)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_add_bank_card -> {
                val intent = Intent(this, AddBankCardActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("managerType", managerType)
                bundle.putInt("managerStudioId", managerStudioId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * A null data field leaves the list empty rather than keeping the previous cards.
     */
    override fun onBankCardList(it: BankCardMsgVo) {
        cardList.clear()
        it.data?.let { cardList.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Refetches the whole list instead of removing the row locally, so the cards shown come from
     * the server's reply.
     */
    override fun deleteBankCardSuccess() {
        ToastUtil.showShort("删除成功")
        mPresenter.getBankCardList(managerType)
    }
}
