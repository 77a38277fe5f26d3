/*
 * Supplies HttpApi objects to Dagger. get pulls a Retrofit from the stored provider, passes it to
 * the module's ofRetrofit method and returns what comes back. The static create method only wraps
 * the two arguments in a new factory.
 */
package cn.garberio.zcyj.di.module;

import cn.garberio.zcyj.model.api.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_OfRetrofitFactory implements Factory<HttpApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_OfRetrofitFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Nothing is cached here, so each get fetches a Retrofit and runs ofRetrofit again. A null
     * result makes checkNotNull throw a NullPointerException carrying the message below.
     */
    @Override
    public HttpApi get() {
        return Preconditions.checkNotNull(
                module.ofRetrofit(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {

        return new ApiModule_OfRetrofitFactory(module, retrofitProvider);
    }
}
