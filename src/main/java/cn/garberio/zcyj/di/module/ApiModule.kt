/*
 * Lets the core's Retrofit build the HttpApi implementation that the component hands out.
 */
package cn.garberio.zcyj.di.module

import cn.garberio.zcyj.model.api.HttpApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    fun ofRetrofit(retrofit: Retrofit): HttpApi = retrofit.create(HttpApi::class.java)
}
