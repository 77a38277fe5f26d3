/*
 * Implements AppComponent by wiring an ApiModule to a CoreComponent: the Builder collects both,
 * build() creates the component, and each request is then resolved on the spot. httpApi() takes
 * the Retrofit exposed by the core component and lets the ApiModule turn it into an HttpApi,
 * rejecting null at both steps. inject(App) builds a new PreferencesHelper from the core
 * component's Application and passes it to the App. No result is cached in this class, so each
 * call goes back to the module and the core component.
 */
package cn.garberio.yimancang.di.component;

import cn.garberio.appcore.core.GenApp_MembersInjector;
import cn.garberio.appcore.dagger.component.CoreComponent;
import cn.garberio.appcore.util.PreferencesHelper;
import cn.garberio.yimancang.core.App;
import cn.garberio.yimancang.di.module.ApiModule;
import cn.garberio.yimancang.model.api.HttpApi;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private CoreComponent coreComponent;

  private ApiModule apiModule;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PreferencesHelper getPreferencesHelper() {
    return new PreferencesHelper(
        Preconditions.checkNotNull(
            coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.apiModule = builder.apiModule;
  }

  @Override
  public HttpApi httpApi() {
    return Preconditions.checkNotNull(
        apiModule.ofRetrofit(
            Preconditions.checkNotNull(
                coreComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    GenApp_MembersInjector.injectPreferencesHelper$1(instance, getPreferencesHelper());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * apiModule is optional and falls back to a new ApiModule, but coreComponent has no default,
     * so build() throws IllegalStateException unless coreComponent(...) was called first; both
     * setters reject null.
     */
    public AppComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(
            CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
