package com.valvolia.maven.screens.launch;

import android.app.Application;

import com.valvolia.maven.base.BaseViewModel;
import com.valvolia.maven.preferences.SessionPreferences;

public final class LaunchViewModel extends BaseViewModel<d.e.a.a.d_2> {
    public SessionPreferences sessionPreferences;

    public LaunchViewModel(Application application) {
        super(application);
    }
}
