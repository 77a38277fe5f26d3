/*
 * Builds the Retrofit instance from an OkHttpClient and a MoshiConverterFactory, each taken from
 * its provider on every get() and handed to the module's ofRetrofit. The client is fetched before
 * the converter factory, and neither is cached here, so each get() repeats whatever work those
 * providers do.
 */
package cn.garberio.appcore.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkBusModule_OfRetrofitFactory implements Factory<Retrofit> {
  private final NetworkBusModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> factoryProvider;

  public NetworkBusModule_OfRetrofitFactory(
      NetworkBusModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> factoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module is never returned; checkNotNull turns it into a
    // NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        module.ofRetrofit(okHttpClientProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkBusModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> factoryProvider) {
    return new NetworkBusModule_OfRetrofitFactory(module, okHttpClientProvider, factoryProvider);
  }
}
