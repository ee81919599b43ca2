/*
 * Sets the public navigator field of a given activity from outside its class, so the component's
 * injection methods can fill it.
 */
package com.valvolia.maven.base;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.navigation.Navigator;

public final class ActivityInjector {
    public static <V extends MvpView, P extends MvpPresenter<V>> void setNavigator(MvpActivity<V, P> activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
