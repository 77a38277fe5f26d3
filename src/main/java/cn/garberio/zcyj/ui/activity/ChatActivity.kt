/*
 * Runs one chat screen. ChatPresenter loads the history, and ChatAdapter shows every entry as a
 * Message. New text and image messages are sent over MQTT to publishTopic, or through the
 * presenter while that topic is empty. Incoming MQTT payloads arrive as EventBus string events and
 * are parsed with Moshi. Until a topic is known, each payload only asks the presenter to update
 * the chat, and its onUpdateChat callback then fills publishTopic, sessionId and toId. Outgoing
 * messages are added locally as SENDING and marked SENT by updateMsg. mLastUpdateTime keeps the
 * oldest loaded send time, so pull-to-refresh pages backwards.
 */
package cn.garberio.zcyj.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Environment
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.AudioMsgBody
import cn.garberio.zcyj.pojo.ChatHistoryData
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.ChatVo
import cn.garberio.zcyj.pojo.FileMsgBody
import cn.garberio.zcyj.pojo.ImageMsgBody
import cn.garberio.zcyj.pojo.Message
import cn.garberio.zcyj.pojo.MsgArrivedVo
import cn.garberio.zcyj.pojo.MsgSendStatus
import cn.garberio.zcyj.pojo.MsgTextBody
import cn.garberio.zcyj.pojo.MsgTextVo
import cn.garberio.zcyj.pojo.MsgType
import cn.garberio.zcyj.pojo.OrderMsgBody
import cn.garberio.zcyj.pojo.TextMsgBody
import cn.garberio.zcyj.pojo.VideoMsgBody
import cn.garberio.zcyj.ui.adapter.ChatAdapter
import cn.garberio.zcyj.ui.adapter.ChoseOrderAdapter
import cn.garberio.zcyj.ui.mvpview.ChatMvpView
import cn.garberio.zcyj.ui.presenter.ChatPresenter
import cn.garberio.zcyj.ui.utils.ChatUiHelper
import cn.garberio.zcyj.ui.utils.FileUtils
import cn.garberio.zcyj.ui.utils.ImeUtil
import cn.garberio.zcyj.ui.utils.MoshiUtil
import cn.garberio.zcyj.ui.utils.PictureFileUtil
import cn.garberio.zcyj.ui.widget.MediaManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_chat.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the MVP view for ChatPresenter, as the pull-to-refresh listener, and as the
 * EasyPermissions callback target for the camera request.
 */
class ChatActivity : BaseActivity(), ChatMvpView, OnRefreshListener, EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    override fun getContentViewId() = R.layout.activity_chat

    /**
     * Filled by the Dagger component in onActivityInject. initViews calls it at once, so injection
     * has to happen before then.
     */
    @Inject
    lateinit var mPresenter: ChatPresenter


    /**
     * Both the gallery and the camera use this code (0), so both results land in the same branch
     * of onActivityResult. The private setter keeps other classes from changing it.
     */
    var REQUEST_CODE_ALBUM = 0
        private set

    /**
     * Built in initContent. Every item it holds is cast to Message across this class.
     */
    lateinit var chatAdapter: ChatAdapter
    private var ivAudio: ImageView? = null

    // 发送者
    var mSenderId: String = "right"
    // 接收者
    var mTargetId: String = "left"

    /**
     * Built in initChatUi. It owns the input area, the emoji panel and the add panel, which the
     * touch, back and result handlers collapse.
     */
    lateinit var mUiHelper: ChatUiHelper

    /**
     * Stays 0 when no chat_id extra is given. onCreateFirstChat replaces it once the presenter
     * creates the chat.
     */
    var chatId = 0

    /**
     * Starts at 0. After each non-empty history batch it holds the sendTime of that batch's first
     * element, and onRefresh passes it back to load older messages.
     */
    var mLastUpdateTime=0L

    /**
     * Defaults to -1. It is written into every outgoing MsgTextVo built by ofMsgTextVo and
     * ofMsgImgVo.
     */
    var merchantId=-1
    /**
     * The empty string means no MQTT route yet. In that case sendTextMsg and sendImageMessage go
     * through mPresenter.leaveTextMessage, and onMqttMsgArrived only triggers updateChat.
     */
    var publishTopic=""

    /**
     * Comes from liveSession.chatSessionId in onUpdateChat. It stays -1 until that callback runs.
     */
    var sessionId=-1

    /**
     * The MQTT id of the other party. It is copied into each outgoing payload as toId.
     */
    var toId=""

    /**
     * onActivityResult handles it exactly like the album code, uploading every selected media
     * file.
     */
    val REQUEST_CODE_ORDER=2222

    override fun initStatusBar() {
        // Paints the status bar a solid black background and sets dark mode. initViews then makes
        // it transparent with light mode.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // The adapter, the refresh listener and the panel bindings are set up before the click
        // listeners and before the first history fetch can deliver data.
        initContent()

        iv_back.setOnClickListener(this)
        btn_send.setOnClickListener(this)
        llAlbum.setOnClickListener(this)
        llPhoto.setOnClickListener(this)
        llOrder.setOnClickListener(this)

        // With no extras at all, the fields keep their defaults and merchantId stays -1.
        intent.extras?.apply {
            (getInt("user_id")).also {
                // getInt returns 0 for a missing key, so 0 is treated as "not supplied" and the
                // default is kept.
                if (it != 0) {
                    merchantId = it
                }
            }

            //聊天唯一ID
            (getInt("chat_id")).also {
                if(it!=0){
                    chatId = it
                }
            }

            //发布Mqtt消息的主题
            (getString("mqtt_topic")).also {
                // A null or empty topic leaves publishTopic empty, which routes sending through
                // the presenter.
                if (!it.isNullOrEmpty()){
                    publishTopic = it
                }
            }
            //聊天对象id
            (getString("to_id")).also{
                if (!it.isNullOrEmpty()){
                    toId = it
                }
            }
            // Whatever user_id held, merchantId ends up as GenApp.merchantId whenever extras
            // exist.
            merchantId = GenApp.merchantId

        }

        // The initial load passes the current time. Later refreshes pass mLastUpdateTime instead.
        mPresenter.fetchChatHistory(chatId, System.currentTimeMillis())
        // Registration is needed for onMqttMsgArrived to receive events. onDestroy undoes it.
        EventBus.getDefault().register(this)

    }

    override fun onClick(v: View?) {
        when (v!!) {
            // Besides closing the screen, this hides the keyboard and sets GenApp.position to 2.
            iv_back -> {  finish()
                ImeUtil.hideSoftKeyboard(et_content)
                GenApp.position = 2
            }
            btn_send -> {
                // The field's current text is sent as is, including empty text, and then the field
                // is cleared.
                sendTextMsg(et_content.text.toString())
                et_content.setText(null)
            }
            llAlbum -> {
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_ALBUM)
            }
            llPhoto -> {
                // Goes through the permission check instead of opening the camera directly.
                cameraPermissions()
            }
            llOrder -> {
                showChoseOrderDialog()
            }
        }
    }

    /**
     * Shows a bottom-anchored, full-width order picker. Picking an item posts an order card into
     * the chat and closes the dialog.
     */
    fun showChoseOrderDialog() {
        val dialog = Dialog(this, R.style.DialogStyle)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_chose_order, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        //获取dialog 布局
        val window: Window = dialog.window!!
        //设置dialog对齐方式
        window.setGravity(Gravity.BOTTOM)
        //获取属性
        val attributes: WindowManager.LayoutParams = window.attributes
        //去掉系统默认的内边距
        window.decorView.setBackgroundColor(ofColor(this, R.color.transparent))
        // The decor view's padding is cleared, so the MATCH_PARENT width really spans the screen
        // edge to edge.
        window.decorView.setPadding(0, 0, 0, 0)

        //显示内容
        dialog.setContentView(view)
        //按需设置宽高
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what applies the new width and height to the window.
        window.attributes = attributes


        dialog.show()
        // The list is wired up after show(). The views already exist because view was inflated
        // above.
        val rvOrder =view.findViewById<RecyclerView>(R.id.rv_order)
        val chosOrderAdapter = ChoseOrderAdapter()
        rvOrder.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvOrder.adapter = chosOrderAdapter
        chosOrderAdapter.setOnItemClickListener(object : ChoseOrderAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                // Every position sends the same fixed order card. Order cards are only added
                // locally and are never published.
                sendOrderMessage(-1,
                    "http://pic.616pic.com/ys_b_img/00/38/57/0MtrirMj37.jpg",
                    "季新款职场假两件针织半裙拼接连衣裙新款2019季新款职场假两件针织半裙拼接连衣裙新款2019……",
                    "商品属性（自定义）",
                    "￥99.00"
                )
                dialog.dismiss()
            }
        })


    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching after injection lets the presenter call back into the ChatMvpView methods
        // below.
        mPresenter.attachView(this)
    }

    private fun initContent() {

        chatAdapter = ChatAdapter(this, mutableListOf())
        rv_chat_list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_chat_list.adapter = chatAdapter
        refresh.setOnRefreshListener(this)
        initChatUi()
        // ivAudio holds the icon of the voice message that is playing. A tap while one plays stops
        // it; otherwise the tapped row's own icon is looked up and its audio plays. A row without
        // an icon, such as an order card, is not played.
        chatAdapter.setOnItemChildClickListener { _, view, position ->
            val isMsgFromMe = (chatAdapter.getItem(position)!! as Message).senderId == "right"
            if (ivAudio != null) {
                if (isMsgFromMe){
                    // right
                    ivAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                }else{
                    // left
                    ivAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_left_3)
                }
                // Playback is reset and the icon shows the static final frame.
                ivAudio = null
                MediaManager.reset()
            } else {
                // The elvis return leaves ivAudio null for rows without an audio icon, so the next
                // tap still takes this branch.
                ivAudio = view.findViewById(R.id.ivAudio) ?: return@setOnItemChildClickListener
                MediaManager.reset()
                if (isMsgFromMe) {
                    ivAudio!!.setBackgroundResource(R.drawable.audio_animation_right_list)
                } else {
                    ivAudio!!.setBackgroundResource(R.drawable.audio_animation_left_list)
                }
                (ivAudio!!.background as AnimationDrawable).start()
                // Assumes the tapped row's body is an AudioMsgBody. It plays from its local file
                // path.
                val path = ((chatAdapter.data[position] as Message).body as AudioMsgBody).localPath
                MediaManager.playSound(
                    this,
                    path,
                    MediaPlayer.OnCompletionListener {
                        if (isMsgFromMe){
                            // right
                            ivAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                        }else{
                            // left
                            ivAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_left_3)
                        }
                        ivAudio = null
                        // On completion the player is released, whereas a manual stop above only
                        // resets it.
                        MediaManager.release()
                    }
                )
            }
        }
    }

    private fun initChatUi() {
        mUiHelper = ChatUiHelper.with(this)
        mUiHelper.bindContentLayout(llContent)
            .bindttToSendButton(btn_send)
            .bindEditText(et_content)
            .bindBottomLayout(bottom_layout)
            .bindEmojiLayout(rlEmotion as LinearLayout)
            .bindAddLayout(llAdd as LinearLayout)
            .bindToAddButton(ivAdd)
        // Fires when the list's bottom edge moves up, for example from 1800 to 1100 px when the
        // keyboard or a panel opens. The list then scrolls to its last item after 300 ms. Growing
        // layouts are ignored.
        rv_chat_list.addOnLayoutChangeListener { _, _, _,
                                                 _, bottom, _,
                                                 _, _, oldBottom ->
            if (bottom < oldBottom) {
                rv_chat_list.post {
                    // Without this check an empty list would scroll to position -1.
                    if (chatAdapter.itemCount > 0) {
                        rv_chat_list.postDelayed({
                            rv_chat_list.smoothScrollToPosition(chatAdapter.itemCount - 1)
                        }, 300)
                    }
                }
            }
        }
        // Any touch on the list closes the panels and the keyboard and resets the emoji icon.
        // Returning false lets the list still handle the touch and scroll.
        rv_chat_list.setOnTouchListener { _, _ ->
            mUiHelper.hideBottomLayout(false)
            mUiHelper.hideSoftInput()
            et_content.clearFocus()
            ivEmo.setImageResource(R.mipmap.ic_emoji)
            false
        }
    }

    /**
     * Request code 4601 ties together this annotation, the request below and the check in
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(4601)
    private fun cameraPermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            PictureFileUtil.openCamera(this, REQUEST_CODE_ALBUM)
        } else {
            // The rationale text asks the user to enable the camera permission.
            EasyPermissions.requestPermissions(this, "请打开相机权限", 4601, Manifest.permission.CAMERA)
        }
    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        // When the user has chosen not to be asked again, only the app settings screen can grant
        // the permission, so that dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 4601) {
            PictureFileUtil.openCamera(this, REQUEST_CODE_ALBUM)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Passes the oldest loaded send time. The result comes back through onChatHistory, which
        // prepends the batch.
        mPresenter.fetchChatHistory(chatId, mLastUpdateTime)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks change nothing, and the panels stay as they were.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ALBUM -> {
                    for (localMedia in PictureSelector.obtainMultipleResult(data)) {
                        // Each selected item is uploaded by its compressed path. Each success
                        // comes back separately through onUploadSucceed, which sends one image
                        // message.
                        mPresenter.upload(localMedia.compressPath)
                    }
                }
                REQUEST_CODE_ORDER ->{
                    for (localMedia in PictureSelector.obtainMultipleResult(data)) {
                        mPresenter.upload(localMedia.compressPath)
                    }
                }
            }
            // The panels are collapsed in a post, so this runs after the activity has fully
            // returned to the foreground.
            et_content.post {
                mUiHelper.hideBottomLayout(false)
                mUiHelper.hideSoftInput()
                et_content.clearFocus()
                ivEmo.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    /**
     * The message is shown locally right away, then delivered either through the presenter or as
     * an MQTT JSON payload.
     */
    private fun sendTextMsg(hello: String) {
        getBaseSendMessage(MsgType.TEXT).also {
            it.body = TextMsgBody().apply {
                message = hello
            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
        if (publishTopic.isEmpty()){
            mPresenter.leaveTextMessage(chatId,hello)
        }else {
            // The text becomes the body of an MsgTextVo with type 0, and MoshiUtil turns it into a
            // JSON string.
            Mqtt.publish(this, publishTopic, MoshiUtil.toMsgTextString(hello.ofMsgTextVo()))
        }
    }

    /**
     * path is the uploaded image URL given by onUploadSucceed. It is shown as the thumbnail and
     * sent as the payload's url.
     */
    private fun sendImageMessage(path: String) {
        getBaseSendMessage(MsgType.IMAGE).also {
            it.body = ImageMsgBody().apply {
                thumbUrl = path
            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
        if (publishTopic.isEmpty()){
            // Without a topic, the URL itself is handed to leaveTextMessage as the message text.
            mPresenter.leaveTextMessage(chatId,path)
        }else{
            Mqtt.publish(this, publishTopic, MoshiUtil.toMsgTextString(path.ofMsgImgVo()))
        }
    }

    /**
     * Builds an order card from the given fields and only adds it to the local list. Nothing is
     * sent over MQTT or the presenter.
     */
    private fun sendOrderMessage(id:Int,img:String,title:String,sku:String,price:String) {
        getBaseSendMessage(MsgType.ORDER).also {
            it.body = OrderMsgBody().apply{
                this.id=id
                orderImg=img
                this.title=title
                orderSku=sku
                this.price=price
            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
    }

    private fun sendVedioMessage(file: LocalMedia) {

        getBaseSendMessage(MsgType.VIDEO).also {
            val videoPath: String = file.path


            // Takes one frame of the video as a thumbnail and writes it to the external storage
            // root under "<millis>.jpg". The message's extra holds that path.
            val media = MediaMetadataRetriever()
            var filePath: String? = null
            media.setDataSource(videoPath)
            var frame: Bitmap? = null
            frame = media.frameAtTime
            val dateTaken = System.currentTimeMillis()
            val fileName = "${dateTaken}.jpg"
            filePath = Environment.getExternalStorageDirectory().toString() + "/" + fileName
            val file2 = File(filePath)
            try {
                // An existing file with the same millisecond name is removed first, so the new
                // frame replaces it.
                if (file2.exists()) {
                    file2.delete()
                }
                val out = FileOutputStream(file2)
                // A null frame throws here, and the catch below swallows it. filePath is still set
                // as the message's extra.
                frame!!.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: Exception) {

                e.printStackTrace()
            }
            it.body = VideoMsgBody().apply {
                extra = filePath

            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
    }

    private fun sendFileMessage(from: String, to: String, path: String) {

        // Adds a local file message whose name and size are read from the path. Nothing is sent.
        getBaseSendMessage(MsgType.FILE).also {

            it.body = FileMsgBody().apply {
                this.localPath = path
                this.displayName = FileUtils.getFileName(path)
                this.size = FileUtils.getFileLength(path)
            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
    }


    private fun sendAudioMessage(path: String, time: Int) {
        // Stores the local path and duration. The item click handler in initContent later plays
        // the file from localPath.
        getBaseSendMessage(MsgType.AUDIO).also {
            it.body = AudioMsgBody().apply {

                this.localPath = path
                this.duration = time
            }
            chatAdapter.addData(it)
            // 更新消息状态
            updateMsg(it)
        }
    }

    /**
     * 创建base发送消息
     */
    private fun getBaseSendMessage(msgType: MsgType): Message {
        // The random UUID is the key updateMsg uses to find this row again later. Every new
        // message starts as SENDING.
        return Message().apply {
            uuid = "${UUID.randomUUID()}"
            senderId = mSenderId
            targetId = mTargetId
            sentTime = System.currentTimeMillis()
            sentStatus = MsgSendStatus.SENDING
            this.msgType = msgType
        }
    }

    /**
     * 创建base接收消息
     */
    private fun getBaseReceiveMessage(msgType: MsgType): Message {
        // Sender and target are swapped compared with getBaseSendMessage, so the adapter shows the
        // message on the left side. Callers override the SENDING status.
        return Message().apply {
            uuid = "${UUID.randomUUID()}"
            senderId = mTargetId
            targetId = mSenderId
            sentTime = System.currentTimeMillis()
            sentStatus = MsgSendStatus.SENDING
            this.msgType = msgType
        }
    }


    /**
     * 更新消息发送状态
     */
    private fun updateMsg(sentMessage: Message) {

        // Scrolls to the new last row once the added item has been laid out.
        rv_chat_list.post { rv_chat_list.smoothScrollToPosition(chatAdapter.itemCount - 1) }
        // After a fixed 1000 ms the message is marked SENT and its row redrawn. This timer does
        // not depend on any server reply.
        Handler().postDelayed({
            sentMessage.sentStatus = MsgSendStatus.SENT
            var index: Int = 0
            // A linear search for the row by uuid. If no row matches, index stays 0 and the first
            // row is redrawn instead. For example, a message added as the fifth row gives index 4.
            for (i in 0 until chatAdapter.data.size) {
                val element = (chatAdapter.data[i] as Message)
                if (sentMessage.uuid == element.uuid) {
                    index = i
                }
            }
            chatAdapter.notifyItemChanged(index)
        }, 1000)
    }


    override fun onCreateFirstChat(chatItemVo: ChatItemVo) {
        // The !! throws if the created chat has no id. The new id is then used both to update the
        // chat and to reload its history.
        chatId=chatItemVo.chatId!!
        mPresenter.updateChat(chatId)
        mPresenter.fetchChatHistory(chatId,System.currentTimeMillis())
    }

    /**
     * 更新聊天
     */
    override fun onUpdateChat(chatVo: ChatVo) {
        // Each !! throws when liveSession or the field is missing. After this, publishTopic is set
        // and sending switches to MQTT.
        publishTopic = chatVo.data?.liveSession?.mqttTopic!!
        sessionId = chatVo.data?.liveSession?.chatSessionId!!
        toId = chatVo.data?.liveSession?.mqttId!!
        if (!publishTopic.isBlank()){
        }
    }

    override fun onChatHistory(chatHistoryList: ArrayList<ChatHistoryData>) {
        if(chatHistoryList.isNotEmpty()){
            // The first element's sendTime becomes the paging cursor, and this batch is prepended
            // in its received order. A batch [t=100, t=200] puts t=100 on top, and the next
            // refresh asks with 100.
            mLastUpdateTime = chatHistoryList[0].sendTime!!
        }else{
            // An empty batch outside a refresh is ignored silently. During a refresh it shows a
            // "no more history" toast and still finishes the refresh below.
            if(!refresh.state.isOpening){
                return
            }
            ToastUtil.showShort("没有历史对话了")
        }

        mutableListOf<Message>().apply {
            chatHistoryList.forEach {
                // Only type 0 (text) and type 1 (image) are turned into rows. Any other type is
                // dropped. Rows whose fromId equals GenApp.mqttUserName go on the right side.
                when (it.type) {
                    0 ->
                        (if (it.fromId == GenApp.mqttUserName) getBaseSendMessage(MsgType.TEXT)
                        else getBaseReceiveMessage(MsgType.TEXT)).also { it2 ->
                            it2.body = TextMsgBody().apply {
                                // The JSON body is parsed with MoshiUtil.ofMsgVo. A failed parse
                                // leaves the message text null.
                                this.message = MoshiUtil.ofMsgVo(it.body!!)?.msg
                            }
                            it2.sentStatus = MsgSendStatus.SENT
                            add(it2)
                        }
                    1 ->
                        (if (it.fromId == GenApp.mqttUserName) getBaseSendMessage(MsgType.IMAGE)
                        else getBaseReceiveMessage(MsgType.IMAGE)).also { it2 ->
                            it2.body = ImageMsgBody().apply {
                                this.thumbUrl =
                                    MoshiUtil.ofMsgVo(it.body!!)?.url
                            }
                            it2.sentStatus = MsgSendStatus.SENT
                            add(it2)
                        }
                }
            }
            // Inserting at index 0 keeps older pages above the rows already shown.
            chatAdapter.addData(0, this)

        }

        // A refresh only stops its spinner. The initial load instead scrolls to the newest row
        // after 300 ms.
        if (refresh.state.isOpening){
            refresh.finishRefresh()
        }else{
            rv_chat_list.postDelayed({
                rv_chat_list.smoothScrollToPosition(chatAdapter.itemCount - 1)
            },300)
        }
    }

    override fun onUploadSucceed(url: String) {
        // View.post runs sendImageMessage on the main thread after the current message.
        rv_chat_list.post {
            sendImageMessage(url)
        }
    }


    @Subscribe
    fun onMqttMsgArrived(msg: String) {
        // A new Moshi instance is built for every event. A payload that does not parse gives null,
        // which the !! checks below turn into an exception.
        val msgArrivedMsg = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
            MsgArrivedVo::class.java).fromJson(msg)

        when {
            publishTopic.isEmpty() -> {
                // With no topic yet, the payload's chatId is only used to ask for the chat's
                // session. onUpdateChat then supplies the topic.
                mPresenter.updateChat(msgArrivedMsg?.chatId!!)
            }
            else -> {
                mutableListOf<Message>().apply {
                    (when (msgArrivedMsg!!.fromId) {
                        GenApp.mqttUserName -> getBaseSendMessage(MsgType.TEXT)
                        else -> getBaseReceiveMessage(MsgType.TEXT)
                    }).also { it2 ->
                        it2.body = TextMsgBody().apply {
                            this.message = msgArrivedMsg.body!!.msg
                        }
                        it2.sentStatus=MsgSendStatus.SENT
                        add(it2)
                    }
                    chatAdapter.addData(this)
                    // Waits 100 ms so the appended row exists before scrolling to it.
                    rv_chat_list.postDelayed({ rv_chat_list.smoothScrollToPosition(chatAdapter.itemCount - 1) }, 100)
                }
            }
        }

    }


    /**
     * Text Extension
     */
    private fun String.ofMsgTextVo(): MsgTextVo {
        // The receiver string becomes the text body. msgRandomId uses whole seconds, so 12345678
        // ms gives "zlyj_a12345", and two sends within the same second share that id.
        return MsgTextVo().apply {
            chatId=this@ChatActivity.chatId
            clientType=1
            fromId = GenApp.mqttUserName
            merchantId = this@ChatActivity.merchantId
            msgRandomId = "zlyj_a${System.currentTimeMillis() / 1000}"
            sendTime = System.currentTimeMillis()
            sessionId = this@ChatActivity.sessionId
            toId=this@ChatActivity.toId
            // Type 0 matches the text branch that onChatHistory reads.
            type=0
            body=MsgTextBody(this@ofMsgTextVo)
        }
    }

    /**
     * Image Extension
     */
    private fun String.ofMsgImgVo(): MsgTextVo {
        return MsgTextVo().apply {
            chatId=this@ChatActivity.chatId
            clientType=1
            fromId = GenApp.mqttUserName
            merchantId = this@ChatActivity.merchantId
            msgRandomId = "zlyj_a${System.currentTimeMillis() /1000}"
            sendTime = System.currentTimeMillis()
            sessionId = this@ChatActivity.sessionId
            toId=this@ChatActivity.toId
            // Type 1 matches the image branch in onChatHistory, and the string goes into the
            // body's url.
            type=1
            body=MsgTextBody(url = this@ofMsgImgVo)
        }
    }

    override fun onDestroy() {
        // Unregistering here stops MQTT events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first closes an open emoji or add panel. Only a second press leaves the screen.
        if (mUiHelper.isBottomLayoutShowing()) {
            mUiHelper.hideBottomLayout(false)
            mUiHelper.hideSoftInput()
            et_content.clearFocus()
            ivEmo.setImageResource(R.mipmap.ic_emoji)
        } else {
            super.onBackPressed()
        }
    }
}
