/*
 * Shows one comment with its paged replies and lets the user post a new reply to it. The comment
 * comes in as a parcelable extra, and its mutualId and id are passed to every presenter call. The
 * presenter answers through getReplyList and getAddComment. The page counter is shared state:
 * pull-to-refresh and a successful post reset it to 0, load-more increments it, and getReplyList
 * reads it to decide between replacing and appending the list. The presenter is injected and
 * attached in onActivityInject; initViews uses it, so injection has to happen first or the
 * lateinit access throws.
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
import cn.garberio.yimancang.ui.mvpview.AllReplyMvpView
import cn.garberio.yimancang.ui.presenter.AllReplyPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_all_reply.*

import javax.inject.Inject

class AllReplyActivity : BaseActivity(), AllReplyMvpView {

    @Inject
    lateinit var mPresenter: AllReplyPresenter
    /**
     * Must hold a comment with non-null updateAt, mutualId and id, because the !! assertions below
     * throw otherwise.
     */
    var bean : CommentDataItem? = null
    /**
     * Zero-based page index; getReplyList treats any response that arrives while this is 0 as a
     * fresh first page.
     */
    var page : Int = 0
    override fun getContentViewId(): Int = R.layout.activity_all_reply

    val allReplyList : MutableList<ReplyListData> = ArrayList()
    /**
     * The adapter holds this same list instance, so changing allReplyList and notifying the
     * adapter is enough to update the rows.
     */
    val allReplyAdapter : AllReplyAdapter by lazy { AllReplyAdapter(allReplyList) }

    override fun initViews() {

        //设置沉浸式状态栏
        StatusBarViewUtil.setStatusTransparent(this)
        //设置状态栏字体颜色
        StatusBarUtil.setLightMode(this)

        bean = intent.extras?.getParcelable("bean") as CommentDataItem?

        Glide.with(this).load(bean?.userAvatar).apply(
            RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
        ).into(iv_reply_img)

        tv_reply_name.text = bean?.nickName
        tv_reply_content.text = bean?.content
        tv_time.text = DateFormatter.getShortTime4(bean?.updateAt!!)

        // Initial load of page 0 before the user has pulled anything.
        mPresenter.getReplyList(bean?.mutualId!!,bean?.id!!,page)

        reply_recycler.layoutManager = LinearLayoutManager(this)
        reply_recycler.adapter = allReplyAdapter

        // The activity itself is the listener; onClick tells the views apart.
        iv_back.setOnClickListener(this)
        tv_send.setOnClickListener(this)


        refresh.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                //下拉刷新
                page = 0
                mPresenter.getReplyList(bean?.mutualId!!,bean?.id!!,page)
            }
        })

        refresh.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                //上拉加载更多
                page++
                mPresenter.getReplyList(bean?.mutualId!!,bean?.id!!,page)
            }
        })


    }

    /**
     * Example: page 0 returns 3 replies, so the list is cleared and holds 3; a load-more on page 1
     * returns 2 more, so the list holds 5. Null data counts as empty in both branches.
     */
    override fun getReplyList(it: ReplyListVo) {
        if (page == 0){
            allReplyList.clear()
            // Page 0 is also requested by the initial load and after posting, when no pull gesture
            // is active, so the spinner is only stopped when it is actually showing.
            if (refresh.state == RefreshState.Refreshing){
                refresh.finishRefresh()
            }
            //刷新成功==需要判断是否有数据显示空view
            if ((it.data ?: ArrayList<ReplyListData>()).isEmpty()){
                reply_recycler.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE
            }else{
                reply_recycler.visibility = View.VISIBLE
                tv_empty.visibility = View.GONE
            }

        }else{
            // Ends the load-more footer. The page number is not checked against the number of
            // items returned.
            if (refresh.state == RefreshState.Loading){
                refresh.finishLoadMore()
            }
        }
        allReplyList.addAll(it.data ?: ArrayList<ReplyListData>())
        // Rebinds every row rather than notifying only the inserted range.
        allReplyAdapter.notifyDataSetChanged()
    }

    override fun getAddComment(it: AddCommentVo2) {
        CommonUtil.closeKeyboardDialog(this,et_content_reply)
        // This reloads from page 0 so the new reply appears. At page 0 the list is
        // replaced rather than appended.
        page = 0
        mPresenter.getReplyList(bean?.mutualId!!,bean?.id!!,page)
        // The reload above is asynchronous, so the input is cleared before the new list arrives.
        et_content_reply.text.clear()
        ToastUtil.showShort("评论成功")
    }

    override fun onClick(v: View?) {
        when(v!!){
            iv_back -> finish()
            tv_send ->{
                // Only an empty field is rejected; whitespace-only text is still sent.
                if (et_content_reply.text.isEmpty()){
                    ToastUtil.showShort("请输入评论内容")
                }else{
                    // Argument order here is mutualId, text, id, which differs from getReplyList.
                    mPresenter.getAddComment(bean?.mutualId!!,et_content_reply.text.toString(),bean?.id!!)
                }

            }

        }
    }

    override fun onActivityInject() {
         // 依赖注入
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching lets the presenter deliver results back to this view.
        mPresenter.attachView(this)
    }

}
