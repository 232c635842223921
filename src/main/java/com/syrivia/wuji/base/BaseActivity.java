package com.syrivia.wuji.base;

import android.widget.Toast;

import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.di.component.ActivityComponent;
import com.syrivia.wuji.di.component.DaggerActivityComponent;
import com.syrivia.wuji.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * Activity with an injected presenter: initInject fills mPresenter once the views are bound, the
 * presenter then takes the view, and it drops the view when the activity is destroyed.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .applicationComponent(WJApp.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stateEmpty() {

    }

    protected abstract void initInject();
}
