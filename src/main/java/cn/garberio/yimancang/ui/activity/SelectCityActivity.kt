/*
 * Shows the city strings from the launch intent in a four-column grid and reports the user's pick
 * through the app event bus. The list and the "index" extra (default 0) go straight to
 * SelectCityItemAdapter. Its item callback posts a "select_city" MessageDataEvent carrying the
 * callback value, so listeners must already be registered on GenApp.bus. The close icon finishes
 * without posting anything.
 */
package cn.garberio.yimancang.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.SelectCityItemAdapter
import cn.garberio.yimancang.utils.net.MessageDataEvent
import kotlinx.android.synthetic.main.dialog_select_city.*

class SelectCityActivity : BaseActivity() {

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.parseColor("#F2F2F2"), 0)

        val list = intent.getStringArrayListExtra("list")
        val index = intent.getIntExtra("index", 0)

        recyclerview.layoutManager = GridLayoutManager(this, 4)
        val adapter = SelectCityItemAdapter(list, index) {
            // The post comes before finish, so the event is sent while this screen is still open.
            GenApp.bus.post(MessageDataEvent("select_city", it))
            finish()
        }
        recyclerview.adapter = adapter
        iv_close.setOnClickListener {
            finish()
        }

    }

    override fun getContentViewId(): Int = R.layout.dialog_select_city

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
    }

    override fun onClick(v: View) {
    }
}
