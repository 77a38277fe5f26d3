/*
 * Shows the question and the HTML-rendered answer of one FAQ entry. initViews reads the questionId
 * extra and asks SolutionPresenter for the details. The presenter replies through onDetail, which
 * fills the two text views or shows a toast when no entry came back. The presenter is attached in
 * onActivityInject, and initViews relies on it.
 */
package cn.garberio.yimancang.ui.activity

import android.text.Html
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.FaqData
import cn.garberio.yimancang.ui.adapter.AnswerFirstAdapter
import cn.garberio.yimancang.ui.mvpview.SolutionMvpView
import cn.garberio.yimancang.ui.presenter.SolutionPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_solution.*

class SolutionActivity : BaseActivity(), SolutionMvpView {

    lateinit var answerFirstAdapter: AnswerFirstAdapter
    private var questionId: Int = 0
    private val contentViewId: Int = R.layout.activity_solution
    override fun getContentViewId(): Int = contentViewId

    @Inject
    lateinit var mPresenter: SolutionPresenter

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)

        StatusBarUtil.setLightMode(this)
        // intent.extras!! throws if the activity starts without extras. When the key is absent,
        // getInt returns 0, and that 0 is what gets queried.
        questionId = intent.extras!!.getInt("questionId")
        iv_back.setOnClickListener(this)
        mPresenter.fetchFaqsDes(questionId)

    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }

    // A null entry leaves the views untouched and only shows a short toast.
    override fun onDetail(it: FaqData?) {

        if (it != null) {
            tv_question.text = it.question
            // Html.fromHtml turns the answer's markup into styled text, so the answer may contain
            // HTML tags while the question is shown as plain text.
            txt_answer.text = Html.fromHtml(it.answer)
        } else {
            ToastUtil.showShort("没有数据")
        }

    }

}
