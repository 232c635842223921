/*
 * Supplies AddressActivity's presenter. create wraps a Provider, and each injectMembers call asks
 * it once for an AddressPresenter and stores the result on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressActivity> create(Provider<AddressPresenter> mPresenterProvider) {
    return new AddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
