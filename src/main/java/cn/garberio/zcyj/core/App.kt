/*
 * The companion keeps one component for the whole process. onCreate builds it after
 * super.onCreate() and then injects the application. Reading appComponent before
 * initAppComponent() has run throws UninitializedPropertyAccessException.
 */
package cn.garberio.zcyj.core

import cn.garberio.appcore.core.GenApp
import cn.garberio.zcyj.di.component.AppComponent
import cn.garberio.zcyj.di.component.DaggerAppComponent
import cn.garberio.zcyj.di.module.ApiModule

/**
 * The merchant app.
 */
class App : GenApp() {
    companion object {
        lateinit var appComponent: AppComponent

        /** Builds the merchant component over the core; the consumer app calls it too, as it opens merchant screens. */
        fun initAppComponent() {
            // Each call builds a new component and replaces the one held.
            appComponent = DaggerAppComponent.builder()
                    .coreBusComponent(GenApp.coreBusComponent)
                    .apiModule(ApiModule())
                    .build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initAppComponent()
        appComponent.inject(this)
    }
}
