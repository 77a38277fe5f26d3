package cn.garberio.appcore.dagger.runtime

import javax.inject.Scope

/** One instance for a screen's component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerView
