/*
 * Creates a launch presenter from the application; the component then injects its preferences.
 */
package com.valvolia.maven.screens.launch;

import android.app.Application;

public final class LaunchViewModelFactory {
    public static LaunchViewModel create(Application application) {
        return new LaunchViewModel(application);
    }
}
