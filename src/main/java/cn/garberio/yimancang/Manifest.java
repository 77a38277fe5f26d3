/*
 * Keeps the app's custom permission name as a reusable string constant.
 */
package cn.garberio.yimancang;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.garberio.yimancang.permission.JPUSH_MESSAGE";
  }
}
