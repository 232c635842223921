/*
 * Factory that builds the OkHttpClient binding by passing an OkHttpClient.Builder from its
 * provider to HttpModule.provideClient. get forwards to provideInstance, which resolves the
 * builder and calls proxyProvideClient. Nothing is cached here, so every call produces a client
 * through the module again.
 */
package com.syrivia.wuji.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;
  /**
   * Fed by the builder binding, for example the one HttpModule_ProvideOkHttpBuilderFactory yields.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // The builder is fetched per call; if its provider is not scoped, each client starts from a
    // fresh builder.
    return proxyProvideClient(module, builderProvider.get());
  }

  public static HttpModule_ProvideClientFactory create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideClient(HttpModule instance, OkHttpClient.Builder builder) {
    // A null client returned by provideClient is turned into a NullPointerException here rather
    // than injected.
    return Preconditions.checkNotNull(instance.provideClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
