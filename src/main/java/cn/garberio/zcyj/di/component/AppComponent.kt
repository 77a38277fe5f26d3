/*
 * Dagger component at application scope that builds on CoreBusComponent and takes bindings from
 * ApiModule. It exposes HttpApi to dependent components and injects App.
 */
package cn.garberio.zcyj.di.component

import cn.garberio.appcore.dagger.component.CoreBusComponent
import cn.garberio.appcore.dagger.runtime.PerApplication
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.module.ApiModule
import cn.garberio.zcyj.model.api.HttpApi
import dagger.Component

@PerApplication
@Component (
        dependencies = [(CoreBusComponent::class)],
        modules = [(ApiModule::class)]
)
interface AppComponent {

    fun httpApi(): HttpApi

    fun inject(app: App)
}
