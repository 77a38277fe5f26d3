/*
 * Supplies a MoshiConverterFactory on demand: get() pulls a Moshi from its provider, passes it to
 * the module's ofMoshiConverterFactory and turns a null result into a NullPointerException.
 * Nothing is cached here, so every get() asks the provider and the module again, and create is a
 * static shortcut for the constructor.
 */
package cn.garberio.appcore.dagger.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkBusModule_OfMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final NetworkBusModule module;

  private final Provider<Moshi> moshiProvider;

  public NetworkBusModule_OfMoshiConverterFactoryFactory(
      NetworkBusModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    return Preconditions.checkNotNull(
        module.ofMoshiConverterFactory(moshiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoshiConverterFactory> create(
      NetworkBusModule module, Provider<Moshi> moshiProvider) {
    return new NetworkBusModule_OfMoshiConverterFactoryFactory(module, moshiProvider);
  }
}
