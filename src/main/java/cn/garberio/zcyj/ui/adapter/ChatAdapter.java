/*
 * Renders a chat as a list with BaseQuickAdapter, choosing one of twelve row layouts by message
 * kind and by side. The constructor installs a MultiTypeDelegate that maps each Message to a type
 * code, then registers one layout per code; the library inflates that layout and calls convert for
 * each bound row. convert fills the content first, then the sending indicators, then the click
 * targets. Each of these steps keys off the message type or body class and off whether the sender
 * id equals "right".
 */
package cn.garberio.zcyj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.garberio.appcore.core.GenApp;
import cn.garberio.zcyj.R;
import cn.garberio.zcyj.pojo.AudioMsgBody;
import cn.garberio.zcyj.pojo.FileMsgBody;
import cn.garberio.zcyj.pojo.ImageMsgBody;
import cn.garberio.zcyj.pojo.Message;
import cn.garberio.zcyj.pojo.MsgBody;
import cn.garberio.zcyj.pojo.MsgSendStatus;
import cn.garberio.zcyj.pojo.MsgType;
import cn.garberio.zcyj.pojo.OrderMsgBody;
import cn.garberio.zcyj.pojo.TextMsgBody;
import cn.garberio.zcyj.pojo.VideoMsgBody;
import cn.garberio.zcyj.ui.utils.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.io.File;
import java.util.List;

/**
 * Each message kind gets a pair of codes, odd for messages this side sent and even for received
 * ones; for example, a sent file is 7 and a received file is 8.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * 收到对方的文本消息
     */
    private static final int TYPE_RECEIVE_TEXT = 2;
    /**
     * 自己发送的文本消息
     */
    private static final int TYPE_SEND_TEXT = 1;

    /**
     * 图片消息
     */
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_IMAGE = 3;
    /**
     * 视频消息
     */
    private static final int TYPE_RECEIVE_VIDEO = 6;
    private static final int TYPE_SEND_VIDEO = 5;

    /**
     * 文件
     */
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_FILE = 7;

    /**
     * 音频
     */
    private static final int TYPE_RECEIVE_AUDIO = 10;
    private static final int TYPE_SEND_AUDIO = 9;

    /**
     * 订单
     */
    private static final int TYPE_SEND_ORDER = 11;
    private static final int TYPE_RECEIVE_ORDER = 12;

    /**
     * 自己发送的文本消息
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;

    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;

    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;

    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;

    private static final int SEND_ORDER = R.layout.item_order_send;
    private static final int RECEIVE_ORDER = R.layout.item_order_receive;

    public ChatAdapter(Context context, List<Message> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message message) {
               // Only the exact sender id "right" counts as our own message. For example, an IMAGE
               // from "right" maps to 3, and one from any other id maps to 4.
               boolean isSend = message.getSenderId().equals("right");

                if (MsgType.TEXT == message.getMsgType()) {
                    return isSend? TYPE_SEND_TEXT :TYPE_RECEIVE_TEXT;
                } else if(MsgType.IMAGE == message.getMsgType()){
                    return isSend? TYPE_SEND_IMAGE: TYPE_RECEIVE_IMAGE;
                } else if(MsgType.VIDEO == message.getMsgType()){
                    return isSend? TYPE_SEND_VIDEO: TYPE_RECEIVE_VIDEO;
                } else if(MsgType.FILE == message.getMsgType()){
                    return isSend? TYPE_SEND_FILE: TYPE_RECEIVE_FILE;
                } else if(MsgType.AUDIO == message.getMsgType()){
                    return isSend? TYPE_SEND_AUDIO: TYPE_RECEIVE_AUDIO;
                } else if(MsgType.ORDER == message.getMsgType()){
                    return isSend? TYPE_SEND_ORDER: TYPE_RECEIVE_ORDER;
                }
                // A type outside the six handled kinds maps to 0, and no layout is registered for
                // that code below.
                return 0;
            }
        });

        // When a kind is added, getItemType and these registrations must change together, or the
        // new code has no layout.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_SEND_ORDER, SEND_ORDER)
                .registerItemType(TYPE_RECEIVE_ORDER, RECEIVE_ORDER);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        setContent(helper,item);

        setStatus(helper,item);

        setOnClick(helper,item);

    }
    /**
     * Only our own messages get indicators: a spinner while sending, a fail mark on failure, and
     * neither once sent. Image messages never show the spinner. A status outside the three listed
     * leaves both views as the recycled row last had them.
     */
    private void setStatus(BaseViewHolder holder, Message message) {

        MsgBody body = message.getBody();
        //文本和其他消息,自己发送的消息显示状态
        if( body instanceof TextMsgBody || body instanceof AudioMsgBody || body instanceof VideoMsgBody
                || body instanceof FileMsgBody || body instanceof OrderMsgBody){
            MsgSendStatus status = message.getSentStatus();
            if(message.getSenderId().equals("right")){
                if (status == MsgSendStatus.SENDING) {

                    holder.setVisible(R.id.chat_item_progress,true)
                            .setVisible(R.id.chat_item_fail,false);
                } else if (status == MsgSendStatus.FAILED) {
                    holder.setVisible(R.id.chat_item_progress,false)
                            .setVisible(R.id.chat_item_fail,true);
                } else  if (status == MsgSendStatus.SENT) {
                    holder.setVisible(R.id.chat_item_progress,false)
                            .setVisible(R.id.chat_item_fail,false);
                }
            }

            //图片消息
        } else if(body instanceof ImageMsgBody ){
            if(message.getSenderId().equals("right")){
                MsgSendStatus status = message.getSentStatus();
                if (status == MsgSendStatus.SENDING) {

                    holder.setVisible(R.id.chat_item_progress,false)
                            .setVisible(R.id.chat_item_fail,false);
                } else if (status == MsgSendStatus.FAILED) {
                    holder.setVisible(R.id.chat_item_progress,false)
                            .setVisible(R.id.chat_item_fail,true);
                } else  if (status == MsgSendStatus.SENT) {
                    holder.setVisible(R.id.chat_item_progress,false)
                            .setVisible(R.id.chat_item_fail,false);
                }
            }

        }
    }

    private void setContent(BaseViewHolder holder, Message message) {
        // 文本
        if (message.getMsgType().equals(MsgType.TEXT)) {
            // The cast follows msgType, so a message whose type and body class disagree throws
            // ClassCastException.
            final TextMsgBody textMsgBody = (TextMsgBody) message.getBody();
            holder.setText(R.id.chat_item_content_text, textMsgBody.getMessage().trim());
        } else if(message.getMsgType().equals(MsgType.IMAGE)){//图片
            final ImageMsgBody imgBody = (ImageMsgBody) message.getBody();
            // A local thumbnail is preferred when its path is set and the file exists; an empty
            // path or a missing file falls back to the remote thumbUrl.
            if(TextUtils.isEmpty(imgBody.getThumbPath())){
                GlideUtils.loadChatImage(mContext, imgBody.getThumbUrl(),(ImageView) holder.getView(R.id.bivPic));
            }else{
                if(new File(imgBody.getThumbPath()).exists()){
                    GlideUtils.loadChatImage(mContext, imgBody.getThumbPath(),(ImageView) holder.getView(R.id.bivPic));
                }else{
                    GlideUtils.loadChatImage(mContext, imgBody.getThumbUrl(),(ImageView) holder.getView(R.id.bivPic));
                }
            }
        } else if(message.getMsgType().equals(MsgType.VIDEO)) {//视频
            final VideoMsgBody videoMsgBody = (VideoMsgBody) message.getBody();
            //缩略图可能还不存在
            if(new File(videoMsgBody.getExtra()).exists()){
                GlideUtils.loadChatImage(mContext, videoMsgBody.getExtra(),(ImageView) holder.getView(R.id.bivPic));
            }else{
                GlideUtils.loadChatImage(mContext, videoMsgBody.getExtra(),(ImageView) holder.getView(R.id.bivPic));
            }
        } else if(message.getMsgType().equals(MsgType.FILE)) {
            final FileMsgBody uploadAttachmentBody = (FileMsgBody) message.getBody();
            holder.setText(R.id.msg_tv_file_name,uploadAttachmentBody.getDisplayName());
            // The raw byte count is shown with a B suffix and no unit scaling; for example, 2048
            // becomes "2048B".
            holder.setText(R.id.msg_tv_file_size,uploadAttachmentBody.getSize() + "B");
        } else if(message.getMsgType().equals(MsgType.AUDIO)){
            final AudioMsgBody audioMsgBody= (AudioMsgBody) message.getBody();
            // The duration gets a trailing double quote; for example, 12 becomes 12".
            holder.setText(R.id.tvDuration,audioMsgBody.getDuration()+"\"");

        } else if(message.getMsgType().equals(MsgType.ORDER)){
            final OrderMsgBody orderMsgBody = (OrderMsgBody) message.getBody();
            GlideUtils.loadChatImage(mContext,orderMsgBody.getOrderImg(), (ImageView) holder.getView(R.id.order_img));
            holder.setText(R.id.order_title,orderMsgBody.getTitle());
            holder.setText(R.id.order_sku,orderMsgBody.getOrderSku());
            holder.setText(R.id.order_price,orderMsgBody.getPrice());
        }

        // The same avatar from preferences key user_avatar goes into the header of every row,
        // whether sent or received.
        String url = GenApp.preferencesHelper.getStringConfig("user_avatar");
        Glide.with(mContext)
                .load(url)
                .into((ImageView) holder.getView(R.id.chat_item_header));
    }
    /**
     * Registers child click targets that the host handles through the adapter's child-click
     * listener. Audio rows expose rlAudio, order rows expose rl_order_detail, and other kinds
     * register nothing.
     */
    private void setOnClick(BaseViewHolder helper, Message message) {

        MsgBody body = message.getBody();
        if(body instanceof AudioMsgBody){
            helper.addOnClickListener(R.id.rlAudio);
        }

        if(body instanceof OrderMsgBody){
            helper.addOnClickListener(R.id.rl_order_detail);
        }
    }

}
