/*
 * Builds an OkHttpClient by fetching a Cache and the Application from their providers and passing
 * both to the module's ofOkHttpClient. Java evaluates the arguments left to right, so the cache
 * provider runs before the application provider, and a failure in either stops the client from
 * being built. Both are resolved again on every get(), and a null client raises
 * NullPointerException.
 */
package cn.garberio.appcore.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkBusModule_OfOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkBusModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Application> contextProvider;

  public NetworkBusModule_OfOkHttpClientFactory(
      NetworkBusModule module,
      Provider<Cache> cacheProvider,
      Provider<Application> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.ofOkHttpClient(cacheProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkBusModule module,
      Provider<Cache> cacheProvider,
      Provider<Application> contextProvider) {
    return new NetworkBusModule_OfOkHttpClientFactory(module, cacheProvider, contextProvider);
  }
}
