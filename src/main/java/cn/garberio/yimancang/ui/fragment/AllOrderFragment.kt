/*
 * Loads every order through AllOrderPresenter and shows them with OrderAllAdapter, which is handed
 * the same presenter. Cancel, confirm, delete and pay outcomes then come back through this view,
 * and each of those successes starts a fresh load. A share-code result instead goes to the
 * clipboard and a sharing dialog. initViews relies on the presenter that onFragmentInject injects
 * and attaches.
 */
package cn.garberio.yimancang.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.OrderListVo
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.ui.adapter.OrderAllAdapter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.appcore.util.toast.ToastUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.garberio.yimancang.ui.activity.MyOrderActivity
import cn.garberio.yimancang.ui.mvpview.AllOrderMvpView
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter
import kotlinx.android.synthetic.main.fragment_order_list.*
import javax.inject.Inject

/**
 * 全部 tab of MyOrderActivity; reloads (with the activity's search text) each time it resumes.
 */
class AllOrderFragment : BaseFragment(), AllOrderMvpView {

    @Inject
    lateinit var mPresenter: AllOrderPresenter

    /**
     * Shared with the adapter, so results are cleared and refilled here rather than reassigned.
     */
    var orderList = mutableListOf<OrderListData>()

    override fun getContentViewId(): Int = R.layout.fragment_order_list

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        rv_order.layoutManager = LinearLayoutManager(context)
        rv_order.adapter = OrderAllAdapter(requireActivity(), orderList, mPresenter)
        rv_order.ofLoadingArea()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also picks up any new search text from the activity.
        load()
    }

    fun load() {
        // The search text is used only when this fragment sits in MyOrderActivity; in any other
        // host null is passed.
        mPresenter.getAllOrder(0, 0, (activity as? MyOrderActivity)?.search)
    }

    override fun getAllOrderSuccess(data: OrderListVo) {
        orderList.clear()
        orderList.addAll(data.data ?: emptyList())
        rv_order.adapter?.notifyDataSetChanged()
        // An empty result calls onPageEmpty; a non-empty one only refreshes the list.
        if (orderList.isEmpty()) onPageEmpty()
    }

    override fun cancelOrderSuccess() {
        load()
    }

    override fun confirmProductSuccess() {
        load()
    }

    override fun deleteSuccess() {
        load()
    }

    override fun paySuccess() {
        load()
    }

    override fun getShareCodeSuccess(data: ShareCodePostVo) {
        val code = data.data?.str
        // The dialog appears only when a code came back and the clipboard copy succeeded. A null
        // or empty code, or a failed copy, leads to the failure toast instead.
        if (!code.isNullOrEmpty() && ClipboardUtil.CopyClipboard(requireActivity(), code)) {
            ShowDialogIntegration.showShareWxDialog(requireActivity(), code,
                WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID"), "商品分享码已复制，快去发送给小伙伴吧")
        } else {
            ToastUtil.showShort("商品分享码获取失败！")
        }
    }
}
