/*
 * Shows an order's price-adjustment history, read from intent extras as a JSON array, in a
 * single-column list, with an edit-price button that opens ChoseProductActivity. The intent
 * carries "adjustDtos" (the JSON), "productInfo" (a string passed on unchanged to the next screen)
 * and "type" (0 hides the bottom bar holding the button). When the chooser finishes with result
 * code 1001 for request 1001, this screen closes as well. EditPriceHistoryPresenter is injected
 * through Dagger and attached to this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderDetailAdjustDtosItem
import cn.garberio.zcyj.ui.adapter.EditPriceHistoryAdapter
import cn.garberio.zcyj.ui.mvpview.EditPriceHistoryMvpView
import cn.garberio.zcyj.ui.presenter.EditPriceHistoryPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import javax.inject.Inject

class EditPriceHistoryActivity : BaseActivity(), EditPriceHistoryMvpView {
    override fun getContentViewId(): Int {
        return R.layout.activity_edit_price_history
    }

    /**
     * Starts as an empty list and is replaced in initViews by the list parsed from the intent.
     */
    var adjustDtos: List<OrderDetailAdjustDtosItem> = ArrayList()

    /**
     * Kept only so it can be forwarded under the same "productInfo" key when the edit button is
     * tapped.
     */
    var productDtos: String = ""
    var type: Int = 0
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_history)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full generic type
        // List<OrderDetailAdjustDtosItem>, which Gson needs because erasure would otherwise leave
        // only a raw List.
        val briefListBann = object : TypeToken<List<OrderDetailAdjustDtosItem>>() {}.type
        // The !! throws if the activity was started with no extras at all.
        adjustDtos =
            gson.fromJson<List<OrderDetailAdjustDtosItem>>(intent.extras!!.getString("adjustDtos"), briefListBann)
        // getString returns null for a missing key, and toString turns that null into the text
        // "null" instead of failing.
        productDtos = intent.extras!!.getString("productInfo").toString()
        // getInt gives 0 when the key is absent, so an intent without "type" also hides the bottom
        // bar.
        type = intent.extras!!.getInt("type")
        findViewById<RecyclerView>(R.id.rv_edit_price_history).layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        findViewById<RecyclerView>(R.id.rv_edit_price_history).adapter =
            EditPriceHistoryAdapter(adjustDtos)
        // For example, type 0 makes rl_bottom GONE, so the edit button cannot be reached; any
        // other value leaves the bar visible.
        if(type==0){
            findViewById<RelativeLayout>(R.id.rl_bottom).visibility= View.GONE
        }
        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_edit_price).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v!!) {
            findViewById<ImageView>(R.id.tb_back) -> {
                finish()
            }
            findViewById<View>(R.id.btn_edit_price) -> {
                val bundle = Bundle()
                bundle.putString("productInfo",productDtos)
                // The next screen always gets type 0, whatever type this screen received.
                bundle.putInt("type",0)
                // Request code 1001 is the one onActivityResult checks.
                CommonUtil.startActivityForResult(
                    this,findViewById<View>(R.id.btn_edit_price),ChoseProductActivity::class.java, bundle, 1001)
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1001; a cancel or any other result leaves this history screen open.
        if (requestCode == 1001 && resultCode==1001) {
           finish()
        }

    }

    @Inject
    lateinit var mPresenter: EditPriceHistoryPresenter
    /**
     * mPresenter is only usable after inject sets it, so attachView must follow injection.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)


    }


}
