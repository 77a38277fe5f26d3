/*
 * The body of an image message with two thumbnail sources, a remote url and a local path. Both
 * stay null until set, so either may be missing when the message is shown.
 */
package cn.garberio.zcyj.pojo;

/**
 * 图片消息: the local thumbnail path, when the file still exists, is shown before the url.
 */
public class ImageMsgBody extends MsgBody {
    private String thumbUrl;
    private String thumbPath;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
