/*
 * Dagger module that returns the Activity passed to its constructor as the Activity binding,
 * cached inside an @ActivityScoped component.
 */
package com.syrivia.wuji.di.module;

import android.app.Activity;

import com.syrivia.wuji.di.scope.ActivityScoped;

import dagger.Provides;

/**
 * 组件模块
 *
 */
@dagger.Module
public class ActivityModule {

    private Activity mActivity;


    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * Every injection point in the same scoped component receives this one stored Activity.
     */
    @Provides
    @ActivityScoped
    public Activity provideActivity(){
        return mActivity;
    }

}
