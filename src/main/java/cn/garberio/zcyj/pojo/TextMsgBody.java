/*
 * The body of a text message: its text, null until set.
 */
package cn.garberio.zcyj.pojo;

/**
 * 文本消息
 */
public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
