/*
 * Factory that yields the WJApis binding by passing a Retrofit instance from its provider to
 * HttpModule.provideApiService. get delegates to provideInstance, which resolves the provider and
 * calls proxyProvideApiService. Each call reaches the module method again, since the factory
 * stores only the module and the provider.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.data.remote.api.WJApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * API接口供应
 */
public final class HttpModule_ProvideApiServiceFactory implements Factory<WJApis> {
  private final HttpModule module;
  /**
   * The Retrofit obtained here is the one from whichever Retrofit binding the graph resolves, such
   * as provideECRetrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WJApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WJApis provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested at call time, not at factory creation, so the HTTP stack is built only
    // once WJApis is first needed.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApiServiceFactory create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static WJApis proxyProvideApiService(HttpModule instance, Retrofit retrofit) {
    // Rejects a null WJApis from provideApiService with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
