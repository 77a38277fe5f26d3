package cn.garberio.appcore.dagger.runtime

import javax.inject.Scope

/** One instance for the application's component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
