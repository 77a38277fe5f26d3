/*
 * The body of a video message, holding only its thumbnail frame path, null until setExtra is
 * called.
 */
package cn.garberio.zcyj.pojo;

/**
 * 视频消息: extra is the path of the frame saved as its thumbnail.
 */
public class VideoMsgBody extends MsgBody {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
