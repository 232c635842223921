/*
 * Dagger factory for NewsPresenter. get calls provideInstance, which draws a DataManager from the
 * stored provider and returns a new presenter.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static NewsPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter(dataManagerProvider.get());
  }

  /**
   * Holds the provider uncalled until get runs.
   */
  public static NewsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already has.
   */
  public static NewsPresenter newNewsPresenter(DataManager dataManager) {
    return new NewsPresenter(dataManager);
  }
}
