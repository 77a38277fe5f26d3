package cn.garberio.zcyj.pojo;

/**
 * Send state of one message; reordering the values changes their ordinal().
 */
public enum MsgSendStatus {
    DEFAULT,
    SENDING,//发送中
    FAILED,//发送失败
    SENT //已发送
}
