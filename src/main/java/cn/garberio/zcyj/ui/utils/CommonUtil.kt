/*
 * Stateless helpers used from the screens. The two start methods share ofOptions, which turns the
 * tapped view into a scale-up transition. The two keyboard methods share hide, which asks
 * InputMethodManager to close the keyboard of a view's window.
 */
package cn.garberio.zcyj.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import cn.garberio.appcore.core.GenApp

/**
 * The merchant screens' small helpers: opening a screen from the view that was tapped, the soft
 * keyboard, phone calls and the account input rules.
 */
object CommonUtil {

    /**
     * Opens cls with the extras in bundle; the new screen grows out of view, the one that was
     * tapped.
     */
    fun startActivity(activity: Activity, view: View?, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(activity, cls)
        // Extras are added only when a bundle is given; with the default null, cls starts with
        // none.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        ActivityCompat.startActivity(activity, intent, ofOptions(view))
    }

    /**
     * As startActivity, for a screen whose result comes back to activity under requestCode.
     */
    fun startActivityForResult(activity: Activity, view: View?, cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Without a target activity that awaits results the requestCode has no receiver, so
        // activity must be the screen whose onActivityResult reads it.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, ofOptions(view))
    }

    /**
     * With no view there are no options and the default transition runs. Otherwise the scale-up
     * starts from the view's centre at size 0 × 0; e.g. a 200 × 80 button grows from (100, 40).
     */
    private fun ofOptions(view: View?): Bundle? = view?.let {
        ActivityOptionsCompat.makeScaleUpAnimation(it, it.width / 2, it.height / 2, 0, 0).toBundle()
    }

    /** Hides the soft keyboard of the activity's focused window. */
    fun closeKeyboard(activity: Activity) {
        // With nothing focused, the decor view's token is used; it belongs to the same activity
        // window.
        val view = activity.currentFocus ?: activity.window.decorView
        hide(activity, view)
    }

    /** Hides the soft keyboard that view (in a dialog, say) has open. */
    fun closeKeyboardDialog(context: Context, view: View) {
        hide(context, view)
    }

    private fun hide(context: Context, view: View) {
        // Looked up on each call from the given context rather than kept.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Calls phone; the merchant app asks for the call permission at start, and without it the
     * number is only put in the dialer.
     */
    fun callPhone(phone: String?, context: Context) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
        // phone goes into the tel: uri as given, with no check of its digits.
        val intent = Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK lets a non-activity context, such as the application, start the call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back pressed on a root screen: a second press within 2 s closes the app (GenApp.exit). */
    fun exit() {
        GenApp.exit()
    }

    /** A mainland mobile number: 11 digits starting with 1, e.g. 13812345678. */
    fun isPhoneNumber(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)

    /** A password: 6 to 20 letters or digits, nothing else. */
    fun stringFilter(str: String): Boolean = Regex("^[A-Za-z0-9]{6,20}$").matches(str)
}
