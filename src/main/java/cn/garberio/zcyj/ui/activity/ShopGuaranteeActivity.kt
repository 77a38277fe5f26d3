/*
 * Shows and edits the shop's guarantee entries. The presenter loads them and calls
 * getShopGuaranteeSuccess, which refills two lists, each shown by its own RecyclerView. One is a
 * read-only list of entries whose deleted flag is true, and the other is an edit list of every
 * entry. The right toolbar button toggles between viewing and editing. Leaving edit mode builds a
 * status string from the edit list and sends it through updateGuarantee, and updateSuccess then
 * reloads the data.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ShopGuaranteeData
import cn.garberio.zcyj.pojo.ShopGuaranteeVo
import cn.garberio.zcyj.ui.adapter.GuaranteeEditAdapter
import cn.garberio.zcyj.ui.adapter.ShopGuaranteeAdapter
import cn.garberio.zcyj.ui.mvpview.ShopGuaranteeMvpView
import cn.garberio.zcyj.ui.presenter.ShopGuaranteePresenter
import kotlinx.android.synthetic.main.activity_shop_guarantee.*
import javax.inject.Inject

class ShopGuaranteeActivity : BaseActivity(), ShopGuaranteeMvpView {
    override fun getContentViewId() = R.layout.activity_shop_guarantee

    lateinit var guaranteeAdapter: ShopGuaranteeAdapter
    lateinit var guaranteeEditAdapter: GuaranteeEditAdapter

    /**
     * Edit-mode flag: 0 while viewing and 1 while editing. Only the right toolbar button flips it.
     */
    var ad = 0
    /**
     * Both lists are the same instances handed to the adapters. They are cleared and refilled in
     * place rather than replaced, so notifyDataSetChanged keeps the adapters in sync.
     */
    var guaranteeList: MutableList<ShopGuaranteeData> = mutableListOf()
    var guaranteeEditList: MutableList<ShopGuaranteeData> = mutableListOf()

    override fun initStatusBar() {
        val act = this
        StatusBarUtil.setColorNoTranslucent(
            act,
            act.ofColor(cn.garberio.appcore.R.color.black_background)
        )
        StatusBarUtil.setDarkMode(act)
    }

    override fun getShopGuaranteeSuccess(it: ShopGuaranteeVo) {
        guaranteeList.clear()
        guaranteeEditList.clear()
        // data and each deleted flag are force-unwrapped, so a null list or a null flag throws
        // NullPointerException.
        for (i in it.data!!) {
            if (i.deleted!!) {
                guaranteeList.add(i)
            }
        }
        guaranteeEditList.addAll(it.data!!)
        guaranteeAdapter.notifyDataSetChanged()
        guaranteeEditAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        toolbar_title.text = getString(R.string.shop_guarantee)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.edit)

        // mPresenter is lateinit, so onActivityInject must already have injected it or this call
        // throws.
        mPresenter.getShopGuarantee()
        with(rv_guarantee) {
            this.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            guaranteeAdapter = ShopGuaranteeAdapter(guaranteeList)
            adapter = guaranteeAdapter
        }
        with(rv_guarantee_edit) {
            this.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            guaranteeEditAdapter = GuaranteeEditAdapter(guaranteeEditList)
            adapter = guaranteeEditAdapter
        }

        tb_back.setOnClickListener(this)
        tb_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
            }
            tb_right -> {
                if (ad == 0) {
                    ad = 1
                    tb_right.text = getString(R.string.save)
                    // Edit mode hides the read-only section and shows the editable list, and the
                    // else branch reverses both.
                    ll_normal.visibility = View.GONE
                    rv_guarantee_edit.visibility = View.VISIBLE
                } else {
                    ad = 0
                    tb_right.text = getString(R.string.edit)
                    ll_normal.visibility = View.VISIBLE
                    rv_guarantee_edit.visibility = View.GONE
                    // Entries as "id,0" (deleted) or "id,1", separated by ';'
                    var update = ""
                    // Example: an entry with id 5 and deleted=true followed by an entry with id 7
                    // and deleted=false gives "5,0;7,1".
                    for ((i, guarantee) in guaranteeEditList.withIndex()) {
                        if (guarantee.deleted!!) {
                            // The separator depends on position: index 0 starts the string, and
                            // every later entry is prefixed with ';'.
                            if (i == 0) {
                                update = guaranteeEditList[i].id.toString() + ",0"
                            } else {
                                update += ";" + guaranteeEditList[i].id.toString() + ",0"
                            }
                        } else {
                            if (i == 0) {
                                update = guaranteeEditList[i].id.toString() + ",1"
                            } else {
                                update += ";" + guaranteeEditList[i].id.toString() + ",1"
                            }
                        }
                    }
                    // The edit list is not reloaded here; updateSuccess refetches once the
                    // presenter reports the save.
                    mPresenter.updateGuarantee(update)
                }
            }
        }
    }

    @Inject
    lateinit var mPresenter: ShopGuaranteePresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }

    override fun updateSuccess() {
        ToastUtil.showShort("保存店铺保障成功")
        mPresenter.getShopGuarantee()
    }
}
