/*
 * Builds ProductPresenter objects for Dagger, taking the DataManager from a Provider or from the
 * caller.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProductPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductPresenter get() {
    // Every get() goes through provideInstance and returns a new presenter, calling the provider
    // once per instance.
    return provideInstance(dataManagerProvider);
  }

  public static ProductPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ProductPresenter(dataManagerProvider.get());
  }

  public static ProductPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    // Holds the provider only; construction waits until get() is called.
    return new ProductPresenter_Factory(dataManagerProvider);
  }

  public static ProductPresenter newProductPresenter(DataManager dataManager) {
    return new ProductPresenter(dataManager);
  }
}
