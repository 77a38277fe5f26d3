/*
 * Creates HttpApi from the injected Retrofit; it is unscoped, so every request makes a new proxy.
 */
package cn.garberio.yimancang.di.module

import cn.garberio.yimancang.model.api.HttpApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    fun ofRetrofit(retrofit: Retrofit): HttpApi = retrofit.create(HttpApi::class.java)
}
