/*
 * Shows a merchant's logistics settings and lets them be edited and saved through
 * LogisticSettingPresenter. initViews asks the presenter to load the settings, and
 * getLogisticSettingSuccess stores the result in userData, fills the read-only panel and builds
 * the edit list from that same object. The right toolbar button switches between a normal view and
 * an edit view; pressed in edit mode it checks the merchant fields for consistency and sends them
 * to updateLogistic. updateSuccess returns to the normal view and loads the settings again, so the
 * panel shows what was saved.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.UserData
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.ui.adapter.LogisticEditAdapter
import cn.garberio.zcyj.ui.mvpview.LogisticSettingMvpView
import cn.garberio.zcyj.ui.presenter.LogisticSettingPresenter
import kotlinx.android.synthetic.main.activity_logistic_setting.*

import javax.inject.Inject

/**
 * 物流设置
 */
class LogisticSettingActivity: BaseActivity(), LogisticSettingMvpView {

    /**
     * lateinit, so it can only be used after onActivityInject has run the Dagger injection.
     */
    @Inject lateinit var mPresenter: LogisticSettingPresenter
    /**
     * Only updateSuccess puts it back to 0; a failed check or an unloaded userData leaves the
     * screen in edit mode.
     */
    var ad = 0        // 0 普通模式  1 编辑模式
    /**
     * Set only by getLogisticSettingSuccess; save reads from the same object that is handed to
     * LogisticEditAdapter.
     */
    lateinit var userData: UserData

    override fun getContentViewId() = R.layout.activity_logistic_setting

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.logistic_setting)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.edit)
        mPresenter.getLogisticSetting()

        tb_back.setOnClickListener(this)
        tb_right.setOnClickListener(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun onActivityInject() {
        // Injection fills mPresenter, so it has to come before attachView on the next line.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // The !! throws if the view is null; clicks from any other view fall through without doing
        // anything.
        when (v!!) {
            tb_back -> finish()
            tb_right -> {
                if(ad == 0) {     // 切换编辑模式
                    ad = 1
                    tb_right.text = getString(R.string.save)
                    ll_normal.visibility = View.GONE
                    rv_logistic_edit.visibility = View.VISIBLE

                }else{  //保存
                    // If the load has not finished yet, a tap on save does nothing and the screen
                    // stays in edit mode.
                    if(!::userData.isInitialized) return
                    // 判断前是否有所需要的参数信息
                    if(userData.merchant!!.isSelfLifting!!){
                        if(userData.merchant!!.shopProvince!!.isEmpty()){
                            ToastUtil.showShort("请选择店铺地址")
                            return
                        }
                        if(userData.merchant!!.shopAddress!!.isEmpty()){
                            ToastUtil.showShort("请填写详细地址")
                            return
                        }
                    }

                    // Store pickup off means both fields must be empty; any text left in them
                    // stops the save until pickup is turned on.
                    if(!userData.merchant!!.isSelfLifting!!){
                        if(userData.merchant!!.shopProvince!!.isNotEmpty()){
                            ToastUtil.showShort("请先勾选门店自提")
                            return
                        }
                        if(userData.merchant!!.shopAddress!!.isNotEmpty()){
                            ToastUtil.showShort("请先勾选门店自提")
                            return
                        }
                    }

                    // Common express on means both prices must be nonzero, so 0.0 counts as not
                    // filled in.
                    if(userData.merchant!!.isCommonLogistics!!){
                        if(userData.merchant!!.logisticsPrice!! == 0.0){
                            ToastUtil.showShort("请填写运费价格")
                            return
                        }
                        if(userData.merchant!!.fullLogisticsPrice!! == 0.0){
                            ToastUtil.showShort("请填写包邮价格")
                            return
                        }
                    }

                    // Common express off means both prices must be exactly 0.0.
                    if(!userData.merchant!!.isCommonLogistics!!){
                        if(userData.merchant!!.logisticsPrice!! != 0.0){
                            ToastUtil.showShort("请先支持普通快递")
                            return
                        }
                        if(userData.merchant!!.fullLogisticsPrice!! != 0.0){
                            ToastUtil.showShort("请先支持普通快递")
                            return
                        }
                    }

                    // Example: pickup on with province and address set, express off with both
                    // prices at 0.0, passes every check and sends (true, false, 0.0, 0.0).
                    mPresenter.updateLogistic(userData.merchant!!.isSelfLifting!!, userData.merchant!!.isCommonLogistics!!,
                            userData.merchant!!.logisticsPrice!!, userData.merchant!!.fullLogisticsPrice!!)
                }
            }
        }
    }

    override fun getLogisticSettingSuccess(it: UserVo) {
        userData = it.data!!
        // Each section of the read-only panel is shown only when its mode is on; the address is
        // the province, city, area and address joined with no separators.
        if(it.data!!.merchant!!.isSelfLifting!!) {
            rl_isSelfLifting.visibility = View.VISIBLE
            tv_logistic_context.text = "店铺地址：${userData.merchant!!.shopProvince}${userData.merchant!!.shopCity}" +
                    "${userData.merchant!!.shopArea}${userData.merchant!!.shopAddress}"
        }else{
            rl_isSelfLifting.visibility = View.GONE
        }
        if(it.data!!.merchant!!.isCommonLogistics!!){
            rl_logistics.visibility = View.VISIBLE
            tv_price.text = userData.merchant!!.logisticsPrice.toString()
            tv_fullPrice.text = userData.merchant!!.fullLogisticsPrice.toString()
        }else{
            rl_logistics.visibility = View.GONE
        }

        // The edit list is rebuilt with a fresh adapter on every load, including the reload after
        // a save.
        rv_logistic_edit.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_logistic_edit.adapter = LogisticEditAdapter(userData)
    }

    override fun updateSuccess() {
        ToastUtil.showShort("保存物流设置成功")
        ad = 0
        tb_right.text = getString(R.string.edit)
        ll_normal.visibility = View.VISIBLE
        rv_logistic_edit.visibility = View.GONE
        // Reloading replaces userData and the adapter with the stored values.
        mPresenter.getLogisticSetting()
    }
}
