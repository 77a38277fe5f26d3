/*
 * Shows the app's confirmation dialogs on MaterialDialog. showMessage ties the dialog to an
 * activity's lifecycle and leaves closing to the library, so every button closes it.
 * showDefaultDialog works from any Context, but only its confirming button closes the dialog, and
 * the other button is left to IBtnOCLisenter. The shorter overload of each forwards to the full
 * form with fixed defaults.
 */
package cn.garberio.zcyj.core.ext

import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import cn.garberio.appcore.util.toast.ToastUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * A message to confirm, centred: the right button (rightText, 确定 when there is none) runs
 * rightClick, the left one (shown when leftText is given) runs leftClick; either closes the
 * dialog.
 */
fun AppCompatActivity.showMessage(message: String, title: String? = null, rightText: String? = null,
                                  rightClick: (() -> Unit)? = null, leftText: String? = null,
                                  leftClick: (() -> Unit)? = null) {
    MaterialDialog(this).show {
        if (title != null) {
            title(text = title)
        }
        message(text = message)
        positiveButton(text = rightText ?: "确定") { rightClick?.invoke() }
        if (leftText != null) {
            negativeButton(text = leftText) { leftClick?.invoke() }
        }
        // Binds the dialog to the activity, so the library dismisses it when the activity is
        // destroyed instead of leaving it showing past the activity.
        lifecycleOwner(this@showMessage)
        debugMode(false)
    }
}

/** The same dialog with its one button named as the positive one. */
fun AppCompatActivity.showMessage(message: String, positiveText: String, onPositive: () -> Unit) =
        showMessage(message, rightText = positiveText, rightClick = onPositive)

/**
 * The two buttons of showDefaultDialog: left is the confirming one (confirmText), right the other
 * (cancelText). Each gets the dialog, which the right one closes itself.
 */
interface IBtnOCLisenter {
    fun onClickBtnLeft(dialog: Dialog?)
    fun onClickBtnRight(dialog: Dialog?)
}

/**
 * Asks content with two buttons: confirmText closes the dialog and calls onClickBtnLeft,
 * cancelText (not shown when empty) calls onClickBtnRight. A tip dialog (isTipDialog) toasts
 * result, when there is one, after the confirming button.
 */
fun showDefaultDialog(context: Context, content: String, cancelText: String, confirmText: String,
                      isTipDialog: Boolean = false, result: String = "", iBtnOCLisenter: IBtnOCLisenter) {
    // Auto-dismiss is off, so a button click no longer closes the dialog by itself. The negative
    // button leaves it open unless onClickBtnRight dismisses the dialog it receives.
    val dialog = MaterialDialog(context).noAutoDismiss()
    if (content.isNotEmpty()) {
        dialog.message(text = content)
    }
    dialog.positiveButton(text = confirmText) {
        // Dismisses before calling the listener, so onClickBtnLeft runs with the dialog already
        // closed, and the toast comes only after the listener returns.
        it.dismiss()
        iBtnOCLisenter.onClickBtnLeft(it)
        // Both conditions must hold: with isTipDialog true but result "", nothing is toasted.
        if (isTipDialog && result.isNotEmpty()) {
            ToastUtil.showShort(result)
        }
    }
    // An empty cancelText leaves the dialog with the confirming button alone.
    if (cancelText.isNotEmpty()) {
        dialog.negativeButton(text = cancelText) { iBtnOCLisenter.onClickBtnRight(it) }
    }
    dialog.debugMode(false)
    dialog.show()
}

fun showDefaultDialog(context: Context, content: String, cancelText: String, confirmText: String,
                      iBtnOCLisenter: IBtnOCLisenter) =
        showDefaultDialog(context, content, cancelText, confirmText, false, "", iBtnOCLisenter)
