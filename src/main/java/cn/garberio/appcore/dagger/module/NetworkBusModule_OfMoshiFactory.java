/*
 * Supplies Moshi by calling the module's ofMoshi on every get(), with no caching in this class; a
 * null from the module becomes a NullPointerException carrying the @Provides message.
 */
package cn.garberio.appcore.dagger.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkBusModule_OfMoshiFactory implements Factory<Moshi> {
  private final NetworkBusModule module;

  public NetworkBusModule_OfMoshiFactory(NetworkBusModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        module.ofMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(NetworkBusModule module) {
    return new NetworkBusModule_OfMoshiFactory(module);
  }
}
