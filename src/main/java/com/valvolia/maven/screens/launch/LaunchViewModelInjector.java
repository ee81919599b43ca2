/*
 * Sets the session preferences field on a launch presenter. The component calls it right after the
 * factory creates that presenter.
 */
package com.valvolia.maven.screens.launch;

import com.valvolia.maven.preferences.SessionPreferences;

public final class LaunchViewModelInjector {
    public static void injectSessionPreferences(com.valvolia.maven.screens.launch.LaunchViewModel instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }
}
