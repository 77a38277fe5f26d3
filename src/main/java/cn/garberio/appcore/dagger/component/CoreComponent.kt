/*
 * Has the same modules and accessors as CoreBusComponent. DaggerCoreComponent implements this one,
 * so each accessor returns the single instance held by its scoped provider.
 */
package cn.garberio.appcore.dagger.component

import android.app.Application

import cn.garberio.appcore.dagger.module.ApplicationModule
import cn.garberio.appcore.dagger.module.NetworkBusModule

import com.squareup.moshi.Moshi

import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

/** What the consumer app's component takes from the core. */
@Singleton
@Component(modules = [ApplicationModule::class, NetworkBusModule::class])
interface CoreComponent {
    fun application(): Application
    fun moshi(): Moshi
    fun retrofit(): Retrofit
}
