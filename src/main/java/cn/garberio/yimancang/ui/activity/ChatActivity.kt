/*
 * Runs one chat screen: it opens or creates the chat, pages in its history, sends text, image,
 * product and order messages, and shows incoming ones. Everything shown lives in messages, which
 * ChatMsgAdapter reads directly; history pages go to the front of the list, while sent and
 * arriving messages go to its end. A sent message goes to the presenter and is also added locally
 * at once, with the user's MQTT name as sender, so it appears on the user's side without waiting
 * for the server. Images pass from the picker through onActivityResult and upload to
 * onUploadSucceed, which sends the returned URL. The EventBus registration made in initViews is
 * undone in onDestroy.
 */
package cn.garberio.yimancang.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.MsgTextBody
import cn.garberio.yimancang.pojo.MsgTextVo
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.OrderMsgBody
import cn.garberio.yimancang.pojo.ProductMsgVo
import cn.garberio.yimancang.ui.mvpview.ChatMvpView
import cn.garberio.yimancang.ui.presenter.ChatPresenter
import cn.garberio.yimancang.utils.MoshiUtil
import cn.garberio.zcyj.pojo.ChatHistoryData
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.ChatVo

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.android.synthetic.main.item_chat_msg.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.KotlinJsonAdapterFactory

import javax.inject.Inject

/**
 * 聊天: the chat with a shop ("merchant_Id"; -1 is customer service) or an open chat ("chat_id").
 * A product card ("product_data") is sent once the chat exists. Messages are left through the
 * API; those of the other side arrive live over MQTT as a String on the default EventBus.
 * Message types: 0 text, 1 image, 2 product, 3 order.
 */
class ChatActivity : BaseActivity(), ChatMvpView {

    @Inject
    lateinit var mPresenter: ChatPresenter

    /**
     * Request code for the picture picker; onActivityResult only acts on results that carry it.
     */
    private val CHOOSE_IMAGE_REQUEST = 2000
    /**
     * Stays 0 until it is set from "chat_id" or by onCreateFirstChat; every message sent and every
     * MQTT message received is matched against it.
     */
    private var chatId = 0
    /**
     * Used only to create the chat when no chat_id was passed; it is 0 if the extra is missing.
     */
    private var merchantId = 0
    /**
     * Sent as a card only after a chat is newly created; it is never sent when an existing chat_id
     * opens the screen.
     */
    private var productMsg: ProductMsgVo? = null
    /**
     * Kept oldest first: pages are inserted at index 0 and new messages are appended, so the first
     * element's sendTime is the cursor for paging.
     */
    private val messages = ArrayList<ChatHistoryData>()
    private val adapter = ChatMsgAdapter()
    // Kotlin pojos need the Kotlin adapters, which GenApp.moshi lacks.
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    override fun getContentViewId(): Int = R.layout.activity_chat

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        EventBus.getDefault().register(this)
        iv_back.setOnClickListener(this)
        btn_send.setOnClickListener(this)
        ivAdd.setOnClickListener(this)
        llAlbum.setOnClickListener(this)
        llOrder.setOnClickListener(this)
        rv_chat_list.layoutManager = LinearLayoutManager(this)
        rv_chat_list.adapter = adapter
        // Pulling down loads the messages before the oldest one shown.
        refresh.setOnRefreshListener {
            // With no messages yet there is no cursor, so the current time is used and the newest
            // page is fetched again.
            val oldest = messages.firstOrNull()?.sendTime ?: System.currentTimeMillis()
            mPresenter.fetchChatHistory(chatId, oldest)
        }

        val extras = intent.extras
        // The Elvis covers a missing extras Bundle; getInt already returns 0 for a missing key.
        merchantId = extras?.getInt("merchant_Id", 0) ?: 0
        // The cast is to a nullable type, so a missing extra gives null, but a Parcelable of
        // another type here would throw ClassCastException.
        productMsg = extras?.getParcelable<Parcelable>("product_data") as ProductMsgVo?
        chatId = extras?.getInt("chat_id", 0) ?: 0
        // A passed chat_id opens that chat and loads its newest history at once; otherwise the
        // chat is created first and the history waits for onCreateFirstChat.
        if (chatId != 0) {
            mPresenter.updateChat(chatId)
            mPresenter.fetchChatHistory(chatId, System.currentTimeMillis())
        } else {
            mPresenter.createFirstChat(merchantId)
        }
    }

    override fun onCreateFirstChat(chatItemVo: ChatItemVo?) {
        // A null result gives chatId 0.
        chatId = chatItemVo?.chatId ?: 0
        mPresenter.fetchChatHistory(chatId, System.currentTimeMillis())
        // The card is sent to the server and added locally; its local body is the Moshi JSON of
        // the ProductMsgVo, which the type 2 branch of the adapter reads back for the title.
        productMsg?.let {
            mPresenter.leaveProductMessage(chatId, it)
            addMessage(2, moshi.adapter(ProductMsgVo::class.java).toJson(it))
        }
    }

    override fun onUpdateChat(chatVo: ChatVo) {
    }

    override fun onChatHistory(chatHistoryList: ArrayList<ChatHistoryData>) {
        // Only a pull-down fetch needs its spinner stopped; the first load arrives while the
        // layout is idle.
        if (refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            refresh.finishRefresh()
        }
        // Prepends the page, because each fetch asks for messages older than the first one shown;
        // positions shift, so the whole list is redrawn.
        messages.addAll(0, chatHistoryList)
        adapter.notifyDataSetChanged()
    }

    override fun onUploadSucceed(url: String) {
        // The server gets the bare URL as a type 1 message, while the local copy wraps it in a
        // MsgTextBody JSON; the adapter's image branch accepts both forms.
        mPresenter.leaveTextMessage(chatId, url, 1)
        addMessage(1, moshi.adapter(MsgTextBody::class.java).toJson(MsgTextBody(null, url)))
    }

    /** The user's orders: the one picked is sent as an order card. */
    override fun getOrderHistorySucceed(list: ArrayList<OrderListData>) {
        if (list.isEmpty()) {
            ToastUtil.showShort("暂无订单")
            return
        }
        // Rows are labelled by order ID, and a null ID shows as an empty row.
        AlertDialog.Builder(this)
            .setItems(list.map { it.orderId ?: "" }.toTypedArray()) { _, which ->
                val order = list[which]
                // The card carries the merchant name as title and the total as text; a null total
                // is sent as null.
                val body = OrderMsgBody(orderId = order.orderId, title = order.merchantName, price = order.totalPrice?.toString())
                mPresenter.leaveOrderMessage(chatId, body)
                // The local body is the bare order ID rather than JSON, so the adapter's type 3
                // branch ends up showing it through its fallback.
                addMessage(3, order.orderId ?: "")
            }
            .show()
    }

    /** A message of the other side, live over MQTT. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMqttMsgArrived(msg: String) {
        // Any String posted on the default EventBus arrives here, so text that does not parse as
        // MsgTextVo, or parses to null, is dropped.
        val vo = try {
            moshi.adapter(MsgTextVo::class.java).fromJson(msg)
        } catch (e: Exception) {
            null
        } ?: return
        // Messages belonging to other chats are ignored on this screen.
        if (vo.chatId != chatId) return
        // The body is read raw with optString, so it stays a string whatever shape it has, and a
        // missing body becomes "". A null type counts as text, and fromId keeps the sender so the
        // row is placed on the left.
        addMessage(vo.type ?: 0, JSONObject(msg).optString("body"), vo.fromId)
        // clearMsg is called only for messages of the chat that is open.
        mPresenter.clearMsg(chatId)
    }

    /**
     * The default sender is the current user, which is what makes locally added messages render as
     * the user's own; sendTime comes from the device clock.
     */
    private fun addMessage(type: Int, body: String, fromId: String? = GenApp.mqttUserName) {
        messages.add(ChatHistoryData(chatId = chatId, type = type, body = body, fromId = fromId, sendTime = System.currentTimeMillis()))
        adapter.notifyDataSetChanged()
        // Every added message scrolls the list to its newest row.
        rv_chat_list.scrollToPosition(messages.size - 1)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            btn_send -> {
                val text = et_content.text.toString().trim()
                // A message that is blank after trimming is neither sent nor shown.
                if (text.isEmpty()) return
                mPresenter.leaveTextMessage(chatId, text)
                addMessage(0, moshi.adapter(MsgTextBody::class.java).toJson(MsgTextBody(text)))
                et_content.setText("")
            }
            // Shows or hides the attachment panel that holds the album and order entries.
            ivAdd -> llAdd.visibility = if (llAdd.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            llAlbum -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_IMAGE_REQUEST)
            // The order list comes back in getOrderHistorySucceed, which offers it for picking.
            llOrder -> mPresenter.OrderHistory(0, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_IMAGE_REQUEST) {
            PictureSelector.obtainMultipleResult(data).firstOrNull()?.let {
                // Only the first picked image is uploaded; from Android 10 (Q) on, androidQToPath
                // is used instead of path.
                mPresenter.upload(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath else it.path)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering is required here because initViews registered this activity with the
        // default EventBus.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // attachView is what lets the presenter call back onChatHistory and the other view
        // methods.
        mPresenter.attachView(this)
    }


    /** One message a row: mine on the right, theirs on the left; text, picture or card. */
    private inner class ChatMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One layout serves every message type; onBindViewHolder decides what in it is shown.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_msg, parent, false)) {}

        override fun getItemCount(): Int = messages.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = messages[position]
            holder.itemView.apply {
                // Sender and current MQTT user name are compared; only the text alignment depends
                // on the result.
                val mine = data.fromId == GenApp.mqttUserName
                tv_msg.textAlignment = if (mine) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
                val body = data.body ?: ""
                // Every branch sets iv_img's visibility, because recycled rows keep whatever the
                // previous message left.
                when (data.type) {
                    1 -> {
                        // A JSON body gives its url, while a bare URL body, as sent to the server,
                        // is loaded as it is.
                        val url = try { MoshiUtil.ofMsgVo(body)?.url } catch (e: Exception) { null } ?: body
                        tv_msg.text = ""
                        iv_img.visibility = View.VISIBLE
                        Glide.with(this).load(url).into(iv_img)
                    }
                    2 -> {
                        iv_img.visibility = View.GONE
                        // A product shows its title after a fixed prefix; a body that cannot be
                        // parsed shows the prefix alone.
                        tv_msg.text = "[商品] " + ((try { MoshiUtil.ofMsgProductVo(body)?.title } catch (e: Exception) { null }) ?: "")
                    }
                    3 -> {
                        iv_img.visibility = View.GONE
                        tv_msg.text = "[订单] " + ((try { MoshiUtil.ofMsgOrderVo(body)?.orderId } catch (e: Exception) { null }) ?: body)
                    }
                    else -> {
                        iv_img.visibility = View.GONE
                        // A text body that is not the expected JSON, or has no msg, is shown raw.
                        tv_msg.text = (try { MoshiUtil.ofMsgVo(body)?.msg } catch (e: Exception) { null }) ?: body
                    }
                }
            }
        }
    }
}
