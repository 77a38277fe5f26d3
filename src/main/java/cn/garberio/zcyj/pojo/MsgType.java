package cn.garberio.zcyj.pojo;

/**
 * Kind of message content; reordering the values changes their ordinal().
 */
public enum MsgType {
    TEXT,// 文本
    AUDIO,//语音
    VIDEO,//视频
    IMAGE,//图片
    FILE,//文件
    LOCATION,//定位
    ORDER//商品订单
}
