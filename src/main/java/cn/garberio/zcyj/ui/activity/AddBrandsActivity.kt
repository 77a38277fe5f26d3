/*
 * Lets the user add a new brand or edit an existing one, with a name, a homepage address and three
 * images (logo, authorization and registration). When the launching intent carries a "data"
 * BrandData, initInfo fills the form and switches the screen to edit mode. Each image row opens a
 * single-image gallery picker. The picked path goes to the presenter's uploadImg with the row's
 * request code, and onUploadImgSucceed uses that same code to store the returned URL and show it.
 * Saving sends the three stored URLs to addBrands or editBrands, and a successful add closes the
 * screen through addSuccess.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.showMessage
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.ui.mvpview.BrandsListBusinessMvpView
import cn.garberio.zcyj.ui.presenter.BrandsListBusinessPresenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_add_brands.*

import javax.inject.Inject

class AddBrandsActivity : BaseActivity(),BrandsListBusinessMvpView {

    /**
     * Filled by onActivityInject, so it must not be used before that call.
     */
    @Inject
    lateinit var mPresenter: BrandsListBusinessPresenter

    /**
     * Starts as an empty string. It is overwritten from the edited brand or from a finished
     * upload, and whatever it holds at save time is sent as is.
     */
    private var logoUrl :String = ""
    private var empowerPic :String = ""
    private var registerPic :String = ""
    /**
     * Stays null when adding a brand and is set by initInfo when editing. The save branch uses
     * this to choose between addBrands and editBrands.
     */
    private var brandsBean: BrandData? = null
    override fun getContentViewId(): Int =
        R.layout.activity_add_brands

    /**
     * The three request codes must stay distinct from one another. Each one routes both the picker
     * result and the upload callback to the same image slot.
     */
    private val CHOOSE_LOGO_REQUEST = 7778

    private val CHOOSE_EMPOWER_REQUEST = 7779

    private val CHOOSE_REGISTER_REQUEST = 7776

    override fun addSuccess() {
        finish()
    }

    /**
     * The type is matched against the request codes that onActivityResult passed to uploadImg. Any
     * other value is ignored. The URL is stored inside the posted block, so the field changes only
     * when that block runs on the main thread.
     */
    override fun onUploadImgSucceed(url: String, type: Int) {
        if (type == CHOOSE_LOGO_REQUEST){
            tv_logo_img.post {
                logoUrl = url
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_img_failed)
                    .error(R.mipmap.default_img_failed)
                Glide.with(this).load(logoUrl)
                    .apply(options)
                    .into(tv_logo_img)
            }
        }else if (type == CHOOSE_EMPOWER_REQUEST){
            iv_authorization_chart.post {
                empowerPic = url
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_img_failed)
                    .error(R.mipmap.default_img_failed)
                Glide.with(this).load(empowerPic )
                    .apply(options)
                    .into(iv_authorization_chart)
            }
        }else if (type == CHOOSE_REGISTER_REQUEST){
            iv_register_pic.post {
                registerPic =  url
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_img_failed)
                    .error(R.mipmap.default_img_failed)
                Glide.with(this).load(registerPic)
                    .apply(options)
                    .into(iv_register_pic)
            }
        }

    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        if (intent.hasExtra("data")){
            val data =intent.getParcelableExtra<BrandData>("data")
            initInfo(data)
        }
        iv_back.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
        rl_chose.setOnClickListener(this)
        rl_set_normal_address.setOnClickListener(this)
        rl_authorization_chart.setOnClickListener(this)
        rl_register_pic.setOnClickListener(this)
    }
    /**
     * Switches the form to edit mode, shows the delete button and prefills the fields. Null image
     * URLs become empty strings, so a later save sends "" for them.
     */
    fun initInfo(data: BrandData){
        brandsBean = data
        tv_btn_delete.visibility = View.VISIBLE
        // The lambda passed to showMessage deletes the brand, using this brand's id converted to a
        // string.
        tv_btn_delete.setOnClickListener {
            showMessage("是否删除改品牌",null,null,{
                mPresenter.deleteBrands(data.id.toString())
            } ,"取消")
        }
        et_name.setText(data.name.toString())
        et_address_details.setText(data.homePage ?: "")

        tv_logo_img.post {
            logoUrl = data.logoUrl ?: ""
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
            Glide.with(this).load(logoUrl)
                .apply(options)
                .into(tv_logo_img)
        }

        iv_authorization_chart.post {
            empowerPic = data.empowerPic ?: ""
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
            Glide.with(this).load(empowerPic)
                .apply(options)
                .into(iv_authorization_chart)
        }


        iv_register_pic.post {
            registerPic = data.registerPic ?: ""
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
            Glide.with(this).load(registerPic)
                .apply(options)
                .into(iv_register_pic)
        }

    }

    /**
     * The non-null assertion throws if a null view is ever passed in.
     */
    override fun onClick(v: View?) {
        when(v!!){
            iv_back -> finish()

            // This row picks the logo, not an address. Its result is routed by
            // CHOOSE_LOGO_REQUEST.
            rl_set_normal_address ->{
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(CHOOSE_LOGO_REQUEST)
            }
            rl_authorization_chart ->{
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(CHOOSE_EMPOWER_REQUEST)
            }
            rl_register_pic ->{
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(CHOOSE_REGISTER_REQUEST)
            }
            tv_btn_save ->{
                val name = et_name.text.toString().trim()

                val addressDetail =et_address_details.text.toString().trim()
                // Only the homepage address is required. A blank entry such as "   " trims to "",
                // shows a toast and stops the save.
                if (addressDetail.isNullOrEmpty()){
                    ToastUtil.showShort("请输入品牌地址")
                    return
                }
                if (brandsBean == null) {
                    mPresenter.addBrands(name, logoUrl, addressDetail,empowerPic,registerPic)
                } else {
                    // A missing id is sent as "0", because null falls back to 0 before it is
                    // converted to a string.
                    mPresenter.editBrands((brandsBean!!.id ?: 0).toString(), name, logoUrl, addressDetail,empowerPic,registerPic)
                }
            }

        }
    }

    /**
     * The resultCode is not checked. Only a non-empty selection leads to an upload, and only its
     * first item is used, which matches single selection mode. From Android 10 (API 29) upward the
     * androidQToPath field is used instead of path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_LOGO_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                val path =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath else selectList[0].path
                // The request code is passed as the upload type so that onUploadImgSucceed can
                // tell which image slot the URL belongs to.
                mPresenter.uploadImg(path,requestCode  )
            }
        } else if (requestCode == CHOOSE_EMPOWER_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                val path =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath else selectList[0].path

                mPresenter.uploadImg(path, requestCode)
            }
        } else if (requestCode == CHOOSE_REGISTER_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                val path =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath else selectList[0].path

                mPresenter.uploadImg(path,requestCode  )
            }
        }
    }

    /**
     * The injection has to finish before attachView, because mPresenter is lateinit and throws if
     * it is read earlier.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getBrandList(it: List<BrandData>) {

    }
}
