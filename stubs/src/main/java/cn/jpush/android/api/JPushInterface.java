/* Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; the registration id stays empty until set. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String registrationId = "";

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Sets the id that getRegistrationID answers (what the push service would have assigned). */
    public static void setRegistrationID(String id) {
        registrationId = id == null ? "" : id;
    }
}
