/*
 * Produces SearchPresenter objects for Dagger, reading the DataManager from a Provider or
 * accepting one directly.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each get() builds a new presenter through provideInstance and queries the provider every
    // time.
    return provideInstance(dataManagerProvider);
  }

  public static SearchPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SearchPresenter(dataManagerProvider.get());
  }

  /**
   * Only stores the provider for later get() calls.
   */
  public static SearchPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchPresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the Provider and builds the presenter from the given DataManager.
   */
  public static SearchPresenter newSearchPresenter(DataManager dataManager) {
    return new SearchPresenter(dataManager);
  }
}
