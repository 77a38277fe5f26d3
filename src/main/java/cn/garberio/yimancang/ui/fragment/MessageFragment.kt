/*
 * Shows the user's chat list, with entry rows for logistics notices, platform notices and common
 * problems, and sends logged-out users to phone login. Dagger injects the presenter in
 * onFragmentInject, which then attaches this fragment as its view. On each resume, a stored
 * non-empty user token triggers the presenter's chat list fetch. fetchChatListSuccess then filters
 * the result into messageList, builds the list adapter if initViews did not, and refreshes it.
 */
package cn.garberio.yimancang.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.ChatListVo
import cn.garberio.yimancang.ui.activity.NormalProblemActivity
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity
import cn.garberio.yimancang.ui.activity.NoticePlatformActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.adapter.MessageListAdapter
import cn.garberio.yimancang.ui.mvpview.MessageMvpView
import cn.garberio.yimancang.ui.presenter.MessagePresenter

import kotlinx.android.synthetic.main.fragment_business_message.*

import javax.inject.Inject

/**
 * @Description 消息通知Fragment
 */
class MessageFragment :BaseFragment(), MessageMvpView {

    /**
     * Set only by the Dagger inject call in onFragmentInject; because it is lateinit, any use
     * before that throws.
     */
    @Inject
    lateinit var mPresenter: MessagePresenter

    lateinit var messageListAdapter: MessageListAdapter

    override fun getContentViewId() = R.layout.fragment_business_message
    /**
     * Passed to the adapter when it is built; fetchChatListSuccess clears and refills this same
     * instance rather than assigning a new list.
     */
    var messageList: MutableList<ChatItemVo> = mutableListOf()

    override fun initViews() {
        StatusBarUtil.setLightMode(activity as Activity)
        // The adapter is set up here only if UID is nonzero; otherwise fetchChatListSuccess sets it up.
        if(GenApp.UID!=0){
            rv_message_list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            messageListAdapter = MessageListAdapter(1,
                null,
                messageList)
            rv_message_list.adapter = messageListAdapter
        }

        // The logistics and problem rows send logged-out users (UID 0) through toLogin, while the
        // platform row below opens without that check.
        ll_logistics.setOnClickListener {
            if(GenApp.UID == 0) {
                toLogin()
                return@setOnClickListener
            }
            startActivity(Intent(context, NoticeLogisticActivity::class.java))
        }
        ll_platform.setOnClickListener {
            val bundle = Bundle()
            startActivity(context as Activity, it, NoticePlatformActivity::class.java, bundle)
        }
        ll_problem.setOnClickListener {
            if(GenApp.UID == 0) {
                toLogin()
                return@setOnClickListener
            }
            startActivity(Intent(context, NormalProblemActivity::class.java))
        }

        tv_btn_to_login.setOnClickListener {
            startActivity(Intent(context, PhoneLoginActivity::class.java))
            // Sets the same position value that toLogin sets after starting the login screen.
            GenApp.position = 2
        }
        refresh.setEnableRefresh(false)//关闭下拉
        refresh.setEnableLoadMore(false)//关闭加载更多

    }

    override fun onFragmentInject() {
        // Injection has to come before attachView, since mPresenter is only assigned by inject.
        DaggerViewComponent.builder().appComponent(App.appComponent).build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chat list is fetched again each time the fragment returns
        // while a non-empty token is stored; with an empty token the visibility of both views is
        // left unchanged.
        var token = GenApp.preferencesHelper.getStringConfig("user_token")!!
        if(token.isNotEmpty()){
            refresh.visibility = View.VISIBLE
            ll_empty.visibility = View.GONE
            mPresenter.fetchChatList()
        }
    }

    // 提示先登录，并跳转到登录页
    fun toLogin() {
        ToastUtil.showShort("请先进行登录操作")
        startActivity(Intent(context, PhoneLoginActivity::class.java))
        // Closes the host activity after starting login; if no activity is attached, a
        // NullPointerException is thrown before position is set.
        getActivity()?.finish() ?: throw NullPointerException()
        GenApp.position = 2
    }
    override fun fetchChatListSuccess(it: ChatListVo) {
        // Drops items that have no lastMessage; for example, 5 items of which 2 have a null
        // lastMessage leave 3 in the list.
        val list = it.data!!.filter { chatItemVo ->
            chatItemVo.lastMessage != null
        }
        this.messageList.clear()
        this.messageList.addAll(list)
        // Builds the adapter on the first results when initViews skipped it because UID was 0;
        // later calls reuse it and only notify it.
        if(!this::messageListAdapter.isInitialized){
            rv_message_list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            messageListAdapter = MessageListAdapter(1,
                null,
                messageList)
            rv_message_list.adapter = messageListAdapter
        }
        messageListAdapter.notifyDataSetChanged()
    }
}
