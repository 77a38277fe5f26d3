/*
 * Wires the app's HTTP stack for Dagger. Moshi handles BigDecimal through its own adapter. OkHttp
 * adds a 10 MiB disk cache and a request interceptor, and Retrofit joins that client to the Moshi
 * converter and RxJava 2 call adapters. Every provider is a singleton, so endPoint() is read once,
 * when Retrofit is first built. A server saved later takes hold only once the graph is built
 * again.
 */
package cn.garberio.appcore.dagger.module

import android.app.Application

import cn.garberio.appcore.BuildConfig
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The backend's client. Its address is the setting END_POINT_PROPERTY (a system property), else
 * the server chosen in the app and kept in the preferences under that name, else
 * BuildConfig.END_POINT.
 */
@Module
class NetworkBusModule {

    @Provides
    @Singleton
    fun ofMoshi(): Moshi = Moshi.Builder()
            .add(BigDecimal::class.java, bigDecimalAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * 10L * 1024 * 1024 is 10,485,760 bytes, kept in the http folder of the app's cache directory.
     */
    @Provides
    @Singleton
    fun providesOkHttpCache(pApplication: Application): Cache =
            Cache(File(pApplication.cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun ofOkHttpClient(cache: Cache, context: Application): OkHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(RetrofitInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun ofMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    /**
     * Retrofit's builder rejects a base URL whose path does not end in "/", so endPoint() must
     * yield such an address.
     */
    @Provides
    @Singleton
    fun ofRetrofit(okHttpClient: OkHttpClient, factory: MoshiConverterFactory): Retrofit = Retrofit.Builder()
            .baseUrl(endPoint())
            .client(okHttpClient)
            .addConverterFactory(factory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        /** Money amounts, sent and read as plain JSON numbers. */
        private val bigDecimalAdapter = object : JsonAdapter<BigDecimal>() {
            // Moshi's nextString also accepts a number token, so both 12.5 and "12.5" give
            // BigDecimal 12.5 without a detour through double.
            override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())

            override fun toJson(writer: JsonWriter, value: BigDecimal?) {
                // Written as a JSON number; the nullSafe() wrapper below keeps null from reaching
                // either method.
                writer.value(value)
            }
        }.nullSafe()

        const val END_POINT_PROPERTY = "shop.endpoint"

        // A set property wins even when it is empty, while a saved preference that is null or
        // empty is passed over. Example: no property and a saved "" give BuildConfig.END_POINT.
        fun endPoint(): String = System.getProperty(END_POINT_PROPERTY)
                ?: GenApp.preferencesHelper.getStringConfig(END_POINT_PROPERTY).takeUnless { it.isNullOrEmpty() }
                ?: BuildConfig.END_POINT
    }
}
