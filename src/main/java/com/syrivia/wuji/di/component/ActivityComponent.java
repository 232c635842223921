/*
 * Dagger component for activity-scoped injection that fills in the members of each listed screen.
 * It draws on the bindings that ApplicationComponent exposes and on ActivityModule, which has to
 * supply the Activity binding.
 */
package com.syrivia.wuji.di.component;

import android.app.Activity;

import com.syrivia.wuji.di.module.ActivityModule;
import com.syrivia.wuji.di.scope.ActivityScoped;
import com.syrivia.wuji.ui.activity.AddressActivity;
import com.syrivia.wuji.ui.activity.CartActivity;
import com.syrivia.wuji.ui.activity.EditAddressActivity;
import com.syrivia.wuji.ui.activity.FeedbackActivity;
import com.syrivia.wuji.ui.activity.ForgetPasswordActivity;
import com.syrivia.wuji.ui.activity.FreecaActivity;
import com.syrivia.wuji.ui.activity.LoginActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.MessageActivity;
import com.syrivia.wuji.ui.activity.MineActivity;
import com.syrivia.wuji.ui.activity.NewsActivity;
import com.syrivia.wuji.ui.activity.OrderManageActivity;
import com.syrivia.wuji.ui.activity.PayActivity;
import com.syrivia.wuji.ui.activity.PersonalInfoActivity;
import com.syrivia.wuji.ui.activity.ProductActivity;
import com.syrivia.wuji.ui.activity.RegisterActivity;
import com.syrivia.wuji.ui.activity.SearchActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    /** Activity */
    void inject(ForgetPasswordActivity activity);
    /**
     * Dagger injects by the declared parameter type. Each activity class therefore needs its own
     * method here, and passing a subclass injects only the fields of the declared type and its
     * supertypes.
     */
    void inject(LoginActivity activity);
    void inject(RegisterActivity activity);
    void inject(MainActivity activity);
    void inject(MineActivity activity);
    void inject(FreecaActivity activity);
    void inject(MessageActivity activity);
    void inject(CartActivity activity);
    void inject(PersonalInfoActivity activity);
    void inject(ProductActivity activity);
    void inject(NewsActivity activity);
    void inject(SearchActivity activity);
    void inject(OrderManageActivity activity);
    void inject(PayActivity activity);
    void inject(FeedbackActivity activity);
    void inject(AddressActivity activity);
    void inject(EditAddressActivity activity);

}
