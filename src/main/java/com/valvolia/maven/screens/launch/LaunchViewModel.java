/*
 * Presenter for the launch screen. It holds the application context from its base class and a
 * session preferences field that the component fills after construction.
 */
package com.valvolia.maven.screens.launch;

import android.app.Application;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.base.BaseViewModel;
import com.valvolia.maven.preferences.SessionPreferences;

public final class LaunchViewModel extends BaseViewModel<MvpView> {
    public SessionPreferences sessionPreferences;

    public LaunchViewModel(Application application) {
        super(application);
    }
}
