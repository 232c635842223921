/*
 * Factory that builds a DataManager through ApplicationModule.provideDataManager. It pulls a
 * PrefsHelper and an HttpHelper from their providers on each call. It holds no instance of its
 * own, so every get call reaches provideDataManager again, and that method constructs a new
 * DataManager each time. The constructor and create only store the module and the two providers.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.prefs.PrefsHelper;
import com.syrivia.wuji.data.remote.HttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;
  /**
   * These providers are not resolved at construction; they are read only inside provideInstance,
   * so building the factory triggers no dependency creation.
   */
  private final Provider<PrefsHelper> prefsHelperProvider;
  private final Provider<HttpHelper> httpHelperProvider;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module, Provider<PrefsHelper> prefsHelperProvider, Provider<HttpHelper> httpHelperProvider) {
    this.module = module;
    this.prefsHelperProvider = prefsHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, prefsHelperProvider, httpHelperProvider);
  }

  public static DataManager provideInstance(ApplicationModule module, Provider<PrefsHelper> prefsHelperProvider, Provider<HttpHelper> httpHelperProvider) {
    // The prefs helper is fetched before the HTTP helper, in the same order as the parameters of
    // provideDataManager.
    return proxyProvideDataManager(module, prefsHelperProvider.get(), httpHelperProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module, Provider<PrefsHelper> prefsHelperProvider, Provider<HttpHelper> httpHelperProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, prefsHelperProvider, httpHelperProvider);
  }

  public static DataManager proxyProvideDataManager(ApplicationModule instance, PrefsHelper prefsHelper, HttpHelper httpHelper) {
    // provideDataManager always returns a new object, so this check cannot fail with the module as
    // written. It enforces the non-@Nullable contract if that method changes.
    return Preconditions.checkNotNull(instance.provideDataManager(prefsHelper, httpHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
