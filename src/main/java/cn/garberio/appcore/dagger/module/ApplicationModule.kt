/*
 * Exposes the Application passed to the constructor as a singleton binding, so the graph's
 * Application is always that instance.
 */
package cn.garberio.appcore.dagger.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun ofAppContext(): Application = application
}
