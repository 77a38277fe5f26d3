/*
 * Shows the current user's invitation page: their avatar, nickname, points and invite count, the
 * users they invited, and the user who invited them, when one is present. Dagger injects the
 * presenter, initViews sets up the list, and every onResume requests the data again.
 * getInviteUsersSuccess fills the header, replaces the list contents in place and passes the
 * inviter to setUpUser, which shows or hides that section.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.InviteUserSubVo
import cn.garberio.yimancang.pojo.InviteVo
import cn.garberio.yimancang.ui.adapter.MyInviteAdapter
import cn.garberio.yimancang.ui.mvpview.MyInviteMvpView
import cn.garberio.yimancang.ui.presenter.MyInvitePresenter
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_my_invite.*

import javax.inject.Inject

class MyInviteActivity : BaseActivity(), MyInviteMvpView {
    /**
     * The list is cleared first so that repeated resumes do not duplicate entries. A null data or
     * inviteUsers throws at !!.
     */
    override fun getInviteUsersSuccess(it: InviteVo) {
        inviteUserList.clear()
        Glide.with(this).load(it.data!!.avatar).into(iv_user_head)
        tv_user_name.text = it.data!!.nickname
        // The resource format strings get points and totalInviteNumber in their placeholders. The
        // line after them shows the bare count on its own.
        tv_my_integral.text = String.format(getString(R.string.my_integral_num), it.data!!.points)
        tv_invite_total.text = String.format(getString(R.string.invite_total_num), it.data!!.totalInviteNumber)

        tv_invite_total_num.text = it.data!!.totalInviteNumber.toString()
        inviteUserList.addAll(it.data!!.inviteUsers!!)
        myInviteAdapter.notifyDataSetChanged()

        setUpUser(it.data!!.upUser)
    }

    /**
     * A null inviter hides both inviter views with GONE, so they take no layout space. Otherwise
     * the views are shown and filled, and createAt must be non-null there.
     */
    fun setUpUser(upUser: InviteUserSubVo?) {
        if (upUser != null) {
            ll_up_user.visibility = View.VISIBLE
            rl_up_user.visibility = View.VISIBLE
            // Glide is tied to iv_user_head's view rather than the activity here, and
            // R.mipmap.user_head is shown until the avatar loads.
            Glide.with(iv_user_head).load(upUser.avatar).placeholder(R.mipmap.user_head).into(iv_invitation_user_head)
            tv_invitation_user_name.text = upUser.nickname
            txt_phone.text = upUser.phone.toString()
            tv_invite_time.text =  DateFormatter.getLongTime(upUser.createAt!!)
        } else {
            ll_up_user.visibility = View.GONE
            rl_up_user.visibility = View.GONE
        }

    }

    @Inject
    lateinit var mPresenter: MyInvitePresenter
    lateinit var myInviteAdapter: MyInviteAdapter
    var inviteUserList: ArrayList<InviteUserSubVo> = ArrayList()

    override fun getContentViewId(): Int = R.layout.activity_my_invite

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        rv_my_invite.layoutManager = StaggeredGridLayoutManager(1, 1)
        myInviteAdapter = MyInviteAdapter(inviteUserList)
        rv_my_invite.adapter = myInviteAdapter

        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 4
            }

        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Fetching here rather than in initViews refreshes the page each time the activity returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getMyInvite()
    }
}
