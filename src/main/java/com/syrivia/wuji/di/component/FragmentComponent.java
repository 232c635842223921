/*
 * Fragment-scoped component that depends on ApplicationComponent, draws bindings from
 * FragmentModule, and exposes an Activity to its users.
 */
package com.syrivia.wuji.di.component;

import android.app.Activity;

import com.syrivia.wuji.di.module.FragmentModule;
import com.syrivia.wuji.di.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * 获得Activity
     */
    Activity getActivity();
}
