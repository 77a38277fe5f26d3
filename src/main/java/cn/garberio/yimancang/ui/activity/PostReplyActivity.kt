/*
 * Shows one comment, read from the "bean" extra, with its paged replies, and lets the user post a
 * reply to it. The presenter is injected and attached in onActivityInject, sends each page back
 * through getReplyList and confirms a post through getAddComment. The shared page field decides
 * what a result does: 0 replaces the list and any other value appends. Pull-to-refresh and posting
 * both reset page to 0, and load-more increments it.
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
import cn.garberio.yimancang.pojo.ReplyListData
import cn.garberio.yimancang.pojo.ReplyListVo
import cn.garberio.yimancang.ui.adapter.AllReplyAdapter
import cn.garberio.yimancang.ui.mvpview.PostReplyMvpView
import cn.garberio.yimancang.ui.presenter.PostReplyPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.DateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_all_reply.*
import javax.inject.Inject

class PostReplyActivity : BaseActivity(), PostReplyMvpView {
    @Inject
    lateinit var mPresenter: PostReplyPresenter
    var bean: CommentDataItem? = null
    var page = 0
    private val contentViewId = R.layout.activity_all_reply
    /**
     * The adapter wraps this same list instance, so the clear and addAll in getReplyList take
     * effect only when notifyDataSetChanged is called.
     */
    val allReplyList: MutableList<ReplyListData> = arrayListOf()
    val allReplyAdapter by lazy {
        AllReplyAdapter(allReplyList)
    }

    /**
     * For example, after pages 0 and 1 are loaded, a page 2 result is appended and the list stays
     * visible.
     */
    override fun getReplyList(it: ReplyListVo) {
        if (page == 0) {
            allReplyList.clear()
            // The state is checked because page 0 also arrives from the first load and from
            // posting, when no refresh gesture is running.
            if (refresh.state == RefreshState.Refreshing) refresh.finishRefresh()
            // A missing list counts as empty
            if (it.data.isNullOrEmpty()) {
                reply_recycler.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE
            } else {
                reply_recycler.visibility = View.VISIBLE
                tv_empty.visibility = View.GONE
            }
        } else {
            // Only a running load-more is stopped, so a pull-to-refresh that is still in progress
            // is left alone.
            if (refresh.state == RefreshState.Loading) refresh.finishLoadMore()
        }
        // orEmpty makes a null data list add nothing, on every page.
        allReplyList.addAll(it.data.orEmpty())
        allReplyAdapter.notifyDataSetChanged()
    }

    /**
     * After posting, the list is reloaded from page 0, which clears it before refilling it.
     */
    override fun getAddComment(it: AddCommentVo2) {
        CommonUtil.closeKeyboardDialog(this, et_content_reply)
        page = 0
        // The reply list is requested again right after the post succeeds.
        mPresenter.getPostReplyList(bean?.postId!!, bean?.id!!, page)
        et_content_reply.text.clear()
        ToastUtil.showShort("评论成功")
    }

    override fun getContentViewId() = contentViewId

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this);
        StatusBarUtil.setLightMode(this);
        bean = intent?.extras?.getParcelable("bean")
        val options2 = RequestOptions().circleCrop()
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
        Glide.with(this).load(bean?.userAvatar).apply(options2).into(iv_reply_img)
        tv_reply_name.text = bean?.nickName
        tv_reply_content.text = bean?.content
        // This line needs the extra to carry updateAt, and the requests need postId and id,
        // because the !! operator throws on null.
        tv_time.text = DateFormatter.getShortTime4(bean?.updateAt!!)
        mPresenter.getPostReplyList(bean?.postId!!, bean?.id!!, page)
        reply_recycler.layoutManager = LinearLayoutManager(this)
        reply_recycler.adapter = allReplyAdapter
        iv_back.setOnClickListener(this)
        tv_send.setOnClickListener(this)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getPostReplyList(bean?.postId!!, bean?.id!!, page)
        }
        refresh.setOnLoadMoreListener {
            // page is incremented before the request, so the first load-more asks for page 1.
            page++
            mPresenter.getPostReplyList(bean?.postId!!, bean?.id!!, page)
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_send -> {
                // isEmpty rejects only zero-length text, so input made only of spaces is still
                // sent.
                if (et_content_reply.text.isEmpty()) ToastUtil.showShort("请输入评论内容")
                else mPresenter.addTpostComment(
                    bean?.postId!!,
                    et_content_reply.text.toString(),
                    bean?.id!!
                )
            }
        }

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this@PostReplyActivity)
    }
}
