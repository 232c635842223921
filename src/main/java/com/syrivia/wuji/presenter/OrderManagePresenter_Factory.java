/*
 * Builds OrderManagePresenter objects for Dagger's Factory interface, either from a Provider of
 * DataManager or directly from a DataManager.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManagePresenter_Factory implements Factory<OrderManagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderManagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderManagePresenter get() {
    // Each get() asks the provider again and returns a fresh presenter, so no instance is cached
    // here.
    return provideInstance(dataManagerProvider);
  }

  public static OrderManagePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new OrderManagePresenter(dataManagerProvider.get());
  }

  public static OrderManagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrderManagePresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the DataManager.
   */
  public static OrderManagePresenter newOrderManagePresenter(DataManager dataManager) {
    return new OrderManagePresenter(dataManager);
  }
}
