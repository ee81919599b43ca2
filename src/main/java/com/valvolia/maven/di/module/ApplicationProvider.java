/*
 * Provider that reads the Application held by an AppModule on each get, and throws a
 * NullPointerException if the module holds null. The component wraps it in DoubleCheck, so the
 * lookup runs once per component.
 */
package com.valvolia.maven.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider<Application> {
    private final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule instance) {
        Application application = instance.getApplication();
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
