/*
 * Dagger members injector for OrderManageActivity. create wraps a presenter provider, and each
 * injectMembers call takes the provider's get() result and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.OrderManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManageActivity_MembersInjector implements MembersInjector<OrderManageActivity> {
  private final Provider<OrderManagePresenter> mPresenterProvider;

  public OrderManageActivity_MembersInjector(Provider<OrderManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderManageActivity> create(
      Provider<OrderManagePresenter> mPresenterProvider) {
    return new OrderManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderManageActivity instance) {
    // The provider decides whether each injection gets a new or a shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
