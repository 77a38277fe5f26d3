/*
 * Fills dependencies into an App that already exists: injectMembers takes a PreferencesHelper from
 * the provider and passes it, with the instance, to
 * GenApp_MembersInjector.injectPreferencesHelper$1. This class never constructs the App, and each
 * injectMembers call resolves the provider again.
 */
package cn.garberio.yimancang.core;

import cn.garberio.appcore.core.GenApp_MembersInjector;
import cn.garberio.appcore.util.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public App_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<App> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new App_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    GenApp_MembersInjector.injectPreferencesHelper$1(instance, preferencesHelperProvider.get());
  }
}
