/*
 * Keeps a static handle to the running Application and builds the Dagger component for the whole
 * app on first request. onCreate must run before either getter gives usable results.
 */
package com.syrivia.wuji.app;

import android.app.Application;

import com.syrivia.wuji.di.component.ApplicationComponent;
import com.syrivia.wuji.di.component.DaggerApplicationComponent;
import com.syrivia.wuji.di.module.ApplicationModule;

public class WJApp extends Application {
    private static WJApp mInstance;
    private static ApplicationComponent mApplicationComponent;


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized WJApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Built lazily on the first call and reused after; the module receives mInstance, so calling
     * this before onCreate passes it null.
     */
    public static ApplicationComponent getApplicationComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(mInstance))
                    .build();
        }
        return mApplicationComponent;
    }

}
