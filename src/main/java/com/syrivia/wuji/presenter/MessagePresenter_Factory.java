/*
 * Dagger factory for MessagePresenter. get delegates to provideInstance, which pulls a DataManager
 * from the held provider and constructs a new presenter.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MessagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static MessagePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new MessagePresenter(dataManagerProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no DataManager is requested until get runs.
   */
  public static MessagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MessagePresenter_Factory(dataManagerProvider);
  }

  /**
   * Constructs directly from a DataManager already in hand.
   */
  public static MessagePresenter newMessagePresenter(DataManager dataManager) {
    return new MessagePresenter(dataManager);
  }
}
