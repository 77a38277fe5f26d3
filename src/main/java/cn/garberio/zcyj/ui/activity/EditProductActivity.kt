/*
 * Loads one product by the "id" intent extra, shows it across three tabbed fragments (base info,
 * SKU, combo) and saves it through the presenter. initViews asks the presenter for the detail, and
 * the presenter answers through getDetail, which stores the product in productDetail and opens the
 * current tab. Tab fragments are tagged with their index "0", "1" or "2", and tabSwitch, onClick
 * and onActivityResult all look them up by that tag. Saving first asks each added fragment to
 * save, then checks productDetail[0] and sends two presenter requests; editSucess closes the
 * screen.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.ui.fragment.ProductBaseInfoFragment
import cn.garberio.zcyj.ui.fragment.ProductComboFragment
import cn.garberio.zcyj.ui.fragment.ProductSkuFragment
import cn.garberio.zcyj.ui.mvpview.EditProductMvpView
import cn.garberio.zcyj.ui.presenter.EditProductPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import javax.inject.Inject

/**
 * 描述： 编辑商品页面
 */
class EditProductActivity : BaseActivity(), ProductBaseInfoFragment.MCallBack, ProductSkuFragment.MCallBack,
    EditProductMvpView {
    override fun getContentViewId(): Int = R.layout.activity_edit_product

    /**
     * Index of the tab to show, which is also the fragment tag: 0 base info, 1 SKU, 2 combo.
     */
    private var mCurrentTab = 0
    /**
     * Tab shown before, hidden on the next switch; each caller copies mCurrentTab into it after
     * tabSwitch. Both start at 0, so the first switch finds no tag "0" fragment to hide.
     */
    private var mLastTab = 0

    @Inject
    lateinit var mPresenter: EditProductPresenter
    /**
     * Product id read from the intent in initViews and passed to getDetail.
     */
    var id=""
    /**
     * Holds at most one item, replaced in getDetail by clear then add; it stays empty until the
     * detail arrives, which the tab clicks check before switching.
     */
    var productDetail:MutableList<ProductDetailData> = mutableListOf()

    // The tabs share this screen's product and can't be rebuilt by the system, so a recreated
    // screen starts without them and loads the product again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        //初始化标题栏
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_product)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)
        findViewById<TextView>(R.id.tb_right).text = getString(R.string.save)
        val extras = intent.extras
        id = extras!!.getString("id").toString()
        // The tabs stay empty until the presenter answers through getDetail below.
        mPresenter.getDetail( id)
        // This activity handles all five clicks; onClick tells the views apart by comparing them
        // with findViewById results.
        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tb_right).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_base_info).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_sku).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_combo).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v!! == findViewById<ImageView>(R.id.tb_back)) {
                finish()
                GenApp.position = 1
        } else if (v == findViewById<TextView>(R.id.tb_right)) {
            // Only tabs opened at least once have a fragment under their tag, so unopened tabs are
            // not asked to save.
            if(supportFragmentManager.findFragmentByTag("0")!=null) {
                if (supportFragmentManager.findFragmentByTag("0")!!.isAdded)
                    (supportFragmentManager.findFragmentByTag("0") as ProductBaseInfoFragment).save()
            }
            if(supportFragmentManager.findFragmentByTag("1")!=null) {
                if (supportFragmentManager.findFragmentByTag("1")!!.isAdded)
                    (supportFragmentManager.findFragmentByTag("1") as ProductSkuFragment).save()
            }
            if(supportFragmentManager.findFragmentByTag("2")!=null) {
                if (supportFragmentManager.findFragmentByTag("2")!!.isAdded)
                    (supportFragmentManager.findFragmentByTag("2") as ProductComboFragment).save()
            }
            // Indexes productDetail[0] only once getDetail has filled the list. The added
            // fragments' save() calls above always run before these checks.
            if (productDetail.isEmpty()) {
                ToastUtil.showShort("服务异常")
            } else if (productDetail[0].name!!.isEmpty()) {
                ToastUtil.showShort("商品名称不得为空")
                mCurrentTab = 0
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            } else if (productDetail[0].cover!!.isEmpty()) {
                ToastUtil.showShort("商品封面不得为空")
                mCurrentTab = 0
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            } else {
                // Two separate requests share productDetail[0].id: one for base info and media,
                // one for category, parameter map and SKUs.
                mPresenter.editBaseInfo(productDetail[0].id!!,productDetail[0].name!!,productDetail[0].brandId!!,
                    productDetail[0].tagIds!!,productDetail[0].cover!!,productDetail[0].videoUrl!!,productDetail[0].imgUrl!!,productDetail[0].desc!!)
                mPresenter.editParams(productDetail[0].id!!,productDetail[0].categoryId!!,productDetail[0].paramterMap!!,productDetail[0].skus!!)
                CommonUtil.closeKeyboard(this)
            }

        } else if (v == findViewById<RelativeLayout>(R.id.rl_base_info)) {
            // Tab clicks wait for the detail because tabSwitch builds new fragments from
            // productDetail[0].
            if(productDetail.isNotEmpty()) {
                mCurrentTab = 0
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            } else ToastUtil.showShort("服务异常")
        } else if (v == findViewById<RelativeLayout>(R.id.rl_sku)) {
            if(productDetail.isNotEmpty()) {
                mCurrentTab = 1
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            } else ToastUtil.showShort("服务异常")
        } else if (v == findViewById<RelativeLayout>(R.id.rl_combo)) {
            if(productDetail.isNotEmpty()) {
                mCurrentTab = 2
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            } else ToastUtil.showShort("服务异常")
        }
    }


    /**
     * Builds the Dagger component on App.appComponent to fill mPresenter, then attaches this
     * screen as the presenter's view.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    // fragment回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the base-info fragment (tag "0"), and only while it is
        // added; the SKU and combo fragments do not receive them.
        if(supportFragmentManager.findFragmentByTag("0")!=null) {
            if (supportFragmentManager.findFragmentByTag("0")!!.isAdded)
                (supportFragmentManager.findFragmentByTag("0") as ProductBaseInfoFragment).onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
        }
    }

    //fragment控制
    private fun tabSwitch(current: Int, last: Int) {
        // Hides the last tab's fragment, turns its label grey and hides its underline, then turns
        // the current label white, shows its underline and shows its fragment. Example with last 0
        // and current 1: fragment "0" is hidden, base_info goes grey and line1 gone; sku goes
        // white, line2 visible, and with no tag "1" yet a new ProductSkuFragment is added to
        // fl_container under tag "1". When last equals current, the same fragment is hidden and
        // shown in one transaction and stays visible.
        val transaction = supportFragmentManager.beginTransaction()
        val lastFragment: Fragment? = supportFragmentManager.findFragmentByTag(last.toString())
        var currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(current.toString())
        if (lastFragment != null)
            transaction.hide(lastFragment)

        when (last) {
            0 -> {
                findViewById<TextView>(R.id.base_info).setTextColor(ofColor(this, R.color.black_999))
                findViewById<View>(R.id.line1).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.sku).setTextColor(ofColor(this, R.color.black_999))
                findViewById<View>(R.id.line2).visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.combo).setTextColor(ofColor(this, R.color.black_999))
                findViewById<View>(R.id.line3).visibility = View.GONE
            }

        }

        when (current) {
            0 -> {
                findViewById<TextView>(R.id.base_info).setTextColor(ofColor(this, R.color.white))
                findViewById<View>(R.id.line1).visibility = View.VISIBLE
                if(productDetail!=null){
                    // A fragment found by tag is reused, so each tab is built once and keeps its
                    // state across switches.
                    if (currentFragment == null)
                        currentFragment = ProductBaseInfoFragment(productDetail[0])
                }else{
                    ToastUtil.showShort("服务异常")
                }
            }
            1 -> {
                findViewById<TextView>(R.id.sku).setTextColor(ofColor(this, R.color.white))
                findViewById<View>(R.id.line2).visibility = View.VISIBLE
                if(productDetail!=null){
                    if (currentFragment == null)
                        currentFragment = ProductSkuFragment(productDetail[0])
                }else{
                    ToastUtil.showShort("服务异常")
                }
            }
            2 -> {
                findViewById<TextView>(R.id.combo).setTextColor(ofColor(this, R.color.white))
                findViewById<View>(R.id.line3).visibility = View.VISIBLE
                if(productDetail!=null){
                    if (currentFragment == null)
                        currentFragment = ProductComboFragment(productDetail[0])
                }else{
                    ToastUtil.showShort("服务异常")
                }


            }
        }


        // Added only on the first visit; later switches just show it.
        if (!currentFragment!!.isAdded())
            transaction.add(R.id.fl_container, currentFragment, current.toString())
        transaction.show(currentFragment)
            .commitAllowingStateLoss()
    }


    //接口回调
    override fun callback(position: Int) {
        mCurrentTab = position
        tabSwitch(mCurrentTab, mLastTab)
        mLastTab = mCurrentTab
    }
    override fun callback2(position: Int) {
        mCurrentTab = position
        tabSwitch(mCurrentTab, mLastTab)
        mLastTab = mCurrentTab
    }

    /**
     * Replaces the stored product and shows mCurrentTab; on first load both tab indexes are 0, so
     * base info appears. Fragments already built keep the product they were constructed with,
     * because tabSwitch reuses them by tag.
     */
    override fun getDetail(it: ProductDetailVo){
        productDetail.clear()
        productDetail.add(it.data!!)
        tabSwitch(mCurrentTab, mLastTab)
    }

    /**
     * Called by the presenter on success: toasts, closes the screen and sets GenApp.position to 1,
     * as the back button does.
     */
    override fun editSucess() {
        ToastUtil.showShort("保存成功")
        finish()
        GenApp.position = 1
    }
}
