/*
 * Builds the CoreComponent object graph. The Builder collects a required ApplicationModule and a
 * NetworkBusModule, which is created by default, and initialize wires one provider per binding.
 * Each provider wraps its factory in DoubleCheck, so the first get() creates the value and every
 * later get() returns that same instance. The providers form a chain: the cache needs the
 * Application, the client needs the cache and the Application, the converter needs Moshi, and
 * Retrofit needs the client and the converter. Nothing is created until an accessor is first
 * called.
 */
package cn.garberio.appcore.dagger.component;

import android.app.Application;

import cn.garberio.appcore.dagger.module.ApplicationModule;
import cn.garberio.appcore.dagger.module.ApplicationModule_OfAppContextFactory;
import cn.garberio.appcore.dagger.module.NetworkBusModule;
import cn.garberio.appcore.dagger.module.NetworkBusModule_OfMoshiConverterFactoryFactory;
import cn.garberio.appcore.dagger.module.NetworkBusModule_OfMoshiFactory;
import cn.garberio.appcore.dagger.module.NetworkBusModule_OfOkHttpClientFactory;
import cn.garberio.appcore.dagger.module.NetworkBusModule_OfRetrofitFactory;
import cn.garberio.appcore.dagger.module.NetworkBusModule_ProvidesOkHttpCacheFactory;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class DaggerCoreComponent implements CoreComponent {
  private Provider<Application> ofAppContextProvider;

  private Provider<Moshi> ofMoshiProvider;

  private Provider<Cache> providesOkHttpCacheProvider;

  private Provider<OkHttpClient> ofOkHttpClientProvider;

  private Provider<MoshiConverterFactory> ofMoshiConverterFactoryProvider;

  private Provider<Retrofit> ofRetrofitProvider;

  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory receives providers already assigned above
   * it, so moving a line below one of its dependants would hand that dependant a null provider.
   */
  private void initialize(final Builder builder) {

    this.ofAppContextProvider =
        DoubleCheck.provider(ApplicationModule_OfAppContextFactory.create(builder.applicationModule));

    this.ofMoshiProvider =
        DoubleCheck.provider(NetworkBusModule_OfMoshiFactory.create(builder.networkBusModule));

    this.providesOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkBusModule_ProvidesOkHttpCacheFactory.create(
                builder.networkBusModule, ofAppContextProvider));

    this.ofOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkBusModule_OfOkHttpClientFactory.create(
                builder.networkBusModule, providesOkHttpCacheProvider, ofAppContextProvider));

    this.ofMoshiConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkBusModule_OfMoshiConverterFactoryFactory.create(
                builder.networkBusModule, ofMoshiProvider));

    // Retrofit is the root of the chain. Its first get() builds the Application, cache, client,
    // Moshi and converter factory in turn.
    this.ofRetrofitProvider =
        DoubleCheck.provider(
            NetworkBusModule_OfRetrofitFactory.create(
                builder.networkBusModule, ofOkHttpClientProvider, ofMoshiConverterFactoryProvider));
  }

  @Override
  public Application application() {
    return ofAppContextProvider.get();
  }

  @Override
  public Moshi moshi() {
    return ofMoshiProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return ofRetrofitProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkBusModule networkBusModule;

    private Builder() {}

    /**
     * ApplicationModule cannot be defaulted because it needs an Application, so build fails at
     * once without one. NetworkBusModule has a no-argument constructor, so it is created here when
     * unset.
     */
    public CoreComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkBusModule == null) {
        this.networkBusModule = new NetworkBusModule();
      }
      return new DaggerCoreComponent(this);
    }

    /**
     * Null is rejected at this call, so the failure points at the caller that passed the module
     * rather than at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkBusModule(NetworkBusModule networkBusModule) {
      this.networkBusModule = Preconditions.checkNotNull(networkBusModule);
      return this;
    }
  }
}
