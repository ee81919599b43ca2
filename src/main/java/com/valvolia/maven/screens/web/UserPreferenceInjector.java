/*
 * Hands a WebGatewayClient its session preferences by assigning its public field, as an injection
 * hook.
 */
package com.valvolia.maven.screens.web;

import com.valvolia.maven.preferences.SessionPreferences;

public final class UserPreferenceInjector {
    public static void injectUserPreference(WebGatewayClient instance, SessionPreferences sharedPreference) {
        instance.userPreference = sharedPreference;
    }
}
