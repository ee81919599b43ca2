package com.valvolia.maven.di.module;

import com.valvolia.maven.navigation.Navigator;

public final class NavigatorProvider implements g.a.a<Navigator> {
    private final AppModule module;

    public NavigatorProvider(AppModule module) {
        this.module = module;
    }

    public static NavigatorProvider create(AppModule module) {
        return new NavigatorProvider(module);
    }

    public static Navigator provideNavigator(AppModule instance) {
        Navigator navigator = instance.provideNavigator();
        e.a.b_2.c(navigator);
        return navigator;
    }

    @Override
    public Navigator get() {
        return provideNavigator(this.module);
    }
}
