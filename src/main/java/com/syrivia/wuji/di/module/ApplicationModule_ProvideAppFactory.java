/*
 * Factory that yields the WJApp held by an ApplicationModule. get, provideInstance and
 * proxyProvideApp each forward to the next, ending in the module's provideApp call. No result is
 * cached here; each call reads the module field again.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.app.WJApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppFactory implements Factory<WJApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WJApp get() {
    return provideInstance(module);
  }

  public static WJApp provideInstance(ApplicationModule module) {
    return proxyProvideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  public static WJApp proxyProvideApp(ApplicationModule instance) {
    // provideApp just returns the constructor argument, so a module built with a null WJApp makes
    // this throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
