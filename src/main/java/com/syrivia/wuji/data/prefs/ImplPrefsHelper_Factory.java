/*
 * A Dagger-style factory for ImplPrefsHelper. One shared, stateless INSTANCE is returned by
 * create(), and every get() builds a fresh helper, so nothing is cached.
 */
package com.syrivia.wuji.data.prefs;

import dagger.internal.Factory;

/**
 * {@link ImplPrefsHelper} Factory
 */
@SuppressWarnings("unchecked")
public final class ImplPrefsHelper_Factory implements Factory<ImplPrefsHelper> {

    private static final ImplPrefsHelper_Factory INSTANCE =
            new ImplPrefsHelper_Factory();

    @Override
    public ImplPrefsHelper get() {
        return provideInstance();
    }

    public static ImplPrefsHelper provideInstance() {
        return new ImplPrefsHelper();
    }

    public static ImplPrefsHelper_Factory create() {
        return INSTANCE;
    }

    /**
     * Builds a helper directly, exactly as provideInstance does.
     */
    public static ImplPrefsHelper newImplPrefsHelper() {
        return new ImplPrefsHelper();
    }
}
