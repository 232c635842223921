/*
 * Supplies ProductActivity with its presenter. injectMembers takes an instance from the provider
 * and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter. The static
 * create method does the same as calling the constructor, and injection must finish before the
 * activity uses mPresenter.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<ProductPresenter> mPresenterProvider;

  public ProductActivity_MembersInjector(Provider<ProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(Provider<ProductPresenter> mPresenterProvider) {
    return new ProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
