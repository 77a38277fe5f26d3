/*
 * Shows a first-launch consent dialog and reports the user's choice through two callbacks. Its
 * body text carries a tappable span that opens an in-app web page. Each button runs its callback
 * first and then dismisses the dialog. The context must be an Activity, because the span's click
 * handler casts it to one.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.utils.CommonUtil

class FirstLoginDialog(internal var context: Context,var confirmClick:()->Unit, var cancelClick:()->Unit) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_login)
        // Taps outside are ignored, but the back key can still cancel the dialog, and then neither
        // callback runs.
        setCanceledOnTouchOutside(false)
        // Sets the window to full screen width, with its height fitted to the content and centred
        // on screen.
        if (window!=null) {
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.attributes = attr
        }

        val style = SpannableStringBuilder("""感谢您信任并使用易满仓的产品和服务，我们重视与保障您的个人隐私，请充分阅读并理解《用户协议》及《隐私政策》，为了您能充分了解易满仓相关服务，方便您享受易满仓的权益，请认真阅读。

您点击同意即表示您已阅读并同意上述条款，我们将尽力保障您的合法权益并为您提供更优质的产品和服务。""")

        // 40..53 covers 《用户协议》及《隐私政策》
        var blueSpan = ForegroundColorSpan(Color.BLUE)
        // The click builds a Bundle holding a title and a url and passes it, with the content
        // TextView, to CommonUtil.startActivity for WebActivity. Casting context to Activity
        // throws ClassCastException for any other Context.
        style.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                CommonUtil.startActivity(context as Activity,findViewById<TextView>(R.id.tv_content),
                    WebActivity::class.java, Bundle().apply {
                        putString("title","用户协议")
                        putString("url", "http://api.shop.example/api/pweb/h5/userProtocol")
                    })
            }
        },40, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span and the underline-suppressing span share the clickable range, so the
        // tappable text shows blue and without an underline.
        style.setSpan(blueSpan,40, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(NoUnderlineSpan(),40, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = style
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpan, and
        // onClick never fires.
        findViewById<TextView>(R.id.tv_content).setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<TextView>(R.id.tv_content).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //不做处理
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // If the callback throws, dismiss() is never reached and the dialog stays open.
                cancelClick()
                dismiss()
            }
        })

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                confirmClick()
                dismiss()
            }
        })
    }

    /**
     * ClickableSpan's default drawing underlines its text, and this span turns that off on the
     * same TextPaint.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.setUnderlineText(false)
        }
    }

}
