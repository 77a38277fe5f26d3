package cn.garberio.zcyj.pojo;

/**
 * Content of a chat Message; each MsgType has its own subclass.
 */
public class MsgBody {
}
