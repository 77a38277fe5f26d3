/*
 * Collects feedback text and sends it with FeedBackPresenter.feedBack. The activity is its own
 * TextWatcher: afterTextChanged trims input beyond mMaxNum and keeps the counter label current.
 * Pressing back, or a successful send, finishes the screen and sets GenApp.position to 4.
 */
package cn.garberio.yimancang.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.FeedBackMvpView
import cn.garberio.yimancang.ui.presenter.FeedBackPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * Sends the user's feedback, at most 800 characters, counted as they are typed.
 */
class FeedBackActivity : BaseActivity(), FeedBackMvpView, TextWatcher {

    @Inject
    lateinit var mPresenter: FeedBackPresenter

    // This character limit is enforced in afterTextChanged and shown in the counter.
    private val mMaxNum = 800

    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        toolbar_title.text = "意见反馈"
        et_leave_word.addTextChangedListener(this)
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)
        tv_clear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
                // This is set after finish() is called, and the same value is set on a successful
                // send.
                GenApp.position = 4
            }
            btn_commit -> {
                val content = et_leave_word.text.toString().trim()
                // The text is trimmed first, so input of only spaces counts as empty, and the
                // trimmed text is what gets sent.
                if (content.isEmpty()) {
                    ToastUtil.showShort("请输入反馈内容")
                } else {
                    mPresenter.feedBack(content)
                }
            }
            tv_clear -> {
                // Clearing the field fires afterTextChanged, which resets the counter to "0/800".
                et_leave_word.setText(null)
            }
        }
    }

    override fun feedBackSuccess() {
        ToastUtil.showShort("感谢您的反馈")
        finish()
        GenApp.position = 4
    }

    // s!! throws if the editable is null.
    override fun afterTextChanged(s: Editable?) {
        // Text beyond the limit is cut off, which comes back here once with 800 characters.
        if (s!!.length > mMaxNum) {
            s.delete(mMaxNum, s.length)
            return
        }
        // For 120 characters this reads "120/800"; after pasting 850, the cut brings it to
        // "800/800".
        tv_words_count.text = "${s.length}/$mMaxNum"
    }

    // TextWatcher requires this, but only afterTextChanged is used.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
