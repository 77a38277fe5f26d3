/*
 * Lists the user's bank cards in a single-column RecyclerView. The injected presenter fetches
 * cards through queryBank and hands them back through initBankList, which refills the list shared
 * with BankAdapter. Tapping a card returns it to the caller as the activity result. The edit
 * callback and the add button both open AddBankCardActivity.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BankData
import cn.garberio.zcyj.pojo.BankVo
import cn.garberio.zcyj.ui.adapter.BankAdapter
import cn.garberio.zcyj.ui.mvpview.MyBankCardMvpView
import cn.garberio.zcyj.ui.presenter.MyBankCardPresenter
import kotlinx.android.synthetic.main.activity_my_bank_card.*
import javax.inject.Inject

class MyBankCardActivity : BaseActivity(),MyBankCardMvpView{

    override fun addSuccess() {

    }

    private val contentViewId = R.layout.activity_my_bank_card

    /**
     * Shared with BankAdapter, so it is changed in place and never reassigned.
     */
    private var list : ArrayList<BankData> = ArrayList()

    lateinit var adapter: BankAdapter
    @Inject
    lateinit var mPresenter: MyBankCardPresenter

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        toolbar_title.text=getString(R.string.bankcard)

        tb_back.setImageResource(R.mipmap.back_white)
        iv_right.setImageResource(R.mipmap.add_grey)
        rv_my_bankcard.layoutManager=StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        // 第一个回调: 选中银行卡并返回结果; 第二个回调: 打开编辑页面
        adapter= BankAdapter(list,{
            var intent=Intent().apply {
                // BankData must be Parcelable or this cast throws; inside apply, setResult
                // receives the Intent itself, so the caller reads the card under bean.
                putExtra("bean",list[it]as Parcelable)
                setResult(Activity.RESULT_OK,this)
            }
            finish()
        },{
            // Opens the editor with the tapped card under data, whereas the toolbar add button
            // opens it with no extras.
            startActivity(Intent(this,AddBankCardActivity::class.java).putExtra("data",list[it]as Parcelable))
        })
        rv_my_bankcard.adapter=adapter
        tb_back.setOnClickListener(this)
        iv_right.setOnClickListener(this)
        // Needs onActivityInject to have run first, because mPresenter is lateinit.
        mPresenter.queryBank()

    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so cards changed in AddBankCardActivity appear after returning.
        mPresenter.queryBank()
    }


    override fun onClick(v: View?) {
        // v!! throws on a null view.
        when(v!!) {
            tb_back -> {
                finish()
                GenApp.position = 4
            }
            iv_right ->{
                startActivity(Intent(this,AddBankCardActivity::class.java))
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // Lets the presenter call initBankList on this view.
        mPresenter.attachView(this)
    }

    override fun initBankList(it: BankVo) {
        list.clear()
        // A null data field clears the list instead of failing.
        list.addAll(it.data?:ArrayList())
        adapter.notifyDataSetChanged()
    }
}
