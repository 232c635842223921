/*
 * Provides ForgetPwdPresenter instances. The factory keeps a DataManager provider, and each get
 * call goes through provideInstance to construct a new presenter with the provider's current
 * value. create is the static way to build the factory, and newForgetPwdPresenter makes a
 * presenter straight from a DataManager.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPwdPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static ForgetPwdPresenter provideInstance(Provider<DataManager> dataManagerProvider) {  
    return new ForgetPwdPresenter(dataManagerProvider.get());
  }

  public static ForgetPwdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new ForgetPwdPresenter_Factory(dataManagerProvider);
  }

  public static ForgetPwdPresenter newForgetPwdPresenter(DataManager dataManager) {  
    return new ForgetPwdPresenter(dataManager);
  }
}
