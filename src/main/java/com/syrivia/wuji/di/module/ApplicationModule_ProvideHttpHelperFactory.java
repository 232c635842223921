/*
 * Factory that turns a RetrofitHelper from its provider into the HttpHelper binding by calling
 * ApplicationModule.provideHttpHelper. The call chain runs from get through provideInstance to
 * proxyProvideHttpHelper. The helper is requested from the provider on every call rather than
 * once.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.data.remote.HttpHelper;
import com.syrivia.wuji.data.remote.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final ApplicationModule module;
  /**
   * Supplies the concrete RetrofitHelper that provideHttpHelper exposes as HttpHelper.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ApplicationModule_ProvideHttpHelperFactory(ApplicationModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return provideInstance(module, retrofitHelperProvider);
  }

  public static HttpHelper provideInstance(ApplicationModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is read here on each get call; whether the same RetrofitHelper comes back
    // depends on that provider.
    return proxyProvideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static ApplicationModule_ProvideHttpHelperFactory create(ApplicationModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ApplicationModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  public static HttpHelper proxyProvideHttpHelper(ApplicationModule instance, RetrofitHelper retrofitHelper) {
    // A null from the provider passes straight through provideHttpHelper and is rejected here with
    // a NullPointerException.
    return Preconditions.checkNotNull(instance.provideHttpHelper(retrofitHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
