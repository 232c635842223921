/*
 * Builds AddressPresenter instances for the injection graph. get forwards to provideInstance,
 * which reads a DataManager from the stored provider and constructs a new presenter on every call.
 * create wraps a provider into a factory, and newAddressPresenter builds a presenter straight from
 * a DataManager already in hand.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AddressPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static AddressPresenter provideInstance(Provider<DataManager> dataManagerProvider) {  
    return new AddressPresenter(dataManagerProvider.get());
  }

  public static AddressPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new AddressPresenter_Factory(dataManagerProvider);
  }

  public static AddressPresenter newAddressPresenter(DataManager dataManager) {  
    return new AddressPresenter(dataManager);
  }
}
