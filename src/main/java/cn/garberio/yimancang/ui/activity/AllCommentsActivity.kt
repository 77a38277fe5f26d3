/*
 * Shows a paged list of comments for the id passed in the "mutualId" intent extra, and lets the
 * user post a new comment. Pull-to-refresh, load-more and a successful post all ask mPresenter for
 * a page, and the presenter answers through getCommentList. The shared page counter decides
 * whether that answer replaces the list or extends it. Posting goes through
 * mPresenter.getAddComment, and the presenter answers through getAddComment. onActivityInject must
 * run before initViews, since initViews uses the lateinit presenter.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentDataItem
import cn.garberio.yimancang.pojo.CommentListVo
import cn.garberio.yimancang.ui.adapter.AllCommentsAdapter
import cn.garberio.yimancang.ui.mvpview.AllCommentsMvpView
import cn.garberio.yimancang.ui.presenter.AllCommentsPresenter
import cn.garberio.yimancang.utils.CommonUtil

import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_all_comments.*

import javax.inject.Inject

class AllCommentsActivity : BaseActivity(), AllCommentsMvpView, View.OnClickListener {

    override fun getContentViewId(): Int = R.layout.activity_all_comments

    @Inject
    lateinit var mPresenter: AllCommentsPresenter

    /**
     * Defaults to 0 when the extra is absent, and is passed to every presenter request.
     */
    var mutualId: Int = 0

    val allCommentsList = mutableListOf<CommentDataItem>()

    val allCommentsAdapter: AllCommentsAdapter by lazy {
        AllCommentsAdapter(allCommentsList)
    }

    /**
     * Zero-based page index, where 0 replaces the list and anything higher appends to it.
     */
    var page: Int = 0

    override fun getCommentList(it: CommentListVo) {
        // For example, a refresh sets page to 0, so old items are cleared; a later load-more moves
        // to page 1, and its items are appended.
        if (page == 0) {
            allCommentsList.clear()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
            // Null data counts as empty, and the empty view is only updated for page 0, so an
            // empty later page leaves it unchanged.
            if ((it.data ?: arrayListOf()).isEmpty()) {
                comment_recycler.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE
            } else {
                comment_recycler.visibility = View.VISIBLE
                tv_empty.visibility = View.GONE
            }
        } else {
            // Each finish call is guarded by the matching refresh state, so a reload after posting
            // doesn't end a gesture that never started.
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        allCommentsList.addAll(it.data ?: arrayListOf())
        allCommentsAdapter.notifyDataSetChanged()
    }

    override fun getAddComment(it: AddCommentVo2) {
        CommonUtil.closeKeyboard(this)
        // After posting, the list reloads from the first page.
        page = 0
        mPresenter.getComment(mutualId,0,page)
        et_content.setText("")
        ToastUtil.showShort("评论成功")
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        mutualId = intent.getIntExtra("mutualId",0)

        mPresenter.getComment(mutualId,0,page)

        comment_recycler.layoutManager = LinearLayoutManager(this)
        comment_recycler.adapter = allCommentsAdapter

        iv_back.setOnClickListener(this)
        tv_send.setOnClickListener(this)

        refresh.setOnRefreshListener {
            page=0
            mPresenter.getComment(mutualId,0,page)
        }
        refresh.setOnLoadMoreListener {
            // The counter is advanced before the request, so the callback sees page above 0 and
            // appends.
            page++
            mPresenter.getComment(mutualId,0,page)
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            tv_send -> {
                // Only a zero-length field is rejected here.
                if(et_content.text.length==0){
                    ToastUtil.showShort("请输入评论内容")
                }else{
                    mPresenter.getAddComment(mutualId,et_content.text.toString(),0)
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching after injection gives the presenter this view to call back.
        mPresenter.attachView(this)
    }
}
