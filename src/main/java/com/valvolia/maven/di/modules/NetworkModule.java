/*
 * Dagger module that creates a new okhttp Dispatcher on each provideDispatcher call and can wrap
 * an Application in a UserPreference.
 */
package com.valvolia.maven.di.modules;

import android.app.Application;
import android.support.annotation.Nullable;

import com.valvolia.maven.base.preferences.UserPreference;

import dagger.Provides;

import okhttp3.Dispatcher;

@dagger.Module
public class NetworkModule {

    /**
     * Provide a new okhttp dispatcher.
     */
    @Provides @Nullable
    public Dispatcher provideDispatcher() {
        // Each call returns a fresh Dispatcher, so two callers never share one.
        return new Dispatcher();
    }

    UserPreference provideUserPreference(Application application) {
        return new UserPreference(application);
    }
}
