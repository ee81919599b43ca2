/*
 * Provider that asks an AppModule for a new Navigator on each get and rejects a null result. The
 * component wraps it in DoubleCheck, so it yields one shared Navigator per component.
 */
package com.valvolia.maven.di.module;

import com.valvolia.maven.navigation.Navigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorProvider implements Provider<Navigator> {
    private final AppModule module;

    public NavigatorProvider(AppModule module) {
        this.module = module;
    }

    public static NavigatorProvider create(AppModule module) {
        return new NavigatorProvider(module);
    }

    public static Navigator provideNavigator(AppModule instance) {
        Navigator navigator = instance.provideNavigator();
        Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public Navigator get() {
        return provideNavigator(this.module);
    }
}
