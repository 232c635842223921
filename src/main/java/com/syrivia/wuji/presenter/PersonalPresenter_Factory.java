/*
 * Supplies PersonalPresenter objects through Dagger's Factory contract, pulling a DataManager from
 * its Provider for each one.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PersonalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PersonalPresenter get() {
    // There is no caching, so each call yields a separate presenter.
    return provideInstance(dataManagerProvider);
  }

  public static PersonalPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new PersonalPresenter(dataManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is constructed yet.
   */
  public static PersonalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PersonalPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds the presenter directly for callers that already hold a DataManager, without going
   * through any Provider.
   */
  public static PersonalPresenter newPersonalPresenter(DataManager dataManager) {
    return new PersonalPresenter(dataManager);
  }
}
