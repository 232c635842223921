/*
 * Creates FeedbackPresenter objects for the injection graph. The instance method get and the
 * static provideInstance both build a new presenter from the provider's current DataManager.
 * create wraps a provider into a factory, and newFeedbackPresenter constructs a presenter from a
 * DataManager already in hand.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static FeedbackPresenter provideInstance(Provider<DataManager> dataManagerProvider) {  
    return new FeedbackPresenter(dataManagerProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new FeedbackPresenter_Factory(dataManagerProvider);
  }

  public static FeedbackPresenter newFeedbackPresenter(DataManager dataManager) {  
    return new FeedbackPresenter(dataManager);
  }
}
