/*
 * Supplies EditAddressPresenter instances to the injection graph. get delegates to
 * provideInstance, which reads a DataManager from the stored provider and constructs a fresh
 * presenter each time. create builds the factory around a provider, and newEditAddressPresenter
 * bypasses the provider by taking a DataManager directly.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressPresenter_Factory implements Factory<EditAddressPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public EditAddressPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditAddressPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static EditAddressPresenter provideInstance(Provider<DataManager> dataManagerProvider) {  
    return new EditAddressPresenter(dataManagerProvider.get());
  }

  public static EditAddressPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new EditAddressPresenter_Factory(dataManagerProvider);
  }

  public static EditAddressPresenter newEditAddressPresenter(DataManager dataManager) {  
    return new EditAddressPresenter(dataManager);
  }
}
