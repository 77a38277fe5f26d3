/*
 * Shows one mutual-help item identified by intent extras. initViews reads the id and status and
 * sends four presenter requests: detail, courier companies, participants and comments. The
 * presenter answers through the MvpView overrides below, which refill the backing lists and notify
 * the lazily built adapters. mutualId keys every request and every outgoing intent, and code,
 * copied from the detail, is passed on when the buy button opens the next screen. mPresenter must
 * already be injected and attached by onActivityInject when initViews sends its requests, or the
 * lateinit access throws.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentDataItem
import cn.garberio.yimancang.pojo.CommentListVo
import cn.garberio.yimancang.pojo.ExpressData
import cn.garberio.yimancang.pojo.ExpressVo
import cn.garberio.yimancang.pojo.MutualDetailVo
import cn.garberio.yimancang.pojo.ParticipantListData
import cn.garberio.yimancang.pojo.ParticipantListVo
import cn.garberio.yimancang.pojo.ReplyListVo
import cn.garberio.yimancang.ui.adapter.DiscussAdapter
import cn.garberio.yimancang.ui.adapter.ExpressAdapter
import cn.garberio.yimancang.ui.adapter.ParticipantAdapter
import cn.garberio.yimancang.ui.fragment.VideoFragment
import cn.garberio.yimancang.ui.mvpview.MutualHelpDetailMvpView
import cn.garberio.yimancang.ui.presenter.MutualHelpDetailPresenter
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.utils.getHtmlBody
import cn.garberio.yimancang.widget.MBanner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import javax.inject.Inject

/**
 * ARouter registers this path, and ARouter.inject in initViews fills any routed fields.
 */
@Route(path = "/app/mutualHelpDetail")
class MutualHelpDetailActivity : BaseActivity(), MutualHelpDetailMvpView {

    /**
     * Dagger fills this in onActivityInject, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MutualHelpDetailPresenter

    private var mutualId = 0
    /**
     * The shown code never changes this, so every participant and comment request asks for page 0.
     */
    var page = 0
    var parentId = 0
    /**
     * Holds the picture URLs for the banner. getMutualDetail appends to it and does not clear it.
     */
    var imageList: MutableList<String> = ArrayList<String>()
    /**
     * Index into expressList of the highlighted courier chip. It starts at 0, which matches the
     * "全部" entry that getAllExpressList puts at index 0 already selected.
     */
    var selected = 0
    var total = 0
    var ad = 0
    override fun getContentViewId() = R.layout.activity_mutual_help_detail

    /**
     * Keeps at most the first comment as a preview. An empty but non-null list switches the card
     * to its empty state, and that empty text then opens AllCommentsActivity. A null list takes
     * the else branch, so the empty text is hidden and the preview stays empty.
     */
    override fun getCommentList(it: CommentListVo) {
        commentList.clear()
        if (it.data != null && it.data.size == 0) {
            findViewById<TextView>(R.id.tv_no_num_comment).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_comment_hint).visibility = View.GONE
            findViewById<TextView>(R.id.tv_go_comment).visibility = View.GONE
            findViewById<TextView>(R.id.tv_all).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_num_comment).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val intent = Intent(this@MutualHelpDetailActivity, AllCommentsActivity::class.java)
                    intent.putExtra("mutualId", mutualId)
                    startActivity(intent)
                }
            })
        } else {
            findViewById<TextView>(R.id.tv_no_num_comment).visibility = View.GONE
        }
        //截取第一条评论
        if (it.data != null && it.data.isNotEmpty()) {
            // With three comments returned, only item 0 is shown here. The rest are reached
            // through tv_all or tv_go_comment.
            commentList.add(it.data[0])
        }
        // The !! throws a NullPointerException if the response carries no total.
        total = it.total!!
        // Only the last comment in the list survives this loop, so parentId ends up holding that
        // comment's id. On an empty list it keeps whatever it held before.
        it.data?.forEach {
            parentId = it.id!!
        }

        commentAdapter.notifyDataSetChanged()
    }

    override fun getParticipationMutual(it: AddCommentVo2) {
    }

    override fun getReplyList(it: ReplyListVo) {
    }

    /**
     * Reads and writes the same backing mutualId that the requests and intents use.
     */
    var id: Int
        get() = mutualId
        set(value) {
            mutualId = value
        }

    /**
     * Created in initViews. The share branch of onClick dereferences it with !!, so sharing needs
     * initViews to have run.
     */
    private var api: IWXAPI? = null

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        ARouter.getInstance().inject(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        // Both "id" (or a link's "mutualId") and "status" are read with getInt, which yields 0 when a
        // key is absent. The extras bundle itself must be present.
        mutualId = intent.extras!!.getInt("id", intent.extras!!.getInt("mutualId"))
        // A missing status reads as 0, which shows the bottom bar. Any other value hides it.
        status = intent.extras!!.getInt("status")
        mPresenter.getMutualDetail(mutualId)
        // -1 is the same value passed as the company argument in the first participant request
        // below.
        companyId = -1
        mPresenter.getAllExpress()
        mPresenter.getParticipantList(mutualId, -1, page)
        // onResume sends the same request again, so the preview is refreshed when the user comes
        // back from AllCommentsActivity.
        mPresenter.getComment(mutualId, 0, page)
        if (status==0){
            findViewById<ConstraintLayout>(R.id.rl_bottom).visibility = View.VISIBLE
        }else{
            findViewById<ConstraintLayout>(R.id.rl_bottom).visibility = View.GONE
        }

        // Each adapter is lazy, so it is first built here around its backing list. Later clear/add
        // calls followed by notifyDataSetChanged then show up in the list.
        findViewById<RecyclerView>(R.id.recycler_comment).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_comment).adapter = commentAdapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_rv).adapter = expressAdapter
        // Moves the highlight and refetches participants filtered by the tapped entry's id. For
        // example, with selected 0 and a tap on 2, entry 0 is cleared, selected becomes 2, entry 2
        // is marked and the request uses expressList[2].id. Tapping the current chip just marks it
        // again and refetches.
        expressAdapter.setOnItemDeleteClickListener(object : ExpressAdapter.OnItemSelectClickListener {
            override fun itemClick(position: Int) {
                val participantListData = expressList[position]
                if (selected != position) {
                    expressList[selected].setSelected(false)
                    selected = position
                }
                expressList[selected].setSelected(true)
                expressAdapter.notifyDataSetChanged()
                mPresenter.getParticipantList(mutualId, expressList[position].id!!, page)
            }
        })

        // The activity is the listener for all six views, and onClick tells them apart by
        // comparing the clicked view.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_go_comment).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_continue).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_all).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_shopping).setOnClickListener(this)

    }

    //评论
    val commentList = mutableListOf<CommentDataItem>()
    /**
     * The adapter wraps commentList itself, which getCommentList refills in place.
     */
    val commentAdapter by lazy {
        DiscussAdapter(commentList)
    }

    //参与信息
    val participantList = mutableListOf<ParticipantListData>()
    val adapter by lazy {
        ParticipantAdapter(participantList)
    }

    //物流公司
    val expressList = mutableListOf<ExpressData>()
    val expressAdapter by lazy {
        ExpressAdapter(expressList)
    }
    var code = ""
    var status = -1
    var companyId = -1
    /**
     * Puts a local "全部" entry in front of the server list and marks it selected. The !! throws if
     * the response has no data.
     */
    override fun getAllExpressList(it: ExpressVo) {
        expressList.clear()
        expressList.add(ExpressData(null, "全部", null, -1, null, true))
        expressList.addAll(it.data!!)
        expressAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the whole participant list, so each filtered response fully overwrites the one
     * before it.
     */
    override fun getParticipantList(it: ParticipantListVo) {
        participantList.clear()
        participantList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    private var url = ""
    /**
     * Nothing is updated when data is null. A video fragment is added to the banner only when the
     * video string contains "http".
     */
    override fun getMutualDetail(it: MutualDetailVo) {
        it.data?.let { mutualDetailData ->
            val videoLis = mutableListOf<String>()
            if ((mutualDetailData.video != null) && mutualDetailData.video.contains("http")) {
                videoLis.add(mutualDetailData.video)
                val videoFragment = VideoFragment.newInstance(videoLis)
                findViewById<MBanner>(R.id.vp_banner).setSupportFragmentManager(supportFragmentManager)
                findViewById<MBanner>(R.id.vp_banner).setFragment(videoFragment)
            }
            // The pictures field is comma-separated and empty pieces are dropped. "a.jpg,,b.jpg"
            // gives [a.jpg, b.jpg], and a null field becomes "", which splits to [""] and filters
            // to nothing.
            imageList.addAll((mutualDetailData.pictures
                    ?: "").split(",").filter { it.isNotEmpty() })
            findViewById<MBanner>(R.id.vp_banner).setImages(imageList)
            findViewById<MBanner>(R.id.vp_banner).setImageLoader(GlideUrlImageLoader)
            findViewById<MBanner>(R.id.vp_banner).isAutoPlay(false)
            // start is called after the images, loader and autoplay flag are set, so the banner
            // renders with all of them.
            findViewById<MBanner>(R.id.vp_banner).start()
            findViewById<TextView>(R.id.tv_price).text = mutualDetailData.price.toString()
            findViewById<TextView>(R.id.tv_original_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
            // A null showPrice is shown as "¥0.0". The strike-through flag above marks this as the
            // crossed-out price.
            findViewById<TextView>(R.id.tv_original_price).text = "¥${mutualDetailData.showPrice ?: 0.0}"
            findViewById<TextView>(R.id.mutual_detail_name).text = mutualDetailData.userInformationDTO?.nickname
            findViewById<TextView>(R.id.tv_network_name).text = mutualDetailData.dotDto?.dotName
            findViewById<TextView>(R.id.tv_product_title).text = mutualDetailData.title
            findViewById<WebView>(R.id.webView).isHorizontalScrollBarEnabled = false//水平滚动条启用或者关闭
            findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true//支持js
            findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true//启用或禁用DOM缓存
            findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(false)//是否启用缓存
            findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
            findViewById<WebView>(R.id.webView).settings.allowFileAccess = false             // 禁止访问文件
            findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // 25 percent starting zoom, used together with wide viewport and overview mode to fit
            // wide HTML content.
            findViewById<WebView>(R.id.webView).setInitialScale(25)
            findViewById<WebView>(R.id.webView).settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            findViewById<WebView>(R.id.webView).settings.setLoadWithOverviewMode(true)     //是否使用overview mode加载页面
            findViewById<WebView>(R.id.webView).settings.setUseWideViewPort(true)
            findViewById<WebView>(R.id.webView).settings.setBuiltInZoomControls(false)
            findViewById<WebView>(R.id.webView).settings.setDefaultTextEncodingName("utf-8") //设置编码格式
            //加载需要显示的网页
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, getHtmlBody(mutualDetailData.content
                    ?: ""), "text/html", "utf-8", null)
            //设置Web视图
            findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
                // Returns the default result of WebViewClient rather than handling links itself.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // Kotlin's toString on a null value yields the text "null", and that text is what the
            // buy button then sends as "code".
            code = mutualDetailData.code.toString()
            //头像
            val options = RequestOptions().circleCrop()
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
            // The circle-cropped default avatar shows while loading and when the load fails or the
            // avatar is null.
            Glide.with(this)
                    .load(mutualDetailData.userInformationDTO?.avatar)
                    .apply(options)
                    .into(findViewById<ImageView>(R.id.iv_portrait))

        }

    }

    /**
     * Builds the view component from the app-wide component, injects mPresenter, and then attaches
     * this view so presenter callbacks reach the overrides above.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Re-requests the first comment page each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getComment(mutualId, 0, page)
    }

    /**
     * v!! throws on a null view. Each branch compares v by equality with a view looked up again,
     * and a view that matches none of them is ignored.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            findViewById<ImageView>(R.id.iv_back) -> {
                finish()
            }
            findViewById<TextView>(R.id.tv_btn_continue) -> {
                startActivity(Intent(this, ApplySupplyChainActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_go_comment) -> {
                val intent = Intent(this, AllCommentsActivity::class.java)
                intent.putExtra("mutualId", mutualId)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_all) -> {
                val intent = Intent(this, AllCommentsActivity::class.java)
                intent.putExtra("mutualId", mutualId)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_share) -> {
                // Requires api from initViews. Only mutualId changes in the link from one item to
                // the next.
                ShowDialogIntegration.showInviteUsersDialog(this, "http://api.example/api/pweb/h5/join?mutualId=$mutualId", this.api!!)
            }
            findViewById<TextView>(R.id.tv_btn_shopping) -> {
                // The participation request is sent and the next screen opens straight away,
                // without waiting for the reply. The getParticipationMutual callback here does
                // nothing.
                mPresenter.getParticipationMutual(mutualId, GenApp.UID)
                val intent = Intent(this, ParticipationPictureActivity::class.java)
                intent.putExtra("code", code)
                startActivity(intent)
            }

        }
    }

}
