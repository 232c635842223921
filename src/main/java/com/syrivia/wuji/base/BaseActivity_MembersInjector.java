/*
 * Puts a presenter into BaseActivity's field: injectMembers takes one presenter from the provider
 * on each call and passes it to injectMPresenter, which only assigns it. Sharing BaseActivity's
 * package lets it write the protected field directly.
 */
package com.syrivia.wuji.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter into BaseActivity's injected field; the per-activity injectors and
 * DaggerActivityComponent all go through injectMPresenter.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
