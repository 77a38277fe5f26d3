/*
 * Lists tags page by page and opens AddTagsActivity, either blank from the confirm button or with
 * a tapped tag. The page field drives paging: getTagList receives each result of
 * mPresenter.queryTags, replacing the list on page 0 and appending on later pages. Pull-to-refresh
 * and onResume reset to page 0, and load-more increments the page.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.ui.adapter.TagsBusinessItemAdapter
import cn.garberio.zcyj.ui.mvpview.TagsListBusinessMvpView
import cn.garberio.zcyj.ui.presenter.TagsListBusinessPresenter

import kotlinx.android.synthetic.main.activity_brands_list_business.*

import javax.inject.Inject

class TagsListBusinessActivity  : BaseActivity(), TagsListBusinessMvpView {
    @Inject
    lateinit var mPresenter: TagsListBusinessPresenter
    /**
     * Zero-based page index sent to queryTags, which getTagList reads to choose between replacing
     * and appending.
     */
    private var page = 0
    override fun getContentViewId(): Int =
        R.layout.activity_brands_list_business

    /**
     * Shared with the adapter, so clear and addAll here change what it shows once notified.
     */
    val list = ArrayList<TagsData>()
    /**
     * Built on first access in initViews, and the callback gets a position, so tapping row 2 sends
     * list[2] as the "data" extra.
     */
    private val adapter by lazy { TagsBusinessItemAdapter(list) { it ->
        val intent = Intent(this,AddTagsActivity::class.java)
        intent.putExtra("data",list[it])
        startActivity(intent)
    } }

    override fun getTagList(it: List<TagsData>) {
        // Page 0 means a fresh load, so old rows are dropped, while pages 0 then 1 leave both
        // result sets in order.
        if (page==0){
            this.list.clear()
        }
        this.list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        tv_title.text ="标签管理"
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        mPresenter.queryTags(page)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryTags(page)
            // Stops the indicator right after the request is issued, not when getTagList runs.
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // Incremented before the call, so the first load-more asks for page 1.
            page++
            mPresenter.queryTags(page)
            it.finishLoadMore()
        }
    }

    override fun addSuccess() {
    }

    override fun onResume() {
        super.onResume()

        // Reloads from the first page whenever the screen comes back, such as after
        // AddTagsActivity closes.
        page = 0
        mPresenter.queryTags(page)
    }
    override fun onUploadImgSucceed(url: String, type: Int) {

    }

    override fun onClick(v: View?) {
        when(v!!){
            iv_back->{
                finish()
            }
            tv_confirm->{
                // Sends no "data" extra, unlike the item callback.
                startActivity(Intent(this,AddTagsActivity::class.java))
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

}
