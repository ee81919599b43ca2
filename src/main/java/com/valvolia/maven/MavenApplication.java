/*
 * Builds the app's dependency component when the application is created and keeps it in a static
 * field that Companion.getAppComponent reads. Code that reads it before onCreate has run gets
 * null.
 */
package com.valvolia.maven;

import android.app.Application;

import com.valvolia.maven.di.component.AppComponent;
import com.valvolia.maven.di.component.DaggerAppComponent;
import com.valvolia.maven.di.module.AppModule;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MavenApplication extends Application {
    /**
     * The single Companion instance through which callers reach the shared component.
     */
    public static final Companion Companion = new Companion(null);

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppComponent getAppComponent() {
            return appComponent;
        }
    }
}
