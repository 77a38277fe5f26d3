/*
 * Adapts ApplicationModule.ofAppContext to a Factory. get() calls the module method every time and
 * throws a NullPointerException with the fixed message if it returns null. Keeping one instance is
 * left to the DoubleCheck wrapper in DaggerCoreComponent.
 */
package cn.garberio.appcore.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_OfAppContextFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_OfAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.ofAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_OfAppContextFactory(module);
  }
}
