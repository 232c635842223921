/*
 * Supplies an EditAddressActivity with its presenter: each injectMembers call takes an
 * EditAddressPresenter from the provider and passes it to the base activity's presenter injector.
 * The provider is the only state kept here, so whether activities share one presenter or get a new
 * one each time depends on the provider alone.
 */
package com.syrivia.wuji.ui.activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.presenter.EditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {

    private final Provider<EditAddressPresenter> mPresenterProvider;

    public EditAddressActivity_MembersInjector(Provider<EditAddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditAddressActivity> create(Provider<EditAddressPresenter> mPresenterProvider) {
        return new EditAddressActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditAddressActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
