/*
 * Activity base that runs the subclass's dependency injection before the presenter framework's
 * onCreate, wraps the base context through ViewPump, and exposes the injected navigator.
 * injectDependencies is expected to set navigator; getNavigator throws if it was never set.
 */
package com.valvolia.maven.base;

import android.content.Context;
import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.navigation.Navigator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpActivity<V, P> {

    /**
     * Guards injectOnce so that injectDependencies runs at most once per activity instance.
     */
    private boolean injected;

    public Navigator navigator;

    protected abstract void injectDependencies();

    private void injectOnce() {
        if (!injected) {
            injectDependencies();
            injected = true;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields are already set when the
        // superclass lifecycle work runs.
        injectOnce();

        super.onCreate(savedInstanceState);
    }

    public final Navigator getNavigator() {
        if (navigator != null) {
            return navigator;
        } else {
            throw new IllegalStateException("Navigator must not be null!");
        }
    }
}
