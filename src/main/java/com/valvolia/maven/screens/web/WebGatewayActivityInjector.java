/*
 * Hands a WebGatewayActivity its session preferences by assigning its public field, as an
 * injection hook.
 */
package com.valvolia.maven.screens.web;

import com.valvolia.maven.preferences.SessionPreferences;

public final class WebGatewayActivityInjector {
    public static void injectUserPreference(WebGatewayActivity instance, SessionPreferences sharedPreference) {
        instance.userPreference = sharedPreference;
    }
}
