/*
 * A Dagger-style factory that builds a RetrofitHelper from a Provider of WJApis. Unlike
 * ImplPrefsHelper_Factory, its create() returns a new factory on each call.
 */
package com.syrivia.wuji.data.remote;

import com.syrivia.wuji.data.remote.api.WJApis;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link RetrofitHelper} Factory
 */
@SuppressWarnings("unchecked")
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {

    private final Provider<WJApis> wjApisProvider;

    public RetrofitHelper_Factory(Provider<WJApis> wjApisProvider) {
        this.wjApisProvider = wjApisProvider;
    }

    @Override
    public RetrofitHelper get() {
        // Each get() asks the provider for a WJApis and wraps it in a new RetrofitHelper, so
        // helpers are not reused.
        return provideInstance(wjApisProvider);
    }

    public static RetrofitHelper provideInstance(Provider<WJApis> wjApisProvider) {
        return new RetrofitHelper(wjApisProvider.get());
    }

    public static RetrofitHelper_Factory create(Provider<WJApis> wjApisProvider) {
        return new RetrofitHelper_Factory(wjApisProvider);
    }

    /**
     * Skips the provider and wraps the given service directly.
     */
    public static RetrofitHelper newRetrofitHelper(WJApis wjApis) {
        return new RetrofitHelper(wjApis);
    }
}
