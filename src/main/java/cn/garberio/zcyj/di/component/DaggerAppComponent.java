/*
 * Wires AppComponent from a CoreBusComponent and an ApiModule. Builder insists on the core
 * component and creates an ApiModule if none was given. initialize wraps the core's retrofit() in
 * a Provider and passes it to the ApiModule factory, which backs httpApi(). inject(App) builds a
 * new PreferencesHelper from the core's application on each call.
 */
package cn.garberio.zcyj.di.component;

import cn.garberio.appcore.core.GenApp_MembersInjector;
import cn.garberio.appcore.dagger.component.CoreBusComponent;
import cn.garberio.appcore.util.PreferencesHelper;
import cn.garberio.zcyj.core.App;
import cn.garberio.zcyj.di.module.ApiModule;
import cn.garberio.zcyj.di.module.ApiModule_OfRetrofitFactory;
import cn.garberio.zcyj.model.api.HttpApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private CoreBusComponent coreBusComponent;

  private cn_garberio_appcore_dagger_component_CoreBusComponent_retrofit retrofitProvider;

  private Provider<HttpApi> ofRetrofitProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fails at once with a NullPointerException if the core component returns a null application,
   * rather than building a helper around null.
   */
  private PreferencesHelper getPreferencesHelper() {
    return new PreferencesHelper(
        Preconditions.checkNotNull(
            coreBusComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters here: retrofitProvider must exist before the ApiModule factory is created with
   * it.
   */
  private void initialize(final Builder builder) {
    this.coreBusComponent = builder.coreBusComponent;
    this.retrofitProvider =
        new cn_garberio_appcore_dagger_component_CoreBusComponent_retrofit(builder.coreBusComponent);
    // No Retrofit is fetched yet; the core's retrofit() is called only when the factory's provider
    // is asked for a value.
    this.ofRetrofitProvider = ApiModule_OfRetrofitFactory.create(builder.apiModule, retrofitProvider);
  }

  @Override
  public HttpApi httpApi() {
    return ofRetrofitProvider.get();
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // The preferences helper is set through GenApp's injector, since that member belongs to
    // GenApp.
    GenApp_MembersInjector.injectPreferencesHelper$1(instance, getPreferencesHelper());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private CoreBusComponent coreBusComponent;

    private Builder() {}

    /**
     * ApiModule is optional and gets a fresh instance. CoreBusComponent has no default, so leaving
     * it out throws IllegalStateException naming that class.
     */
    public AppComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (coreBusComponent == null) {
        throw new IllegalStateException(CoreBusComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null is rejected at once, so passing null cannot fall back to the default module in
      // build.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder coreBusComponent(CoreBusComponent coreBusComponent) {
      this.coreBusComponent = Preconditions.checkNotNull(coreBusComponent);
      return this;
    }
  }

  /**
   * A Provider that asks the core component for its Retrofit on every get(), turning a null result
   * into a NullPointerException with a message.
   */
  private static class cn_garberio_appcore_dagger_component_CoreBusComponent_retrofit
      implements Provider<Retrofit> {
    private final CoreBusComponent coreBusComponent;

    cn_garberio_appcore_dagger_component_CoreBusComponent_retrofit(
        CoreBusComponent coreBusComponent) {
      this.coreBusComponent = coreBusComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          coreBusComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
