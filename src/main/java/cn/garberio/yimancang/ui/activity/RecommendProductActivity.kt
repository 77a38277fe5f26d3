/*
 * Builds a product recommendation from two text fields and a row of pictures. Picking pictures
 * opens the gallery for the remaining slots, and each chosen file is sent to the presenter for
 * upload. A returned url is added to imgs only on success, and a delete goes through the presenter
 * and removes the entry only when onDeleteSucceed reports it. imgs is shared with
 * SelectImageItemAdapter, so every change is followed by notifyDataSetChanged. Submitting checks
 * the text and then sends the urls with the form. A success closes the screen, and the overridden
 * finish hides the keyboard.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.RecommendProductForm
import cn.garberio.yimancang.pojo.RecommendProductPostVo
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.RecommendProductMvpView
import cn.garberio.yimancang.ui.presenter.RecommendProductPresenter
import cn.garberio.yimancang.utils.CommonUtil

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_recommend_product.*

import javax.inject.Inject

/**
 * 推荐产品: the product, why, and up to maxSelectImg pictures (sent comma-joined); tv_history lists
 * what was recommended.
 */
class RecommendProductActivity : BaseActivity(), RecommendProductMvpView {

    @Inject
    lateinit var mPresenter: RecommendProductPresenter

    override fun getContentViewId(): Int = R.layout.activity_recommend_product

    var imgs = arrayListOf<String>()        // 已上传的图片链接
    /**
     * Passed to the adapter and used to size each gallery request. For example, with 2 urls
     * already stored the gallery allows 3 more.
     */
    var maxSelectImg = 5
    lateinit var adapter: SelectImageItemAdapter

    override fun recommendProductSuccess(data: RecommendProductPostVo) {
        ToastUtil.showShort("推荐成功")
        finish()
    }

    override fun onUploadSucceed(url: String) {
        imgs.add(url)
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteSucceed(position: Int) {
        // removeAt throws if the position is out of range, so the reported position must still
        // match the current list.
        imgs.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_history.setOnClickListener(this)
        select_img_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter gets the same imgs list, so it sees uploads and deletes without being
        // rebuilt. Its three callbacks are: open the gallery, delete an item, and a third that is
        // left empty.
        adapter = SelectImageItemAdapter(imgs, maxSelectImg, {
            // maxSelectNum is computed at click time from imgs.size, so the gallery opens with
            // only the slots that are still free.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectImg - imgs.size)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(2000)
        }, {
            // The local list is not touched here. It shrinks only when onDeleteSucceed reports the
            // position.
            mPresenter.deleteOss(it)
        }, {
        })
        select_img_recycler.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2000 matches the forResult call in initViews. Any other result goes only to
        // super.
        if (requestCode == 2000) {
            // Each selected picture starts its own upload request.
            PictureSelector.obtainMultipleResult(data).forEach {
                // From Android Q onward, the library's androidQToPath is used in place of path as
                // the file to upload.
                mPresenter.upload(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath else it.path)
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_history -> {
                val intent = Intent(this, RecommendHistoryActivity::class.java)
                val bundle = Bundle()
                // Type 1 opens the history on the products tab.
                bundle.putInt("type", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            tv_submit -> {
                val productName = et_product_name.text.toString().trim()
                val reason = et_reason.text.toString().trim()
                // Pictures are optional. Only the name and the reason must be non-blank.
                if (productName.isEmpty() || reason.isEmpty()) {
                    ToastUtil.showShort("请完整填写信息")
                    return
                }
                // With no pictures, joinToString gives an empty string. Two urls a and b are sent
                // as "a,b".
                mPresenter.recommendProduct(RecommendProductForm(GenApp.UID, productName, reason, imgs.joinToString(",")))
            }
        }
    }

    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
