/*
 * The body of a file message: its local path, the name shown for it and its size. size is a long,
 * so lengths past int's limit of about 2.1 GB still fit, and it stays 0 until set.
 */
package cn.garberio.zcyj.pojo;

/**
 * 文件消息: size is in bytes.
 */
public class FileMsgBody extends MsgBody {
    private String localPath;
    private String displayName;
    private long size;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
