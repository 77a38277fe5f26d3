/*
 * Sets up dependency injection and routing when the consumer application starts.
 */
package cn.garberio.yimancang.core

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.di.component.AppComponent
import cn.garberio.yimancang.di.component.DaggerAppComponent
import cn.garberio.yimancang.di.module.ApiModule

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The consumer app. It also opens merchant screens, so it builds the merchant app's component too.
 */
class App : GenApp() {
    companion object {
        lateinit var appComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        // Built from GenApp.coreComponent after super.onCreate; reading appComponent before this
        // assignment throws, since it is lateinit.
        appComponent = DaggerAppComponent.builder()
                .coreComponent(GenApp.coreComponent)
                .apiModule(ApiModule())
                .build()
        appComponent.inject(this)
        cn.garberio.zcyj.core.App.initAppComponent()

        // Routing starts only after both components exist.
        ARouter.init(this)
    }
}
