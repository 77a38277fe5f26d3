/*
 * Drives the account screen: on each resume it picks logged-in or logged-out styling, asks
 * MinePresenter for user, order, manager, studio and recommendation data, and fills the layout as
 * each success callback arrives. The fragment is the presenter's MineMvpView, so requests go out
 * through mPresenter and results come back through the overridden get...Success methods. Some of
 * those callbacks chain further requests: manager status leads to the manager wallet, and studio
 * details lead to the studio wallet and count. Fields such as userId, level, status,
 * managerStudioId and page carry state between these callbacks and the click listeners wired in
 * initViews. Several session values are also copied into GenApp and the preferences helper.
 */
package cn.garberio.yimancang.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginRD
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.pojo.ManagerStudioWallet
import cn.garberio.yimancang.pojo.OrderNumVo
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.WalletPostVo
import cn.garberio.yimancang.ui.activity.ApplyOpenShopActivity
import cn.garberio.yimancang.ui.activity.ConsumerActivity
import cn.garberio.yimancang.ui.activity.CreditApplicationActivity
import cn.garberio.yimancang.ui.activity.ExchangeActivity
import cn.garberio.yimancang.ui.activity.ExchangeCouponActivity
import cn.garberio.yimancang.ui.activity.FootActivity
import cn.garberio.yimancang.ui.activity.InviteUsersActivity
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity
import cn.garberio.yimancang.ui.activity.ManagerContactActivity
import cn.garberio.yimancang.ui.activity.ManagerIntroductionActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity
import cn.garberio.yimancang.ui.activity.MemberIntroductionActivity
import cn.garberio.yimancang.ui.activity.MembershipIntroductionActivity
import cn.garberio.yimancang.ui.activity.MyAddressActivity
import cn.garberio.yimancang.ui.activity.MyCollectionActivity
import cn.garberio.yimancang.ui.activity.MyCouponActivity
import cn.garberio.yimancang.ui.activity.MyEvaluateActivity
import cn.garberio.yimancang.ui.activity.MyOrderActivity
import cn.garberio.yimancang.ui.activity.MyPointActivity
import cn.garberio.yimancang.ui.activity.MyWallet2Activity
import cn.garberio.yimancang.ui.activity.MyWalletActivity
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.SettingActivity
import cn.garberio.yimancang.ui.activity.TopUpActivity
import cn.garberio.yimancang.ui.activity.WalletCertificationActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.adapter.RecommendGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.MineMvpView
import cn.garberio.yimancang.ui.presenter.MinePresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.JsonUtil
import cn.garberio.yimancang.utils.SpaceItemDecoration
import cn.garberio.zcyj.pojo.UserData
import cn.garberio.zcyj.ui.activity.MerchantMainActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Implements NestedScrollView.OnScrollChangeListener itself, so initViews can register the
 * fragment as the scroll listener that fades the compact header bar in and out.
 */
class MineFragment : BaseFragment() , MineMvpView, NestedScrollView.OnScrollChangeListener {

    /**
     * Latch for the header bar used by onScrollChange: 0 while the bar is hidden and 1 once it has
     * faded in, so each fade runs once per threshold crossing rather than on every scroll event.
     */
    var ad: Int = 0
    var isStudio:Int = 0
    /**
     * Member level from the last user-info response; it is forwarded to ConsumerActivity as the
     * "level" extra.
     */
    var level = 0
    /**
     * Injected in onFragmentInject. Every data request goes through it, and its results come back
     * through the success callbacks below.
     */
    @Inject
    lateinit var mPresenter: MinePresenter
    /**
     * Set only when a studio with a non-empty name is returned. It is sent to
     * ManagerContactActivity and used for the studio wallet and count requests.
     */
    var managerStudioId = 0
    /**
     * Recommendation page index. It is reset to 0 on resume and on pull-to-refresh and incremented
     * by load-more; getHomeProductsRecommandSuccess reads it to decide between replacing and
     * appending.
     */
    var page = 0
    private lateinit var recommendGoodsAdapter: RecommendGoodsAdapter
    /**
     * Manager status code from getManagerStatusSuccess, passed as the "status" extra to
     * ManagerWalletActivity.
     */
    var status = 0
    /**
     * Read from the "user_id" preference at the end of onResume. A value of 0 makes the
     * login-gated click handlers call toLogin instead of opening their screen.
     */
    var userId = 0;


    override fun getContentViewId(): Int =
        R.layout.fragment_mine

    /**
     * Builds the Dagger component, injects mPresenter and then attaches this view. Both steps must
     * happen before any mPresenter call in initViews or onResume.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Backing list for recommendGoodsAdapter, which is built over it in initViews. The
     * recommendation callback mutates it in place and then notifies the adapter.
     */
    var productsRecommendList: MutableList<ProductsData> = mutableListOf()

    var avatar: String? = ""
    var userName: String? = ""
    /**
     * Each user-info response is appended here, and the whole list is serialised to JSON for
     * SettingActivity.
     */
    var userInfo: MutableList<LoginRD> = ArrayList()
    var studioShareUrl: String = ""
    var enableMoney: BigDecimal? = BigDecimal.ZERO
    var todayMoney: BigDecimal? = BigDecimal.ZERO

    /**
     * Stores the merchant id, name, MQTT user name, id and token on GenApp, then opens
     * MerchantMainActivity. Only the MQTT name has a fallback (an empty string); any other missing
     * field throws at its !! before the activity starts.
     */
    override fun getMerchantInfoSuccess(it: UserData) {
        GenApp.merchantId = it.merchant!!.id!!
        GenApp.merchantName = it.merchant!!.merchantName!!
        GenApp.mqttUserName = it.mqttUserDto?.username?:""
        GenApp.MID = it.id!!
        GenApp.businessToken = it.token!!
        startActivity(Intent(context, MerchantMainActivity::class.java))
    }

    override fun getManagerStudioCountByIdSuccess(it: ManagerStudioCountVo) {
        // Writes only when both data and its studioCountDto are present; otherwise
        // tv_studio_todayMoney keeps its previous text.
        it.data?.let {studioCountDto->
            studioCountDto.studioCountDto?.apply {
                requireView().findViewById<TextView>(R.id.tv_studio_todayMoney).text = todayMoney?.toDouble().toString()
            }
        }
    }

    override fun getManagerStudioWalletSuccess(it: ManagerStudioWallet) {
        // Updates tv_studio_unReceiveMoney only when data is present.
        it.data?.let {
            requireView().findViewById<TextView>(R.id.tv_studio_unReceiveMoney).text = it.enableMoney?.toDouble().toString()
        }
    }

    /**
     * A missing or empty studio name ends the method, so the contact row keeps its current
     * visibility and no follow-up requests are made. Otherwise the contact row is shown, the id is
     * kept for later clicks, and the studio wallet and count are fetched; their results arrive in
     * the two callbacks above.
     */
    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        if (it.data?.studioName.isNullOrEmpty()){
            return
        }
        requireView().findViewById<LinearLayout>(R.id.ll_manager_contact).visibility = View.VISIBLE
        managerStudioId = it.data!!.id!!
        mPresenter.getManagerStudioWallet(managerStudioId)
        mPresenter.getManagerStudioCountById(managerStudioId)
    }

    /**
     * ll_manager is shown even when the response has no data.
     */
    override fun getManagerWalletSuccess(it: WalletPostVo) {
        // Both amounts are updated only when data is non-null; otherwise the previous values stay
        // on screen.
        it.data?.let {
            requireView().findViewById<TextView>(R.id.tv_unReceiveMoney).text = it.unableMoney.toString()
            requireView().findViewById<TextView>(R.id.tv_unWithdrawMoney).text = it.enableMoney.toString()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_manager).visibility = View.VISIBLE
    }

    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        // managerStatus is force-unwrapped through three levels, so a response that lacks any of
        // them throws before the switch runs.
        status = it.data!!.userInformationDTO!!.managerStatus!!

        // Codes 0 to 2 hide the manager block. Codes 3 and 4 each reveal a different tab label and
        // request the manager wallet, whose callback then makes ll_manager visible. Any other code
        // changes nothing on screen.
        when(status){
            0 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_manager).visibility = View.GONE
            }
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_manager).visibility = View.GONE

            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_manager).visibility = View.GONE

            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_managerTab).visibility = View.VISIBLE
                mPresenter.getManagerWallet()
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tv_managerTabreal).visibility = View.VISIBLE
                mPresenter.getManagerWallet()
            }
            else -> {
            }
        }
    }

    /**
     * Every order-count badge follows the same three-way rule. Zero hides it, a count above 10
     * shows the number at 12sp, and 1 to 10 shows it at the current size. For example,
     * unPaidNumber 0 hides circle_unpaid, 7 shows "7", and 11 shows "11" in the smaller font. A
     * null count does not equal 0, so it reaches the !! and throws.
     */
    override fun getUserOrderSuccess(it: OrderNumVo) {
        val data = it.data!!
        if (data.unPaidNumber == 0) {
            requireView().findViewById<TextView>(R.id.circle_unpaid).visibility = View.GONE
        } else if (data.unPaidNumber!! > 10){
            requireView().findViewById<TextView>(R.id.circle_unpaid).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unpaid).textSize = 12f
            requireView().findViewById<TextView>(R.id.circle_unpaid).text = data.unPaidNumber.toString()
        } else{
            requireView().findViewById<TextView>(R.id.circle_unpaid).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unpaid).text = data.unPaidNumber.toString()
        }
        if (data.unShareNumber == 0) {
            requireView().findViewById<TextView>(R.id.circle_unshare).visibility = View.GONE
        } else if (data.unShareNumber!! > 10){
            requireView().findViewById<TextView>(R.id.circle_unshare).textSize = 12f
            requireView().findViewById<TextView>(R.id.circle_unshare).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unshare).text = data.unShareNumber.toString()
        }else{
            requireView().findViewById<TextView>(R.id.circle_unshare).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unshare).text = data.unShareNumber.toString()
        }
        // unSendNumber drives the badge with id circle_unreceive.
        if (data.unSendNumber == 0) {
            requireView().findViewById<TextView>(R.id.circle_unreceive).visibility = View.GONE
        } else if (data.unSendNumber!! > 10){
            requireView().findViewById<TextView>(R.id.circle_unreceive).textSize = 12f
            requireView().findViewById<TextView>(R.id.circle_unreceive).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unreceive).text = data.unSendNumber.toString()
        }  else{
            requireView().findViewById<TextView>(R.id.circle_unreceive).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unreceive).text = data.unSendNumber.toString()
        }
        if (data.unEvaluateNumber == 0 ) {
            requireView().findViewById<TextView>(R.id.circle_unassess).visibility = View.GONE
        } else if (data.unEvaluateNumber!! > 10){
            requireView().findViewById<TextView>(R.id.circle_unassess).textSize = 12f
            requireView().findViewById<TextView>(R.id.circle_unassess).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unassess).text = data.unEvaluateNumber.toString()
        } else{
            requireView().findViewById<TextView>(R.id.circle_unassess).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_unassess).text = data.unEvaluateNumber.toString()
        }
        // refundingNumber drives the badge with id circle_exchange.
        if (data.refundingNumber == 0) {
            requireView().findViewById<TextView>(R.id.circle_exchange).visibility = View.GONE
        }else if (data.refundingNumber!! > 10){
            requireView().findViewById<TextView>(R.id.circle_exchange).textSize = 12f
            requireView().findViewById<TextView>(R.id.circle_exchange).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_exchange).text = data.refundingNumber.toString()
        } else{
            requireView().findViewById<TextView>(R.id.circle_exchange).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.circle_exchange).text = data.refundingNumber.toString()
        }
    }

    /**
     * Fills balances and points, publishes several user fields to GenApp and preferences, loads
     * the avatar and sets the member badge for the user's level. Most fields are force-unwrapped,
     * so a response missing data, birthday, isStudio, money, phone, point or level throws partway
     * through, and the views written before that point stay updated.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        requireView().findViewById<TextView>(R.id.tv_em_point).text = it.data!!.point.toString()
        requireView().findViewById<TextView>(R.id.tv_em_money).text = it.data!!.money.toString()
        requireView().findViewById<TextView>(R.id.tv_em_unmoney).text = it.data!!.money.toString()
        // isSpecialManager falls back to 0 when it is absent.
        GenApp.isSpecialManager = it.data!!.isSpecialManager?:0
        GenApp.managerShopStatus = it.data!!.managerStatus
        // A managerShopStatus of 2 switches the shop entry to the shop-owner label; every other
        // value, including null, shows the apply label. The iv_apply_open_shop click handler
        // branches on the same value.
        if (GenApp.managerShopStatus == 2){
            requireView().findViewById<TextView>(R.id.tv_mine_shop).text = "我的店铺"
        } else{
            requireView().findViewById<TextView>(R.id.tv_mine_shop).text = "申请开店"
        }
        // Formats with two decimals and a trailing space, and null money falls back to 0.0 here.
        // For example, 12.5 becomes "12.50 ".
        requireView().findViewById<TextView>(R.id.tv_balance_mine).text = String.format("%.2f ",it.data!!.money ?: BigDecimal(0).toDouble())
        avatar = it.data!!.avatar
        userName = it.data!!.nickname
        userInfo.add(it.data!!)
        GenApp.preferencesHelper.saveConfig("birthday", it.data!!.birthday!!)
        GenApp.preferencesHelper.saveConfig("user_gender", it.data!!.gender)
        isStudio = it.data!!.isStudio!!
        studioShareUrl = it.data!!.studioShareUrl.toString()
        // password and salt fall back to empty strings, while phone is force-unwrapped.
        GenApp.password = it.data!!.password?:""
        GenApp.salt = it.data!!.salt?:""
        GenApp.point = it.data!!.money?.toDouble()!!
        GenApp.phone = it.data!!.phone!!
        //可用余额
        requireView().findViewById<TextView>(R.id.tv_user_integral1).text = String.format(getString(R.string.balance_num),it.data!!.money!!.toDouble())
        // Example: money 3 renders as "3.00 元" here and as "3.00" in tv_integral_balance.
        // tv_integral_balance2 uses point instead of money.
        requireView().findViewById<TextView>(R.id.tv_user_integral2).text = String.format("%.2f 元",it.data!!.money!!.toDouble())
        requireView().findViewById<TextView>(R.id.tv_integral_balance).text =  String.format("%.2f",it.data!!.money!!.toDouble())
        requireView().findViewById<TextView>(R.id.tv_integral_balance2).text =  String.format("%.2f",it.data!!.point!!.toDouble())

        // The avatar is loaded into both the large and small head images and saved under
        // "user_avatar" only when non-empty. With no avatar, both images keep whatever they showed
        // before.
        if (!avatar.isNullOrEmpty()){
            Glide.with(this).load(avatar).into(requireView().findViewById<RoundedImageView>(R.id.iv_user_head))
            Glide.with(this).load(avatar).into(requireView().findViewById<RoundedImageView>(R.id.iv_user_head_small))
            GenApp.preferencesHelper.saveConfig("user_avatar", avatar!!)
            //普通社员卡显示头像
        }
        //普通社员卡显示用户名
        requireView().findViewById<TextView>(R.id.tv_user_name).text = userName
        // Builds the member-card title as a fixed prefix plus a level suffix. For example, level 2
        // appends "(金卡社员 )", and level 0 appends nothing.
        val buffer = StringBuffer()
        buffer.append("社员中心")
        level = it.data!!.level!!
        // Each level from 0 to 4 leaves exactly one of the five status badges visible:
        // tv_status_tab for 0, and tv_status_tab2 to tv_status_tab5 for 1 to 4. Each of these
        // levels also shows ll_official_member and hides rl_regular_member, and level 0
        // additionally shows the integral view. Any other level leaves the badges untouched, and
        // the title is just the prefix.
        when(it.data!!.level) {
            0 -> {
                buffer.append("");
                requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab3).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab4).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab5).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.integral).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_regular_member).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.VISIBLE
            }
            1 -> {
                buffer.append("(社员卡社员)");
                requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab3).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab4).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab5).visibility = View.INVISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_regular_member).visibility = View.GONE
            }
            2 -> {
                buffer.append("(金卡社员 )");
                requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab3).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab4).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab5).visibility = View.INVISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_regular_member).visibility = View.GONE
            }
            3 -> {
                buffer.append("(宝石卡社员)");
                requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab3).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab4).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab5).visibility = View.INVISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_regular_member).visibility = View.GONE
            }
            4 -> {
                buffer.append("(钻石卡社员)");
                requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab3).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab4).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.tv_status_tab5).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_regular_member).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.VISIBLE
            }
            else -> {
            }
        }

        requireView().findViewById<TextView>(R.id.txt_consumer_vip).text = buffer.toString()
    }

    /**
     * Fades the compact header bar in once the page has scrolled at least 100 px and out when it
     * scrolls back above that line. The ad latch makes each transition fire once. For example,
     * scrolling from 0 to 120 fades the bar in and sets ad to 1, scrolling from 120 to 300 does
     * nothing, and scrolling from 300 to 80 fades it out and resets ad to 0.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Both 500 ms animations are created on every scroll event but started only when the
        // threshold is crossed in the matching direction.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val alphaAnimation1 = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500
        alphaAnimation1.duration = 500
        if (scrollY >= 100 && ad == 0) {
            ad = 1
            requireView().findViewById<LinearLayout>(R.id.ll_hide_bar).startAnimation(alphaAnimation)
            requireView().findViewById<LinearLayout>(R.id.ll_hide_bar).visibility = View.VISIBLE
        } else if (scrollY < 100 && ad == 1) {
            ad = 0
            requireView().findViewById<LinearLayout>(R.id.ll_hide_bar).startAnimation(alphaAnimation1)
            requireView().findViewById<LinearLayout>(R.id.ll_hide_bar).visibility = View.INVISIBLE
        }
    }

    /**
     * Page 0 means a fresh load from resume or pull-to-refresh, so the list is cleared and a
     * running refresh is closed. Any later page comes from load-more, so only a running load-more
     * is closed before appending. Checking the state first means an indicator that is not active
     * is left alone.
     */
    override fun getHomeProductsRecommandSuccess(it: ProductsRecommendVo) {
        if (page == 0) {
            productsRecommendList.clear()
            if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).state == RefreshState.Refreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).finishRefresh()
            }
        }else{
            if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).state == RefreshState.Loading) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).finishLoadMore()
            }
        }
        // A null data list throws here. Tags and tag names on every item are force-unwrapped as
        // well before the adapter is told the whole data set changed.
        productsRecommendList.addAll(it.data!!)
        productsRecommendList.forEach {
            val stringTags = arrayListOf<String>()
            it.tags!!.forEach {
                stringTags.add(it.name!!)
            }
        }
        recommendGoodsAdapter.notifyDataSetChanged()
    }

    /**
     * Wires the refresh layout, the recommendation grid, the scroll listener and the click
     * handlers. Nothing here requests data directly; requests start only from the listeners set up
     * here and from onResume.
     */
    override fun initViews() {
        StatusBarUtil.setLightMode(activity)

        // Load-more requests the next page. Pull-to-refresh resets to page 0 and also reloads user
        // info and order counts.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).setOnLoadMoreListener {
            page++
            mPresenter.getProductsRecommandList(page)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh1).setOnRefreshListener {
            page = 0
            mPresenter.getUserInfo()
            mPresenter.getUserOrder()
            mPresenter.getProductsRecommandList(page)
        }
        // The grid has two columns and scrolls vertically.
        requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like)
            .layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL,false)
        recommendGoodsAdapter = RecommendGoodsAdapter( 4,productsRecommendList)
        // Adds the 10 dp spacing when the RecyclerView has no decoration. When it already has one,
        // a new one is added only if slot 0 reads null.
        if (requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).itemDecorationCount>0){
            if (requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).getItemDecorationAt(0)==null){
                requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).addItemDecoration(
                    SpaceItemDecoration(requireContext().dp2px(10F), requireContext().dp2px(10F))
                )
            }
        }else{
            requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).addItemDecoration(
                SpaceItemDecoration(requireContext().dp2px(10F), requireContext().dp2px(10F))
            )}
        requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like) .adapter = recommendGoodsAdapter

        // Registers this fragment as the listener, so scroll events reach onScrollChange.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(this)

        // Unlike toLogin, this button also finishes the host activity after opening the login
        // screen.
        requireView().findViewById<TextView>(R.id.tv_btn_login_now).setOnClickListener {
            startActivity(Intent(context, PhoneLoginActivity::class.java))
            activity!!.finish()
        }

        // The two settings icons and the avatar share one flow. Logged-out users go to login;
        // others open SettingActivity with userInfo, serialised by Gson and passed through
        // JsonUtil.formatJson, started for result with request code 2000.
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                val intent = Intent(context, SettingActivity::class.java)
                val userInfoJsonString = Gson().toJson(userInfo)
                intent.putExtra("userInfo", JsonUtil.formatJson(userInfoJsonString))
                startActivityForResult(intent, 2000)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_setting2).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                val intent = Intent(context, SettingActivity::class.java)
                val userInfoJsonString = Gson().toJson(userInfo)
                intent.putExtra("userInfo", JsonUtil.formatJson(userInfoJsonString))
                startActivityForResult(intent, 2000)
            }
        }
        requireView().findViewById<RoundedImageView>(R.id.iv_user_head).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                val intent = Intent(context, SettingActivity::class.java)
                val userInfoJsonString = Gson().toJson(userInfo)
                intent.putExtra("userInfo", JsonUtil.formatJson(userInfoJsonString))
                startActivityForResult(intent, 2000)
            }
        }
        // Top-up is gated on userId, like the settings entries.
        requireView().findViewById<TextView>(R.id.tv_btn_prepaid2).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                val intent = Intent(context, TopUpActivity::class.java)
                startActivity(intent)
            }
        }


        requireView().findViewById<RelativeLayout>(R.id.rl_top1).setOnClickListener(MineFragmentInitViews8)
        // The order rows open MyOrderActivity with "current" set from 0 to 4 in row order: more,
        // unpaid, unshare, unreceive and unassess. Each row is gated on userId.
        requireView().findViewById<RelativeLayout>(R.id.rl_more_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, MyOrderActivity::class.java).putExtra("current", 0))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unpaid_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, MyOrderActivity::class.java).putExtra("current", 1))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unshare_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, MyOrderActivity::class.java).putExtra("current", 2))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unreceive_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, MyOrderActivity::class.java).putExtra("current", 3))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unassess_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, MyOrderActivity::class.java).putExtra("current", 4))

            }
        }
        // The exchange row is also gated on userId but opens ExchangeActivity instead of an order
        // tab.
        requireView().findViewById<RelativeLayout>(R.id.rl_exchange_order).setOnClickListener {
            if (userId == 0){
                toLogin()
            }else{
                startActivity(Intent(context, ExchangeActivity::class.java))
            }
        }
        // Opens LogicsticsDetailActivity without a login check; onResume hides this row while
        // logged out.
        requireView().findViewById<RelativeLayout>(R.id.rl_latest_logicstics).setOnClickListener {
            startActivity(Intent(context, LogicsticsDetailActivity::class.java))
        }
        // Both rows open ConsumerActivity with the current level and then set GenApp.position to
        // 4.
        requireView().findViewById<RelativeLayout>(R.id.rl_consumer).setOnClickListener {
            val intent = Intent(context, ConsumerActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("level", level)
            intent.putExtras(bundle)
            startActivity(intent)
            GenApp.position = 4
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_balance).setOnClickListener {
            val intent = Intent(context, ConsumerActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("level", level)
            intent.putExtras(bundle)
            startActivity(intent)
            GenApp.position = 4
        }
        // The entries from here down to the wallet row open their screens without checking userId.
        requireView().findViewById<RelativeLayout>(R.id.rl_point ).setOnClickListener {
            startActivity(Intent(context, MyWallet2Activity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_coupon).setOnClickListener {
            startActivity(Intent(context, MyCouponActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.img_exchange_coupon).setOnClickListener {
            (activity as Activity?)?.startActivity(
                requireView().findViewById<ImageView>(R.id.img_exchange_coupon),
                ExchangeCouponActivity::class.java
            )
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_invite).setOnClickListener {
            startActivity(Intent(context, InviteUsersActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.iv_me_foot).setOnClickListener {
            startActivity(Intent(context, FootActivity::class.java))

        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_address).setOnClickListener {
            startActivity(Intent(context, MyAddressActivity::class.java).putExtra("status", 0))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_collection).setOnClickListener {
            startActivity(Intent(context, MyCollectionActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_evaluate).setOnClickListener {
            startActivity(Intent(context, MyEvaluateActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_system_message).setOnClickListener {
            startActivity(Intent(context, NoticeLogisticActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_wallet).setOnClickListener {
            startActivity(Intent(context, MyWallet2Activity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_service).setOnClickListener {
            // Passes a fixed number and the current context to CommonUtil.callPhone.
            CommonUtil.callPhone("0000 00000000",requireContext())
        }
        requireView().findViewById<LinearLayout>(R.id.iv_me_release).setOnClickListener {
            startActivity(
                Intent(
                    context,
                    cn.garberio.yimancang.ui.activity.MyReleasePostActivity::class.java
                )
            )
        }
        // Branches on GenApp.managerStatus, not on the status field. Codes 3 and 4 open
        // ManagerWalletActivity with status; anything else opens MyWallet2Activity.
        requireView().findViewById<RelativeLayout>(R.id.rl_dot_wallet).setOnClickListener {
            if (GenApp.managerStatus != 3 && GenApp.managerStatus !=4){
                startActivity(Intent(context, MyWallet2Activity::class.java))
            }else{
                val intent = Intent(activity, ManagerWalletActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("status", status)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_invite_commissions).setOnClickListener {
            startActivity(Intent(context, InviteUsersActivity::class.java))
        }
        // Opens ManagerWalletActivity with the status code from the last getManagerStatusSuccess,
        // or 0 if none has arrived yet.
        requireView().findViewById<RelativeLayout>(R.id.rl_manager).setOnClickListener {
            val intent = Intent(activity, ManagerWalletActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("status", status)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The member, membership and manager introduction rows are all gated on userId.
        requireView().findViewById<RelativeLayout>(R.id.rl_member_icon).setOnClickListener {
            if (userId == 0) {
                toLogin()
            } else {
                startActivity(Intent(context, MemberIntroductionActivity::class.java))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_members_icon).setOnClickListener {
            if (userId == 0) {
                toLogin()
            } else {
                startActivity(Intent(context, MembershipIntroductionActivity::class.java))
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_manager_icon).setOnClickListener {
            if (userId == 0) {
                toLogin()
            } else {
                startActivity(Intent(context, ManagerIntroductionActivity::class.java))
            }
        }
        // managerStudioId stays 0 until getManagerStudioByIdSuccess stores a studio id.
        requireView().findViewById<LinearLayout>(R.id.ll_manager_contact).setOnClickListener {
            if (userId == 0) {
                toLogin()
            } else {
                val intent = Intent(context, ManagerContactActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("managerStudioId", managerStudioId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        // GenApp.managerShopStatus, set in getUserInfoSuccess, picks the action. A value of 2 logs
        // into the merchant side through the presenter, 1 shows an application-pending toast, and
        // any other value opens the application screen.
        requireView().findViewById<LinearLayout>(R.id.iv_apply_open_shop).setOnClickListener {
            if (GenApp.managerShopStatus == 2){
                mPresenter.loginMerchant()
            }else if(GenApp.managerShopStatus ==1){
                ToastUtil.showShort("申请中，请耐心等待")
            }else{
                startActivity(Intent(context, ApplyOpenShopActivity::class.java))
            }
        }
        // The about-us and help-center entries open WebActivity through CommonUtil.startActivity,
        // with a title and page address in the bundle. Both cast context to Activity.
        requireView().findViewById<LinearLayout>(R.id.iv_about_us).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "关于我们")
            bundle.putString("url", "http://shop-api.example/api/pweb/h5/about")
            CommonUtil.startActivity(context as Activity, it, WebActivity::class.java,
                bundle
            )
        }
        requireView().findViewById<LinearLayout>(R.id.iv_help_center).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "帮助中心")
            bundle.putString("url", "http://shop-api.example/api/pweb/h5/help")
            CommonUtil.startActivity(context as Activity, it, WebActivity::class.java,
                bundle
            )
        }

        requireView().findViewById<LinearLayout>(R.id.iv_credit_application).setOnClickListener {
            startActivity(Intent(context, CreditApplicationActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.iv_wallet_certification).setOnClickListener {
            startActivity(Intent(context, WalletCertificationActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_wallet).setOnClickListener {
            startActivity(Intent(context, MyWalletActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_point).setOnClickListener {
            startActivity(Intent(context, MyPointActivity::class.java))
        }

    }

    /**
     * Shows a please-log-in toast and opens the phone login screen. Unlike tv_btn_login_now, it
     * leaves the current activity running.
     */
    fun toLogin() {
        ToastUtil.showShort("请先进行登录操作")
        startActivity(Intent(context, PhoneLoginActivity::class.java))
    }


    /**
     * Runs on every return to the screen. It resets paging, chooses logged-in or logged-out
     * styling from the stored token, and always requests recommendation page 0, so the list is
     * replaced rather than appended. A non-empty "user_token" triggers the user-info, order-count,
     * manager-status and studio requests. getStringConfig must not return null here, or the !!
     * throws.
     */
    override fun onResume() {
        super.onResume()
        page = 0
        if (GenApp.preferencesHelper.getStringConfig("user_token")!!.isNotEmpty()) {
            mPresenter.getUserInfo()
            mPresenter.getUserOrder()
            mPresenter.getManagerStatus()
            mPresenter.getManagerStudioById()
            requireView().findViewById<TextView>(R.id.tv_iv_unlogin).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_user_integral1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.unlogin).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.iv_unlogin).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_service).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_btn_login_now).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.guess_u_like).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).visibility = View.VISIBLE
        } else {
            /**---未登录的样式---*/
            requireView().findViewById<TextView>(R.id.tv_user_name).text = "去登录"
            // In the logged-out styling, the name reads the go-to-login text and the login prompts
            // become visible. The member, service, logistics and recommendation sections are
            // hidden, and ll_consumer gets the white rounded background.
            requireView().findViewById<TextView>(R.id.tv_iv_unlogin).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_status_tab).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.tv_status_tab2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_integral1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.unlogin).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_latest_logicstics).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.integral).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_integral2).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_unlogin).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_service).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_btn_login_now).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.guess_u_like).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_guess_u_like).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_official_member).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_consumer).setBackgroundResource(R.drawable.background_white_radius)
        }
        // This request is sent in both states, but the recommendation grid is hidden while logged
        // out.
        mPresenter.getProductsRecommandList(page)
        // userId is refreshed last, after the requests above have been sent. The login-gated click
        // handlers read this value.
        userId = GenApp.preferencesHelper.getIntConfig("user_id")
    }
}
