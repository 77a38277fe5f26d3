/*
 * Provides the OkHttp Cache by taking the Application from its provider and passing it to the
 * module's providesOkHttpCache. Each get() calls both again with no caching in this class, so
 * whether repeated calls share one Cache depends on the module method and its callers; a null
 * result throws NullPointerException.
 */
package cn.garberio.appcore.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkBusModule_ProvidesOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkBusModule module;

  private final Provider<Application> pApplicationProvider;

  public NetworkBusModule_ProvidesOkHttpCacheFactory(
      NetworkBusModule module, Provider<Application> pApplicationProvider) {
    this.module = module;
    this.pApplicationProvider = pApplicationProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.providesOkHttpCache(pApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      NetworkBusModule module, Provider<Application> pApplicationProvider) {
    return new NetworkBusModule_ProvidesOkHttpCacheFactory(module, pApplicationProvider);
  }
}
