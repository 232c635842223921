/*
 * Wires the app-wide singletons. It holds the WJApp passed in at construction and binds the
 * PrefsHelper and HttpHelper interfaces to their ImplPrefsHelper and RetrofitHelper
 * implementations. It then assembles one DataManager from those two interfaces.
 */
package com.syrivia.wuji.di.module;

import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.prefs.ImplPrefsHelper;
import com.syrivia.wuji.data.prefs.PrefsHelper;
import com.syrivia.wuji.data.remote.HttpHelper;
import com.syrivia.wuji.data.remote.RetrofitHelper;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Abstraction Layer供应
 */
@dagger.Module
public class ApplicationModule {

    private final WJApp mApp;

    public ApplicationModule(WJApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    WJApp provideApp(){
        return mApp ;
    }


    /**
     * Dagger builds ImplPrefsHelper on its own, so this method only exposes it under the interface
     * type.
     */
    @Provides
    @Singleton
    PrefsHelper providePrefsHelper(ImplPrefsHelper prefsHelper){
        return prefsHelper;
    }


    /**
     * The same narrowing as the prefs binding: RetrofitHelper comes from the graph and is handed
     * back as HttpHelper.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper httpHelper){
        return httpHelper;
    }



    /**
     * Takes the interface bindings rather than the concrete classes, so changing an implementation
     * above changes what DataManager receives without editing this method.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(PrefsHelper prefsHelper, HttpHelper httpHelper){
        return new DataManager(prefsHelper, httpHelper);
    }



}
