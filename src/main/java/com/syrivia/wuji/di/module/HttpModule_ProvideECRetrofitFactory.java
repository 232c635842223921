/*
 * Factory that builds the Retrofit binding from two provided inputs: a Retrofit.Builder and an
 * OkHttpClient. Both are passed to HttpModule.provideECRetrofit. get forwards to provideInstance,
 * which resolves the two providers in order and calls proxyProvideECRetrofit. The factory keeps no
 * built instance, so each get call rebuilds through the module.
 */
package com.syrivia.wuji.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideECRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  /**
   * Links this factory to the client binding, so the Retrofit it returns runs on the OkHttpClient
   * the graph supplies.
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideECRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    // The builder provider is resolved before the client provider, matching the parameter order of
    // provideECRetrofit.
    return proxyProvideECRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideECRetrofitFactory create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideECRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideECRetrofit(HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Throws a NullPointerException with this message if provideECRetrofit yields null.
    return Preconditions.checkNotNull(instance.provideECRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
