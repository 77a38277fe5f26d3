/*
 * Dagger graph of this app: ApiModule's HttpApi, built from the Retrofit that CoreComponent
 * exposes, plus injection into App.
 */
package cn.garberio.yimancang.di.component

import cn.garberio.appcore.dagger.component.CoreComponent
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.module.ApiModule
import cn.garberio.yimancang.model.api.HttpApi
import dagger.Component

@Component (
        dependencies = [(CoreComponent::class)],
        modules = [(ApiModule::class)]
)
interface AppComponent {

    fun httpApi(): HttpApi

    fun inject(app: App)
}
