package com.valvolia.maven.base;

import com.valvolia.maven.navigation.Navigator;

public final class ActivityInjector {
    public static <V extends d.e.a.a.d_2, P extends d.e.a.a.c_2<V>> void setNavigator(MvpActivity<V, P> activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
