/*
 * Hosts the message list inside fl_message and relays data to it. The activity attaches itself to
 * MessagePresenter after injection and places the fragment in initViews. Any chat list the
 * presenter delivers through fetchChatListSuccess is passed on to that same fragment instance.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.fragment.MessageFragment
import cn.garberio.yimancang.ui.mvpview.MessageMvpView
import cn.garberio.yimancang.ui.presenter.MessagePresenter
import cn.garberio.zcyj.pojo.ChatListVo

import kotlinx.android.synthetic.main.activity_message.*

import javax.inject.Inject

/**
 * 消息中心: hosts MessageFragment (the chats and the entries to the notices and the FAQ), which
 * loads its own list.
 */
class MessageActivity : BaseActivity(), MessageMvpView {

    @Inject
    lateinit var mPresenter: MessagePresenter

    /**
     * Created once with the activity, so the instance placed in the container and the one
     * receiving forwarded chat lists are the same object.
     */
    private val messageFragment = MessageFragment()

    override fun getContentViewId(): Int = R.layout.activity_message

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.fl_message, messageFragment).commit()
    }

    /** A chat list fetched by this screen's presenter goes to the fragment that shows it. */
    override fun fetchChatListSuccess(it: ChatListVo) {
        messageFragment.fetchChatListSuccess(it)
    }

    override fun onClick(v: View?) {
        // Back is the only click handled; other views fall through.
        if (v == iv_back) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
