/*
 * Holds one chat entry: sender and target ids, send time, send status, type and body, all mutable
 * and set one by one. msgType and body are separate fields, and nothing here keeps them in step.
 */
package cn.garberio.zcyj.pojo;

/**
 * One row of the chat screen. senderId "right" marks an own message; uuid finds the row again
 * when its send status changes.
 */
public class Message {
    private String uuid;
    private String senderId;
    private String targetId;
    private long sentTime;
    private MsgSendStatus sentStatus;
    private MsgType msgType;
    /**
     * Declared as the MsgBody base. Readers cast it to the subclass that msgType stands for, so a
     * mismatched pair fails only at that cast.
     */
    private MsgBody body;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }
}
