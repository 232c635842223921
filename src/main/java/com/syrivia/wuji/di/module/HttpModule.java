package com.syrivia.wuji.di.module;

import com.syrivia.wuji.data.remote.api.WJApis;
import com.syrivia.wuji.di.qualifier.WJUrl;

import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;

import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求供应
 */
@dagger.Module
public class HttpModule {

    /**
     * System property that points the app at another server than {@link WJApis#HOST}, such as
     * one running on this machine, e.g. -Dwuji.host=http://127.0.0.1:8080/
     */
    public static final String HOST_PROPERTY = "wuji.host";

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The cookie jar keeps the server's session cookie between calls, so calls that send no token
     * still act for the logged-in user.
     */
    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)))
                .build();
    }

    @Singleton
    @Provides
    @WJUrl
    Retrofit provideECRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(System.getProperty(HOST_PROPERTY, WJApis.HOST))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    WJApis provideApiService(@WJUrl Retrofit retrofit) {
        return retrofit.create(WJApis.class);
    }
}
