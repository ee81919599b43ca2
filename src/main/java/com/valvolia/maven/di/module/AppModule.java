package com.valvolia.maven.di.module;

import android.app.Application;

import com.valvolia.maven.navigation.Navigator;

/**
 * The application module.
 * Represents all provider methods.
 */
public final class AppModule {
    private final Application application;

    /**
     * Instantiates a new Application module.
     *
     * @param mApplication the application
     */
    public AppModule(Application mApplication) {
        this.application = mApplication;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final Navigator provideNavigator() {
        return new Navigator();
    }
}
