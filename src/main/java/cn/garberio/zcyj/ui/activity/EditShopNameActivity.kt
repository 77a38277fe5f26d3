/*
 * Renames the shop, showing the current name only as a hint. A non-blank entry is sent to
 * mPresenter.updateUserInfo. On success, the trimmed text is copied into GenApp.merchantName
 * before the screen closes.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.EditShopNameMvpView
import cn.garberio.zcyj.ui.presenter.EditShopNamePresenter

import kotlinx.android.synthetic.main.activity_edit_shop_name.*

import javax.inject.Inject

class EditShopNameActivity :BaseActivity() ,EditShopNameMvpView{
    override fun editSuccess() {
        ToastUtil.showShort("修改店铺名称成功")
        // Reads the field again at success time rather than keeping the value that was submitted.
        GenApp.merchantName = et_name.text.toString().trim()
        finish()
    }
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    private val contentViewId = R.layout.activity_edit_shop_name

    override fun getContentViewId(): Int = contentViewId

    @Inject
    lateinit var mPresenter: EditShopNamePresenter

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.edit_name)
        tb_back.setImageResource(R.mipmap.back_white)
        // This is a hint, not text, so the field starts empty and submitting it unchanged is
        // caught by the blank check.
        et_name.hint = GenApp.merchantName
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back -> finish()
            btn_commit ->{
                // Blank or whitespace-only input is rejected before any request is made.
                if (et_name.text.toString().trim().length==0){
                    ToastUtil.showShort("请输入要修改的名字")
                    return
                }
                mPresenter.updateUserInfo(et_name.text.toString().trim())
            }
        }
    }
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // Must follow injection, because the lateinit presenter is unset until inject returns.
        mPresenter.attachView(this as MvpView)
    }
}
