/*
 * Provides static helpers that act on an activity's window. The light and dark pair toggle only
 * the light-status-bar flag and keep the other system UI flags. The colour helpers switch the bar
 * to a solid colour that the window draws itself.
 */
package cn.garberio.appcore.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar's colour and the shade of its icons.
 */
public class StatusBarUtil {

    /** Dark icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light icons, for a dark status bar. */
    public static void setDarkMode(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** An opaque status bar of the given colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** The given colour, darkened by statusBarAlpha (0 to 255). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // keep scales each channel towards black. statusBarAlpha 0 keeps the colour and 255 gives
        // black; 51 keeps 0.8, so a red channel of 200 becomes 160.
        float keep = 1 - statusBarAlpha / 255f;
        // Alpha is fixed at 255, so the bar is opaque and any alpha in color is dropped.
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
