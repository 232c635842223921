/*
 * Supplies a FeedbackActivity with its presenter: each injectMembers call takes a
 * FeedbackPresenter from the provider and passes it to the base activity's presenter injector.
 * Whether activities share one presenter depends on the provider alone.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {

    private final Provider<FeedbackPresenter> mPresenterProvider;

    public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> mPresenterProvider) {
        return new FeedbackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
