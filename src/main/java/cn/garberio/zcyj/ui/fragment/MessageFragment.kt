/*
 * Lists chat conversations and keeps them current. The presenter is attached during injection and
 * fetches the chat list on every resume and whenever a String event arrives on the default
 * EventBus. It answers through onChatHistory, which refills the single list the adapter was built
 * on. Registering with EventBus in initViews is paired with unregistering in onDestroy.
 */
package cn.garberio.zcyj.ui.fragment

import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.ui.adapter.MessageListAdapter
import cn.garberio.zcyj.ui.mvpview.MessageMvpView
import cn.garberio.zcyj.ui.presenter.MessagePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_business_message.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MessageFragment : BaseFragment(), MessageMvpView {

    @Inject lateinit var mPresenter: MessagePresenter

    override fun getContentViewId() = R.layout.fragment_business_message
    lateinit var messageListAdapter: MessageListAdapter
    /**
     * Given to MessageListAdapter in initViews and refilled in place by onChatHistory, so the
     * adapter and this field see the same items.
     */
    var msgList = arrayListOf<ChatItemVo>()
    override fun initViews() {
        toolbar_title.text = getString(R.string.message)
        toolbar_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        ll_empty.visibility = View.GONE

        // With one span, the vertical staggered grid lays rows out as a single column.
        rv_messageList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        messageListAdapter = MessageListAdapter(msgList)

        rv_messageList.adapter = messageListAdapter

        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.fetchChatList()
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().
            appComponent(App.appComponent).
            build().
            inject(this)
        // Attaching comes after inject, because mPresenter is set only once inject runs.
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Any String posted on the default bus triggers a refetch, and the payload itself is ignored.
     */
    @Subscribe
    fun onMqttMsgArrived(msg : String) {
        mPresenter.fetchChatList()
    }

    override fun onChatHistory(chats: ArrayList<ChatItemVo>) {
        msgList.clear()
        msgList.addAll(chats)
        // The whole list is replaced, so the adapter is told that everything changed.
        messageListAdapter.notifyDataSetChanged()
    }
}
