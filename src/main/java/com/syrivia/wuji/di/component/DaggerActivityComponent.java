/*
 * Builds the per-activity dependency graph. The Builder collects an ActivityModule and an
 * ApplicationComponent, and build() refuses to proceed if either is missing. The constructor then
 * runs initialize, which stores the application component and wraps the module's activity factory
 * in DoubleCheck, so getActivity hands back one cached Activity for each component instance. Each
 * public inject overload delegates to a private injectX helper, which constructs a fresh presenter
 * around the DataManager taken from the application component and stores it on the activity
 * through BaseActivity_MembersInjector. The required call order is builder(), both setters,
 * build(), then inject.
 */
package com.syrivia.wuji.di.component;

import android.app.Activity;

import com.syrivia.wuji.base.BaseActivity_MembersInjector;
import com.syrivia.wuji.di.module.ActivityModule;
import com.syrivia.wuji.di.module.ActivityModule_ProvideActivityFactory;
import com.syrivia.wuji.presenter.AddressPresenter;
import com.syrivia.wuji.presenter.CartPresenter;
import com.syrivia.wuji.presenter.EditAddressPresenter;
import com.syrivia.wuji.presenter.FeedbackPresenter;
import com.syrivia.wuji.presenter.ForgetPwdPresenter;
import com.syrivia.wuji.presenter.FreecaPresenter;
import com.syrivia.wuji.presenter.LoginPresenter;
import com.syrivia.wuji.presenter.MainPresenter;
import com.syrivia.wuji.presenter.MessagePresenter;
import com.syrivia.wuji.presenter.MinePresenter;
import com.syrivia.wuji.presenter.NewsPresenter;
import com.syrivia.wuji.presenter.OrderManagePresenter;
import com.syrivia.wuji.presenter.PayPresenter;
import com.syrivia.wuji.presenter.PersonalPresenter;
import com.syrivia.wuji.presenter.ProductPresenter;
import com.syrivia.wuji.presenter.RegisterPresenter;
import com.syrivia.wuji.presenter.SearchPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Presenters are never cached here: every inject call builds a new presenter object, while the
 * DataManager they share is whatever the application component returns at that moment.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Assigned once in initialize and never reassigned. Every presenter getter below calls
     * getDataManager on it, so it must be non-null before any inject call, which build()
     * guarantees.
     */
    private ApplicationComponent applicationComponent;

    /**
     * DoubleCheck makes this provider lazy and memoizing. The first get() invokes the module's
     * factory, and later calls on the same component return that same Activity instead of asking
     * the module again.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already confirmed that both the
     * module and the application component are present.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Static entry point for construction. The Builder's own constructor is private, so this is
     * the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call fetches the DataManager and passes it through Preconditions.checkNotNull. A null
     * result throws NullPointerException with the quoted message instead of creating a presenter
     * with a null dependency. Otherwise it returns a brand-new LoginPresenter, and the getters
     * that follow repeat this exact pattern for their own presenter type.
     */
    @SuppressWarnings("unchecked")
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves PersonalInfoActivity; the presenter and activity names differ, so match them by the
     * inject helper that calls this getter rather than by name.
     */
    @SuppressWarnings("unchecked")
    private PersonalPresenter getPersonalPresenter() {
        return new PersonalPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private NewsPresenter getNewsPresenter() {
        return new NewsPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private MessagePresenter getMessagePresenter() {
        return new MessagePresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private AddressPresenter getAddressPresenter() {
        return new AddressPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private FreecaPresenter getFreecaPresenter() {
        return new FreecaPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private EditAddressPresenter getEditAddressPresenter() {
        return new EditAddressPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private MainPresenter getMainPresenter() {
        return new MainPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private ProductPresenter getProductPresenter() {
        return new ProductPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private MinePresenter getMinePresenter() {
        return new MinePresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private SearchPresenter getSearchPresenter() {
        return new SearchPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private CartPresenter getCartPresenter() {
        return new CartPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private OrderManagePresenter getOrderManagePresenter() {
        return new OrderManagePresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private RegisterPresenter getRegisterPresenter() {
        return new RegisterPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ForgetPasswordActivity, despite the shorter ForgetPwd name on the presenter type.
     */
    @SuppressWarnings("unchecked")
    private ForgetPwdPresenter getForgetPwdPresenter() {
        return new ForgetPwdPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private PayPresenter getPayPresenter() {
        return new PayPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called only from the constructor, before the component is returned to any caller, so fields
     * are never read half-initialized. It reads the Builder's fields directly; the Builder has
     * already null-checked them in its setters and in build().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The factory produced for the module is wrapped by DoubleCheck.provider, which is what
        // gives getActivity its one-Activity-per-component behaviour.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(
                builder.activityModule));
        this.applicationComponent = builder.applicationComponent;
    }

    /**
     * Returns the memoized Activity. Repeated calls on this component yield the identical object.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Java picks the inject overload from the argument's static type, so passing an activity typed
     * as a supertype would not compile against these overloads. Each overload simply forwards to
     * the matching private helper and discards its return value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(PersonalInfoActivity personalInfoActivity) {
        injectPersonalInfoActivity(personalInfoActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(NewsActivity newsActivity) {
        injectNewsActivity(newsActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(AddressActivity addressActivity) {
        injectAddressActivity(addressActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(FreecaActivity freecaActivity) {
        injectFreecaActivity(freecaActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(EditAddressActivity editAddressActivity) {
        injectEditAddressActivity(editAddressActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(ProductActivity productActivity) {
        injectProductActivity(productActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MineActivity mineActivity) {
        injectMineActivity(mineActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(CartActivity cartActivity) {
        injectCartActivity(cartActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(OrderManageActivity orderManageActivity) {
        injectOrderManageActivity(orderManageActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(ForgetPasswordActivity forgetPasswordActivity) {
        injectForgetPasswordActivity(forgetPasswordActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(PayActivity payActivity) {
        injectPayActivity(payActivity);
    }

    /**
     * Helpers return the instance they were given, although the public inject methods ignore that
     * result.
     */
    @SuppressWarnings("unchecked")
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // The presenter is created during this call and assigned through the BaseActivity members
        // injector. Injecting the same activity twice therefore replaces its presenter with a
        // second, new object.
        BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
        // PersonalInfoActivity receives a PersonalPresenter here; this pairing is the only place
        // that links the two types.
        BaseActivity_MembersInjector.injectMPresenter(instance, getPersonalPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private NewsActivity injectNewsActivity(NewsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getNewsPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private MessageActivity injectMessageActivity(MessageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private AddressActivity injectAddressActivity(AddressActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private FreecaActivity injectFreecaActivity(FreecaActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getFreecaPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getEditAddressPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private MainActivity injectMainActivity(MainActivity instance) {
        // MainActivity gets its MainPresenter from the same DataManager source as every other
        // screen.
        BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private ProductActivity injectProductActivity(ProductActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getProductPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private MineActivity injectMineActivity(MineActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMinePresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private CartActivity injectCartActivity(CartActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCartPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private OrderManageActivity injectOrderManageActivity(OrderManageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderManagePresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
        // ForgetPasswordActivity is wired to ForgetPwdPresenter by this single call.
        BaseActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private PayActivity injectPayActivity(PayActivity instance) {
        // The last helper follows the same build-then-assign order; the presenter exists before
        // the activity sees it.
        BaseActivity_MembersInjector.injectMPresenter(instance, getPayPresenter());
        return instance;
    }

    /**
     * Both setters reject null immediately, so a null argument fails at the setter with
     * NullPointerException rather than later at build(). Calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * ActivityModule is checked first, so when both inputs are missing the exception names
         * ActivityModule. Each failure throws IllegalStateException built from the missing type's
         * canonical name followed by " must be set".
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                        + " must be set");
            }
            // Passes the Builder itself to the constructor, which copies what it needs in
            // initialize. Each build() call yields a separate component with its own DoubleCheck
            // provider.
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Preconditions.checkNotNull returns its argument when non-null, allowing validation
            // and assignment in one step before returning the Builder for chaining.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same null check as the module setter. This component is the sole source of
            // DataManager for every presenter.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
