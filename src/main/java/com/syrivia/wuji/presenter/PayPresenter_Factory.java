/*
 * Creates PayPresenter instances for Dagger, reading the DataManager from the given Provider or
 * taking it directly.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PayPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PayPresenter get() {
    // Delegates to provideInstance, so every get() builds a new PayPresenter with whatever the
    // provider returns at that moment.
    return provideInstance(dataManagerProvider);
  }

  public static PayPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new PayPresenter(dataManagerProvider.get());
  }

  /**
   * Only stores the provider; no presenter is built until get() is called.
   */
  public static PayPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PayPresenter_Factory(dataManagerProvider);
  }

  public static PayPresenter newPayPresenter(DataManager dataManager) {
    return new PayPresenter(dataManager);
  }
}
