/*
 * Supplies a FreecaActivity with its presenter. The provider is kept at construction, and every
 * injectMembers call takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.FreecaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreecaActivity_MembersInjector implements MembersInjector<FreecaActivity> {
  private final Provider<FreecaPresenter> mPresenterProvider;

  public FreecaActivity_MembersInjector(Provider<FreecaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FreecaActivity> create(Provider<FreecaPresenter> mPresenterProvider) {
    return new FreecaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FreecaActivity instance) {
    // The provider is asked again on each call instead of caching one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
