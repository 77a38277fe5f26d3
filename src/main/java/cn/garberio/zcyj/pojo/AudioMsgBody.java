/*
 * The body of a voice message: its local file path and length, set through setters. duration stays
 * 0 until set.
 */
package cn.garberio.zcyj.pojo;

/**
 * 语音消息: duration is in seconds.
 */
public class AudioMsgBody extends MsgBody {
    private String localPath;
    private int duration;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
