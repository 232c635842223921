/*
 * Injector that gives a RootActivity its presenter, taking one from the provider and passing it to
 * the BaseActivity injector.
 */
package com.syrivia.wuji.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<RootActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public RootActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<RootActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new RootActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(RootActivity<T> instance) {
    // get() runs on each injection; whether instances are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
