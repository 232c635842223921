/*
 * Singleton-scoped Dagger root component built from ApplicationModule and HttpModule. It exposes
 * the application, DataManager, preferences helper and Retrofit helper, which are the bindings
 * dependent components such as ActivityComponent can use.
 */
package com.syrivia.wuji.di.component;

import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.prefs.ImplPrefsHelper;
import com.syrivia.wuji.data.remote.RetrofitHelper;
import com.syrivia.wuji.di.module.ApplicationModule;
import com.syrivia.wuji.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface ApplicationComponent {

    WJApp getApplication();

    // One instance per component whenever the binding is @Singleton-scoped.
    DataManager getDataManager();

    ImplPrefsHelper prefsHelper();

    RetrofitHelper retrofitHelper();

}
