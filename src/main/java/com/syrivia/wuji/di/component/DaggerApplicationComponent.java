/*
 * Builds the app-wide object graph from ApplicationModule and HttpModule and serves it through
 * four accessors. initialize sets up one provider per binding in dependency order, each factory
 * taking providers made before it. The OkHttp builder feeds the client, the Retrofit builder and
 * client feed Retrofit, then come the API service, RetrofitHelper and HttpHelper, and finally
 * DataManager, which also takes the prefs helper. DoubleCheck is lazy, so initialize creates no
 * objects; each is made on the first get() that needs it.
 */
package com.syrivia.wuji.di.component;

import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.prefs.ImplPrefsHelper;
import com.syrivia.wuji.data.prefs.ImplPrefsHelper_Factory;
import com.syrivia.wuji.data.prefs.PrefsHelper;
import com.syrivia.wuji.data.remote.HttpHelper;
import com.syrivia.wuji.data.remote.RetrofitHelper;
import com.syrivia.wuji.data.remote.RetrofitHelper_Factory;
import com.syrivia.wuji.data.remote.api.WJApis;
import com.syrivia.wuji.di.module.ApplicationModule;
import com.syrivia.wuji.di.module.ApplicationModule_ProvideAppFactory;
import com.syrivia.wuji.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.syrivia.wuji.di.module.ApplicationModule_ProvideHttpHelperFactory;
import com.syrivia.wuji.di.module.ApplicationModule_ProvidePrefsHelperFactory;
import com.syrivia.wuji.di.module.HttpModule;
import com.syrivia.wuji.di.module.HttpModule_ProvideApiServiceFactory;
import com.syrivia.wuji.di.module.HttpModule_ProvideClientFactory;
import com.syrivia.wuji.di.module.HttpModule_ProvideECRetrofitFactory;
import com.syrivia.wuji.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.syrivia.wuji.di.module.HttpModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Every binding is wrapped in DoubleCheck, so the app, the prefs
 * helper, the HTTP stack, the Retrofit helper and the DataManager are each built once per
 * component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<WJApp> provideAppProvider;

    /**
     * prefsHelper() returns the ImplPrefsHelper straight from this provider, while DataManager
     * gets the PrefsHelper that ApplicationModule makes from this same provider.
     */
    private Provider<ImplPrefsHelper> implPrefsHelperProvider;

    private Provider<PrefsHelper> providePrefsHelperProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<Retrofit> provideECRetrofitProvider;

    private Provider<WJApis> provideApiServiceProvider;

    private Provider<RetrofitHelper> retrofitHelperProvider;

    private Provider<HttpHelper> provideHttpHelperProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * This is the only entry point, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field must be assigned before a later factory takes it as an argument. Moving a line
     * above the lines it depends on would give that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideAppProvider =
                DoubleCheck.provider(ApplicationModule_ProvideAppFactory.create(builder.applicationModule));
        // This factory takes no module and no dependencies.
        this.implPrefsHelperProvider = DoubleCheck.provider(ImplPrefsHelper_Factory.create());
        this.providePrefsHelperProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidePrefsHelperFactory.create(
                                builder.applicationModule, implPrefsHelperProvider));
        this.provideRetrofitBuilderProvider =
                DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
        this.provideOkHttpBuilderProvider =
                DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
        this.provideClientProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
        // Retrofit is made from the Retrofit builder and the finished OkHttpClient, not from the
        // OkHttp builder.
        this.provideECRetrofitProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideECRetrofitFactory.create(
                                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
        this.provideApiServiceProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideECRetrofitProvider));
        // RetrofitHelper is built from its own factory with the API service. HttpHelper then gets
        // it through ApplicationModule, so retrofitHelper() returns the same object HttpHelper was
        // made from.
        this.retrofitHelperProvider =
                DoubleCheck.provider(RetrofitHelper_Factory.create(provideApiServiceProvider));
        this.provideHttpHelperProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideHttpHelperFactory.create(
                                builder.applicationModule, retrofitHelperProvider));
        this.provideDataManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDataManagerFactory.create(
                                builder.applicationModule, providePrefsHelperProvider, provideHttpHelperProvider));
    }

    @Override
    public WJApp getApplication() {
        return provideAppProvider.get();
    }

    /**
     * The first call builds every object DataManager depends on, from the OkHttp builder through
     * HttpHelper plus the prefs helper, and later calls return the stored instance.
     */
    @Override
    public DataManager getDataManager() {
        return provideDataManagerProvider.get();
    }

    @Override
    public ImplPrefsHelper prefsHelper() {
        return implPrefsHelperProvider.get();
    }

    @Override
    public RetrofitHelper retrofitHelper() {
        return retrofitHelperProvider.get();
    }

    /**
     * ApplicationModule must be given; HttpModule is made here when it is not.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * A second build call gives a new component with its own instances but the same module
         * objects, including the HttpModule stored here by the first call.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module fails here with a NullPointerException, before build is called.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
