/*
 * Builds and hands out the app's shared objects from one AppModule. The Builder collects the
 * module, and build() rejects a missing one. The constructor wraps the module's application and
 * navigator providers in DoubleCheck, so each object is created once per component and then
 * reused. The inject methods set navigator and preference fields on the activities and the web
 * client, and the create methods build presenters around the same application instance. A new
 * SessionPreferences is made for every injection.
 */
package com.valvolia.maven.di.component;

import android.app.Application;

import com.valvolia.maven.base.ActivityInjector;
import com.valvolia.maven.navigation.Navigator;
import com.valvolia.maven.preferences.SessionPreferences;
import com.valvolia.maven.di.module.AppModule;
import com.valvolia.maven.di.module.ApplicationProvider;
import com.valvolia.maven.di.module.LegacyModuleA;
import com.valvolia.maven.di.module.LegacyModuleB;
import com.valvolia.maven.di.module.NavigatorProvider;
import com.valvolia.maven.screens.launch.LaunchActivity;
import com.valvolia.maven.screens.launch.LaunchActivityInjector;
import com.valvolia.maven.screens.launch.LaunchViewModel;
import com.valvolia.maven.screens.launch.LaunchViewModelFactory;
import com.valvolia.maven.screens.launch.LaunchViewModelInjector;
import com.valvolia.maven.screens.web.UserPreferenceInjector;
import com.valvolia.maven.screens.web.WebGatewayActivity;
import com.valvolia.maven.screens.web.WebGatewayActivityInjector;
import com.valvolia.maven.screens.web.WebGatewayClient;
import com.valvolia.maven.screens.web.WebGatewayPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the application's dependencies together.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Returns the module's Application, looked up on the first get and cached by DoubleCheck after
     * that.
     */
    private Provider<Application> applicationProvider;

    /**
     * Memoized like applicationProvider, so every activity injected by this component receives the
     * same Navigator instance.
     */
    private Provider<Navigator> navigatorProvider;

    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final AppModule appModuleParam) {
        this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));

        this.navigatorProvider = DoubleCheck.provider(NavigatorProvider.create(appModuleParam));
    }

    /**
     * The navigator goes in through ActivityInjector and the preferences through the launch-screen
     * injector. LaunchActivity reaches this method through injectLaunchActivity from its
     * injectDependencies, before its superclass onCreate.
     */
    private LaunchActivity injectLaunchActivityMembers(LaunchActivity instance) {
        ActivityInjector.setNavigator(instance, navigatorProvider.get());
        LaunchActivityInjector.injectSessionPreferences(instance, provideSessionPreferences());
        return instance;
    }

    private LaunchViewModel injectLaunchViewModelMembers(LaunchViewModel instance) {
        LaunchViewModelInjector.injectSessionPreferences(instance, provideSessionPreferences());
        return instance;
    }

    private WebGatewayClient injectWebGatewayClientMembers(WebGatewayClient instance) {
        UserPreferenceInjector.injectUserPreference(instance, provideSessionPreferences());
        return instance;
    }

    private WebGatewayActivity injectWebGatewayActivityMembers(WebGatewayActivity instance) {
        ActivityInjector.setNavigator(instance, navigatorProvider.get());
        WebGatewayActivityInjector.injectUserPreference(instance, provideSessionPreferences());
        return instance;
    }

    /**
     * Not cached, so each caller gets its own SessionPreferences. All of them still read and write
     * the same shared preferences file through the one application context.
     */
    private SessionPreferences provideSessionPreferences() {
        return new SessionPreferences(applicationProvider.get());
    }

    /**
     * Collects modules before building; appModule is the only one that must be set.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(final AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Null-checks the module and otherwise ignores it, because the component takes nothing
         * from it.
         */
        @Deprecated
        public Builder legacyModuleA(final LegacyModuleA legacyModuleA) {
            Preconditions.checkNotNull(legacyModuleA);
            return this;
        }

        @Deprecated
        public Builder legacyModuleB(final LegacyModuleB legacyModuleB) {
            Preconditions.checkNotNull(legacyModuleB);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException naming AppModule if appModule was never set.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }

    @Override
    public void injectWebGatewayClient(WebGatewayClient webGatewayClient) {
        injectWebGatewayClientMembers(webGatewayClient);
    }

    @Override
    public void injectWebGatewayActivity(WebGatewayActivity activity) {
        injectWebGatewayActivityMembers(activity);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity activity) {
        injectLaunchActivityMembers(activity);
    }

    @Override
    public WebGatewayPresenter createWebViewModel() {
        // The web presenter receives only the application; no members are injected into it.
        return new WebGatewayPresenter(applicationProvider.get());
    }

    @Override
    public LaunchViewModel createLaunchViewModel() {
        // The factory builds the launch presenter, and its preferences field is filled before it
        // is returned.
        return injectLaunchViewModelMembers(LaunchViewModelFactory.create(applicationProvider.get()));
    }
}
