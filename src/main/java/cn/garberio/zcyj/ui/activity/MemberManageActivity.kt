/*
 * Shows a member-management screen with two single-column member lists and a button that opens the
 * coupon-adding screen. initViews sets up the toolbar and gives each list its own empty
 * MemberAdapter, then registers the activity as the click listener so that onClick handles both
 * the back and publish-coupon taps. onActivityInject builds the Dagger component and then attaches
 * this view to the presenter.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.MemberAdapter
import cn.garberio.zcyj.ui.mvpview.MemberManageMvpView
import cn.garberio.zcyj.ui.presenter.MemberManagePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_member_manage.*

import javax.inject.Inject

class MemberManageActivity : BaseActivity(), MemberManageMvpView {

    /**
     * Dagger fills this in onActivityInject; reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MemberManagePresenter

    /**
     * Created empty in initViews, so touching either adapter before initViews runs throws.
     */
    lateinit var normalMemberAdapter: MemberAdapter

    lateinit var higherMemberAdapter: MemberAdapter

    override fun getContentViewId(): Int =
        R.layout.activity_member_manage

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, this.ofColor(R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.member_manage)
        tb_back.setImageResource(R.mipmap.back_white)

        // A staggered grid with one span lays items out as a single vertical column.
        rv_normalMember.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        normalMemberAdapter = MemberAdapter()
        rv_normalMember.adapter = normalMemberAdapter

        rv_higherMember.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        higherMemberAdapter = MemberAdapter()
        rv_higherMember.adapter = higherMemberAdapter


        tb_back.setOnClickListener(this)
        tv_publishCoupon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view, and clicks from any other view match no branch and are
        // ignored.
        when(v!!) {
            tb_back -> finish()
            tv_publishCoupon -> CommonUtil.startActivity(this, tv_publishCoupon, AddCouponActivity::class.java)
        }
    }

    override fun onActivityInject() {
        // inject must run before attachView, because mPresenter is lateinit until then.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

}
