package com.valvolia.maven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;

import com.valvolia.maven.screens.launch.LaunchActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches the app in Robolectric as Android does, for the start command and the tests. */
public final class AppLauncher {
    private AppLauncher() {
    }

    /**
     * The launcher's intent; a launch that is JSON comes as a notification's notification_params,
     * any other is a deep link, with the extra that a browser adds.
     */
    public static Intent launchIntent(String launch) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (launch.startsWith("{") || launch.startsWith("[")) {
            intent.putExtra("notification_params", launch);
        } else if (!launch.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launch))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.browser");
        }
        return intent;
    }

    /** Starts LaunchActivity and lets the splash pass. */
    public static ActivityController<LaunchActivity> launch(String launch) {
        ActivityController<LaunchActivity> controller =
                Robolectric.buildActivity(LaunchActivity.class, launchIntent(launch)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    /** Starts the activity that the given one asked for, or gives null when it asked for none. */
    public static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
