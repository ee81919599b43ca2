/*
 * Reads and writes session state in the private shared preferences file "USER_PREFERENCES" through
 * the application context: a login flag, a comma-joined cookie string and a device token. Writes
 * use apply, so a read made straight afterwards already sees the new value in memory while the
 * disk write finishes in the background.
 */
package com.valvolia.maven.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPreferences {
    private final Context context;


    public SessionPreferences(Application context) {
        this.context = context;
    }

    /**
     * Returns false when the login flag has never been written.
     */
    public final Boolean isUserLoggedIn() {
        SharedPreferences sharedPref = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("IS_USER_LOGIN", false);
    }

    /**
     * Appends a comma after every entry, including the last. For example, {"a=1","b=2"} is stored
     * as "a=1,b=2,", and an empty array stores an empty string.
     */
    public final void saveCookies(String[] cookiesArray) {
        StringBuilder builder = new StringBuilder();
        for (String s : cookiesArray)
            builder.append(s + ",");
        SharedPreferences sharedPref = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        sharedPref
                .edit()
                .putString("COOKIES", builder.toString())
                .apply();
    }

    public final void saveDeviceToken(String deviceToken) {
        SharedPreferences sharedPref = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        sharedPref
                .edit()
                .putString("DEVICE_TOKEN", deviceToken)
                .apply();
    }

    public final void setUserLoggedIn(Boolean loggedIn) {
        SharedPreferences sharedPref = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        sharedPref
                .edit()
                .putBoolean("IS_USER_LOGIN", loggedIn)
                .apply();
    }
}
