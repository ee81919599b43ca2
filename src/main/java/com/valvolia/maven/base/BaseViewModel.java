/*
 * Presenter base class that keeps the application context passed in at construction and exposes it
 * to subclasses through getContext.
 */
package com.valvolia.maven.base;

import android.app.Application;
import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class BaseViewModel<V extends MvpView> extends MvpBasePresenter<V> {

    private Context context;

    public BaseViewModel(Application application) {
        super();
        this.context = application;
    }

    protected final Context getContext() {
        return context;
    }

}
