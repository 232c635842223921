/*
 * Builds CartPresenter objects for injection from a stored DataManager provider. get forwards to
 * provideInstance, which asks the provider for a DataManager and returns a new presenter on each
 * call. create constructs the factory, and newCartPresenter skips the provider entirely.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CartPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CartPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static CartPresenter provideInstance(Provider<DataManager> dataManagerProvider) {  
    return new CartPresenter(dataManagerProvider.get());
  }

  public static CartPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new CartPresenter_Factory(dataManagerProvider);
  }

  public static CartPresenter newCartPresenter(DataManager dataManager) {  
    return new CartPresenter(dataManager);
  }
}
