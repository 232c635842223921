/*
 * Dagger module that exposes the host Activity of the Fragment passed to its constructor, cached
 * inside a @FragmentScoped component.
 */
package com.syrivia.wuji.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.syrivia.wuji.di.scope.FragmentScoped;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private Fragment mFragment ;


    public FragmentModule(Fragment fragment ) {
        mFragment = fragment;
    }

    /**
     * Fragment.getActivity returns null while the fragment is not attached, so this binding is
     * only usable after attachment.
     */
    @Provides
    @FragmentScoped
    public Activity provideActivity(){
        return mFragment.getActivity();
    }


}
