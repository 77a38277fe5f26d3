/*
 * Collects free-text feedback in an edit field with an 800-character cap and a live "n/800"
 * counter. The activity is its own TextWatcher: onTextChanged stores the current text in wordNum,
 * and afterTextChanged, which follows it, updates the counter. If the text is longer than mMaxNum,
 * afterTextChanged also deletes the character before the cursor and re-sets the text and cursor.
 * The clear button empties the field and resets the counter. Back and commit both close the screen
 * and set GenApp.position to 4.
 */
package cn.garberio.zcyj.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.FeedBackActivityMvpView
import cn.garberio.zcyj.ui.presenter.FeedBackActivityPresenter
import kotlinx.android.synthetic.main.activity_feedback.*

import javax.inject.Inject

class FeedBackActivity : BaseActivity(), FeedBackActivityMvpView, TextWatcher {
    /**
     * Offset subtracted from the text length when building the counter; at 0 the counter shows the
     * raw length.
     */
    var num: Int = 0
    var selectionStart: Int = 0
    var selectionEnd: Int = 0
    /**
     * Only the length check reads this field; the counter and clear labels spell out 800 as
     * literal text.
     */
    var mMaxNum = 800
    /**
     * Set on every onTextChanged, which TextWatcher calls before afterTextChanged, so it is
     * initialised by the time it is read.
     */
    lateinit var wordNum: CharSequence
    @Inject
    lateinit var mPresenter: FeedBackActivityPresenter
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.feed_back)
        tb_back.setImageResource(R.mipmap.back_white)
        et_leave_word.addTextChangedListener(this)
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)
        tv_clear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
         when(v!!){
            tb_back->{
                finish()
                GenApp.position=4

            }
            btn_commit->{
                finish()
                GenApp.position=4
            }
             tv_clear->{
                 // Clearing the field also fires the watcher, which computes the counter as 0 as
                 // well.
                 et_leave_word.setText(null)
                 tv_words_count.text = "0/800"
             }
         }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun afterTextChanged(s: Editable?) {
        // Example: typing the 801st character gives a length of 801, so the counter briefly shows
        // 801/800 before the trim below.
        val num = s!!.length - this.num
        tv_words_count.text = "$num/800"
        //获取光标位置
        selectionStart = et_leave_word.selectionStart
        selectionEnd = et_leave_word.selectionEnd
        if (wordNum.length > mMaxNum) {
            // With no selection this removes the single character just before the cursor; with a
            // selection, it removes the selected range plus one character before it.
            s.delete(selectionStart - 1, selectionEnd)
            val cursor = et_leave_word.selectionEnd
            // setText fires the watcher again on the trimmed text, which refreshes the counter to
            // 800/800; the saved cursor is restored afterwards because setText moves it.
            et_leave_word.setText(s)
            et_leave_word.setSelection(cursor)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s!! throws if the callback is given null.
        wordNum = s!!
    }
}
