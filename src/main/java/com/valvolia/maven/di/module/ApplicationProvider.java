package com.valvolia.maven.di.module;

import android.app.Application;

public final class ApplicationProvider implements g.a.a<Application> {
    private final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule instance) {
        Application application = instance.getApplication();
        e.a.b_2.c(application);
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
