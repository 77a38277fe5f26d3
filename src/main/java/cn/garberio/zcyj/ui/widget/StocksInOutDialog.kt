/*
 * Shows a dialog for recording stock going in or out for one StocksBean item. The type field picks
 * the title, reason label and hint. The dialog shows the item's cover, loaded with Glide, and its
 * details. On confirm it reads the quantity and reason fields and requires a non-blank quantity.
 * It then passes the item id, parsed quantity and reason to confirmClick, hides the soft keyboard
 * for both fields and dismisses.
 */
package cn.garberio.zcyj.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.StocksBean

import com.bumptech.glide.Glide

class StocksInOutDialog(
    internal var context: Context,
    var type: Int,
    var data: StocksBean,
    var confirmClick: (Int, Int, String) -> Unit
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stocks_in_out)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            window!!.let {
                val lp = it.attributes!!
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                it.attributes = lp
            }
        }
        // Only type 0 gets the inbound wording; every other value, such as 1 or -1, gets the
        // outbound wording.
        if (type == 0) {
            findViewById<TextView>(R.id.tv_title).text = "入库"
            findViewById<TextView>(R.id.tv_reason).text = "入库原因："
            findViewById<EditText>(R.id.et_reason).hint = "请输入入库原因"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "出库"
            findViewById<TextView>(R.id.tv_reason).text = "出库原因："
            findViewById<EditText>(R.id.et_reason).hint = "请输入出库原因"
        }
        Glide.with(context).load(data.cover).into(findViewById<ImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_name).text = data.name.toString()
        findViewById<TextView>(R.id.tv_number).text = "货号：" + data.number
        findViewById<TextView>(R.id.tv_content).text = "规格："+data.attrName
        findViewById<TextView>(R.id.tv_user).text = "操作人：" + data.merchantName
        // The keyboard is hidden for both inputs before dismissing. Tapping outside closes the
        // dialog without going through this step.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            closeKeyboardDialog(context,findViewById<EditText>(R.id.et_quantity))
            closeKeyboardDialog(context,findViewById<EditText>(R.id.et_reason))
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The quantity is trimmed, so input of only spaces counts as empty in the check below.
            val quantity = findViewById<EditText>(R.id.et_quantity).text.toString().trim()
            val reason = findViewById<EditText>(R.id.et_reason).text.toString().trim()
            // With an empty quantity a toast is shown and the dialog stays open, so the user can
            // correct the input.
            if (quantity.isEmpty()) {
                ToastUtil.showShort("请输入数目")
                return@setOnClickListener
            }
            // Non-numeric or out-of-range text such as "12a" is passed as quantity 0, and a null
            // id becomes 0. The reason may be an empty string.
            confirmClick(
                data.id ?: 0,
                quantity.toIntOrNull() ?: 0,
                reason
            )
            closeKeyboardDialog(context,findViewById<EditText>(R.id.et_quantity))
            closeKeyboardDialog(context,findViewById<EditText>(R.id.et_reason))
            dismiss()
        }
    }

    // 关闭软键盘
    fun closeKeyboardDialog(context: Context, view: View) {
        // Hides the keyboard attached to the given view's window. HIDE_NOT_ALWAYS leaves it open
        // if it was explicitly forced to show.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

}
