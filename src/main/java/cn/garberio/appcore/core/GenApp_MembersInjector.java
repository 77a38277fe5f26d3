/*
 * Gives a GenApp its PreferencesHelper. The injector keeps a provider, and injectMembers takes one
 * instance from it and passes it to GenApp.setPreferencesHelper.
 */
package cn.garberio.appcore.core;

import cn.garberio.appcore.util.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenApp_MembersInjector implements MembersInjector<GenApp> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public GenApp_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<GenApp> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new GenApp_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(GenApp instance) {
    // get() is called on every injection, so whether each GenApp receives the same
    // PreferencesHelper depends on how the provider is scoped.
    injectPreferencesHelper$1(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper$1(GenApp instance, PreferencesHelper preferencesHelper) {
    instance.setPreferencesHelper(preferencesHelper);
  }
}
