/*
 * Stateless helpers gathered in one object. Nothing is kept in fields, so each call stands alone
 * and works from any screen given its own Activity or Context.
 */
package cn.garberio.yimancang.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.app.ActivityOptionsCompat

import java.util.Random

/**
 * Small helpers shared by the consumer screens: starting screens, the soft keyboard, phone
 * numbers and numeric input.
 */
object CommonUtil {

    /**
     * Opens cls from activity, growing out of the tapped view; bundle, when given, becomes the
     * intent's extras.
     */
    fun startActivity(activity: Activity, view: View?, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(activity, cls)
        // Extras are added before the screen starts, so the new screen reads them from its intent.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (view != null) {
            // The animation grows from a zero-sized rectangle at the view's centre; for example, a
            // 200 by 80 view grows out of point 100, 40.
            val options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.width / 2, view.height / 2, 0, 0)
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    fun callPhone(phone: String?, context: Context) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // The new-task flag lets a context that is not an activity, such as the application
        // context, start the dialer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /** Hides the soft keyboard of the activity's focused view. */
    fun closeKeyboard(activity: Activity) {
        // Without a focused view there is no window token, so the method returns and leaves the
        // keyboard alone.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard of an edit text inside a dialog. */
    fun closeKeyboardDialog(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** A random number of six digits, used to make the MQTT client id unique. */
    fun fetchRandomNum(): String {
        // nextInt(900000) gives 0 to 899999, so the result lies between 100000 and 999999 and
        // always has six digits.
        return (100000 + Random().nextInt(900000)).toString()
    }

    /** True when str is made of digits only (and is not empty). */
    fun isNumeric(str: String?): Boolean {
        // isDigit accepts any Unicode digit, not only 0 to 9. null and "" give false.
        return !str.isNullOrEmpty() && str.all { it.isDigit() }
    }

    /** True for a mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(phone: String?): Boolean {
        // The pattern must match the whole string: "12345678901" passes, while ten digits or a
        // leading plus sign fail.
        return phone != null && Regex("^1\\d{10}$").matches(phone)
    }
}
