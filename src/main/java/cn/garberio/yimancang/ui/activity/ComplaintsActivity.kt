/*
 * Lets the user report a post by choosing one of nine complaint categories in a three-column grid
 * and submitting it. The post id and the author's nickname arrive as intent extras. The adapter's
 * check field holds the chosen index, and the code treats -1 as no choice. Submit passes the post
 * id and the chosen label to the injected presenter, which calls back initComplaintsSuccess to
 * show a toast and close the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.ComplaintsItemAdapter
import cn.garberio.yimancang.ui.mvpview.ComplaintsMvpView
import cn.garberio.yimancang.ui.presenter.ComplaintsPresenter
import cn.garberio.yimancang.utils.ItemDivider

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_complaints.*

class ComplaintsActivity : BaseActivity(), ComplaintsMvpView {

    override fun getContentViewId(): Int =
        R.layout.activity_complaints

    override fun onActivityInject() {
        // Dagger must fill mPresenter before attachView reads it; swapping these two lines would
        // throw on the uninitialized lateinit property.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    var list = arrayListOf("垃圾营销", "涉黄信息", "不实信息", "人身攻击", "有害信息", "内容抄袭", "违法信息", "诈骗信息", "宣扬仇恨")
    var postId: Long = 0
    lateinit var adapter: ComplaintsItemAdapter

    @Inject
    lateinit var mPresenter: ComplaintsPresenter

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)
        // If the extra is missing, postId stays 0.
        postId = intent.getLongExtra("postId", 0)
        val nickName = intent.getStringExtra("nickName")
        tv_nick_name.text = "@" + nickName
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        complaints_recycler.layoutManager = GridLayoutManager(this, 3)
        complaints_recycler.addItemDecoration(ItemDivider(this, dp2px(this, 15f)))
        // Selecting an item marks it as the checked complaint type
        adapter = ComplaintsItemAdapter(list) {
            // it is the tapped position; on submit it indexes list, so it has to stay within 0..8.
            adapter.check = it
            adapter.notifyDataSetChanged()
        }
        complaints_recycler.adapter = adapter

    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_submit -> {
                if (adapter.check == -1) {
                    ToastUtil.showShort("请选择你想要投诉的类型")
                } else {
                    // Sends the category text itself, not its index.
                    mPresenter.addTpostTipoff(postId, list[adapter.check])
                }
            }
        }
    }

    override fun initComplaintsSuccess() {
        ToastUtil.showShort("举报成功")
        finish()
    }
}
