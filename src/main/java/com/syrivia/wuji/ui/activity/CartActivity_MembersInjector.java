/*
 * Supplies CartActivity's presenter. create wraps a Provider, and each injectMembers call asks it
 * once for a CartPresenter and stores the result on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartPresenter> mPresenterProvider;

  public CartActivity_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartActivity> create(Provider<CartPresenter> mPresenterProvider) {
    return new CartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
