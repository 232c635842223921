/*
 * Factory that turns an ImplPrefsHelper from its provider into the PrefsHelper binding by calling
 * ApplicationModule.providePrefsHelper. get delegates to provideInstance, which resolves the
 * provider and hands the result to proxyProvidePrefsHelper. Nothing is cached in this class, so
 * each get call repeats the whole path.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.data.prefs.ImplPrefsHelper;
import com.syrivia.wuji.data.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrefsHelperFactory implements Factory<PrefsHelper> {
  private final ApplicationModule module;
  /**
   * Supplies the concrete ImplPrefsHelper that providePrefsHelper returns unchanged under the
   * interface type.
   */
  private final Provider<ImplPrefsHelper> implPrefsHelperProvider;

  public ApplicationModule_ProvidePrefsHelperFactory(ApplicationModule module, Provider<ImplPrefsHelper> implPrefsHelperProvider) {
    this.module = module;
    this.implPrefsHelperProvider = implPrefsHelperProvider;
  }

  @Override
  public PrefsHelper get() {
    return provideInstance(module, implPrefsHelperProvider);
  }

  public static PrefsHelper provideInstance(ApplicationModule module, Provider<ImplPrefsHelper> implPrefsHelperProvider) {
    // The provider is queried on every call, so repeated get calls see whatever that provider
    // returns each time.
    return proxyProvidePrefsHelper(module, implPrefsHelperProvider.get());
  }

  public static ApplicationModule_ProvidePrefsHelperFactory create(ApplicationModule module, Provider<ImplPrefsHelper> implPrefsHelperProvider) {
    return new ApplicationModule_ProvidePrefsHelperFactory(module, implPrefsHelperProvider);
  }

  public static PrefsHelper proxyProvidePrefsHelper(ApplicationModule instance, ImplPrefsHelper implPrefsHelper) {
    // providePrefsHelper returns its argument, so this check fails only if the provider produced
    // null, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePrefsHelper(implPrefsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
