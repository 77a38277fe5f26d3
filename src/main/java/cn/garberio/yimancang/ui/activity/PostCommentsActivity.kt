/*
 * Shows one post's comments in a paged list and lets the user add a comment. onActivityInject must
 * inject and attach mPresenter before initViews uses it. initViews reads the post id and requests
 * page 0. Pull-to-refresh resets page to 0, and load-more increments it. The presenter replies
 * through getCommentList and getAddComment, and the shared page counter decides whether a reply
 * replaces or extends allCommentsList.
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
import cn.garberio.yimancang.ui.adapter.PostCommentsAdapter
import cn.garberio.yimancang.ui.mvpview.PostCommentsMvpView
import cn.garberio.yimancang.ui.presenter.PostCommentsPresenter
import cn.garberio.yimancang.utils.CommonUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_all_comments.*
import javax.inject.Inject

class PostCommentsActivity : BaseActivity(), PostCommentsMvpView {


    @Inject
    lateinit var mPresenter: PostCommentsPresenter

    override fun getContentViewId(): Int =
        R.layout.activity_all_comments

    /**
     * Zero-based page index sent with every list request; getCommentList also reads it to tell a
     * first-page reply from a load-more reply.
     */
    var page = 0
    /**
     * Falls back to 0 when the launching intent has no "postId" extra.
     */
    var postId = 0L
    val allCommentsList: MutableList<CommentDataItem> = ArrayList()

    /**
     * The adapter holds this same list instance, so edits to the list appear only after
     * notifyDataSetChanged.
     */
    val allCommentsAdapter by lazy {
        PostCommentsAdapter(allCommentsList)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        postId = intent.getLongExtra("postId", 0)
        // The second argument is 0 in every list request here.
        mPresenter.getPostCommentList(postId, 0, page)

        comment_recycler.layoutManager = LinearLayoutManager(this)
        comment_recycler.adapter = allCommentsAdapter

        iv_back.setOnClickListener(this)
        tv_send.setOnClickListener(this)
        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                mPresenter.getPostCommentList(postId, 0, page)
            }
        })
        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page advances before the reply arrives; after pages 0 and 1 have loaded, the
                // next load-more asks for page 2.
                page += 1
                mPresenter.getPostCommentList(postId, 0, page)
            }
        })
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * On page 0 the old items are cleared and the empty view is toggled from this reply; on later
     * pages items are only appended, so an empty later page changes nothing. Null data counts as
     * an empty list.
     */
    override fun getCommentList(it: CommentListVo) {
        if(page==0){
            allCommentsList.clear()
            // Each state check closes only the spinner of the gesture in progress; the initial
            // load has no gesture and skips both.
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
            if ((it.data ?: arrayListOf<CommentDataItem>()).isEmpty()) {

                comment_recycler.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE

            } else {
                comment_recycler.visibility = View.VISIBLE
                tv_empty.visibility = View.GONE
            }
        }else{
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }

        allCommentsList.addAll(it.data ?: arrayListOf<CommentDataItem>())
        allCommentsAdapter.notifyDataSetChanged()
    }

    override fun getAddComment(it: AddCommentVo2) {
        CommonUtil.closeKeyboard(this)
        // Reload the first page so the new comment shows up
        page = 0
        mPresenter.getPostCommentList(postId, 0, page)
        et_content.setText("")
        ToastUtil.showShort(("评论成功"))
    }

    override fun onClick(v: View?) {
        when(v!!){
            iv_back -> finish()
            tv_send ->{
                // Only a zero-length input is rejected; whitespace-only text is still sent.
                if (et_content.text.isEmpty()){
                    ToastUtil.showShort("请输入评论内容")
                }else{
                    mPresenter.addTpostComment(postId,et_content.text.toString(),0)
                }
            }
        }
    }
}
