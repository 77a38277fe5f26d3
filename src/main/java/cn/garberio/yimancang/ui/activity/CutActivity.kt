/*
 * Lists bargain products in a pull-to-refresh RecyclerView whose adapter shares bargainList and
 * holds the presenter. The presenter reports a product's details back through getCutDetailSuccess
 * with a row position, and that opens the SKU dialog priced from that row. startBargainSuccess
 * then opens the started bargain's page. Paging state lives in page, which the refresh listeners
 * set and the list callback reads.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BargainData
import cn.garberio.yimancang.pojo.BargainProductDetailVo
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainVo
import cn.garberio.yimancang.ui.adapter.CutStartAdapter
import cn.garberio.yimancang.ui.mvpview.CutMvpView
import cn.garberio.yimancang.ui.presenter.CutPresenter

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.activity_cut.*

import javax.inject.Inject

/**
 * 砍价专区: the bargain products, 20 a page. A row's button starts a bargain right here (SKU
 * dialog); "我的砍价" lists the user's bargains.
 */
@Route(path = "/app/cut")
class CutActivity : BaseActivity(), CutMvpView {

    @Inject
    lateinit var mPresenter: CutPresenter

    /**
     * Zero-based page index. At 0 the next result replaces the list; at anything higher it
     * appends.
     */
    var page = 0
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    val bargainList = mutableListOf<BargainData>()
    lateinit var adapter: CutStartAdapter

    override fun getContentViewId(): Int = R.layout.activity_cut

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(rl_content)
        rv_cut.layoutManager = LinearLayoutManager(this)
        adapter = CutStartAdapter(bargainList, mPresenter)
        rv_cut.adapter = adapter
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryBargainList(page)
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // Load-more raises the page before asking. After page 0 shows 20 rows, the next call
            // requests page 1, and the callback appends to give 40.
            page += 1
            mPresenter.queryBargainList(page)
            it.finishLoadMore(true)
        }
        iv_back.setOnClickListener(this)
        tv_my_cut.setOnClickListener(this)
        onLoading()
        mPresenter.queryBargainList(page)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_my_cut -> {
                // A UID of 0 is treated as not signed in, and the user is sent to phone login
                // instead.
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                    return
                }
                startActivity(Intent(this, MyCutOrderActivity::class.java))
            }
        }
    }

    override fun queryBargainListSuccess(it: BargainVo) {
        // Only page 0 clears the list. The page value read here is the one current when the reply
        // arrives.
        if (page == 0) bargainList.clear()
        bargainList.addAll(it.data ?: listOf())
        adapter.notifyDataSetChanged()
        // The empty check runs on the merged list, so an empty later page leaves the earlier rows
        // showing.
        if (bargainList.isEmpty()) {
            onPageEmpty()
        }
    }

    override fun getCutDetailSuccess(it: BargainProductDetailVo, position: Int) {
        if (GenApp.UID == 0) {
            ToastUtil.showShort("请先进行登录操作")
            startActivity(Intent(this, PhoneLoginActivity::class.java))
            return
        }
        val data = it.data ?: return
        // Passes this screen's presenter as the cut presenter and null for the detail presenter.
        // The displayed price is taken from the tapped row's bargainPrice.
        CutProductDetailActivity.showStartCutDialog(this, data, bargainList[position].bargainPrice.toString(), mPresenter, null)
    }

    override fun startBargainSuccess(it: BargainSuccessVo) {
        // The bargain id comes from the presenter, and a missing productAliasId becomes an empty
        // string. This list stays open underneath.
        startActivity(CutProductDetailActivity.cutSuccessIntent(this, it, it.data?.productAliasId ?: "", mPresenter.bargainId))
    }
}
