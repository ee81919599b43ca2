/*
 * Sets the session preferences field on a LaunchActivity. The component calls it while injecting
 * that activity.
 */
package com.valvolia.maven.screens.launch;

import com.valvolia.maven.preferences.SessionPreferences;

public final class LaunchActivityInjector {
    public static void injectSessionPreferences(LaunchActivity instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }
}
