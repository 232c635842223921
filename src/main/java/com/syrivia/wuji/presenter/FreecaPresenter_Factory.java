/*
 * Dagger factory that builds FreecaPresenter instances from a DataManager provider. get,
 * provideInstance and newFreecaPresenter all end in the same constructor.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreecaPresenter_Factory implements Factory<FreecaPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FreecaPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FreecaPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  /**
   * Calls the provider on every invocation and keeps nothing, so each get returns a new presenter.
   */
  public static FreecaPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FreecaPresenter(dataManagerProvider.get());
  }

  public static FreecaPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FreecaPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds directly from a DataManager the caller already holds, without any provider.
   */
  public static FreecaPresenter newFreecaPresenter(DataManager dataManager) {
    return new FreecaPresenter(dataManager);
  }
}
