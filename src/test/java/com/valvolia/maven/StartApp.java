package com.valvolia.maven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.valvolia.whitelabel.uopeople.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, Robolectric (see the README): launches LaunchActivity with the
 * optional -Dlaunch deep-link URL or notification_params JSON, lets the splash pass, starts the
 * activity it asked for and prints it, the URL its WebView loaded and the headers sent with it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity launch = AppLauncher.launch(System.getProperty("launch", "")).get();
        Activity opened = AppLauncher.startNext(launch);
        if (opened == null) {
            System.out.println("LaunchActivity opened nothing");
            return;
        }
        WebView webView = opened.findViewById(R.id.webView);
        System.out.println("Activity: " + opened.getClass().getName());
        System.out.println("Loaded:   " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Headers:  " + shadowOf(webView).getLastAdditionalHttpHeaders());
    }
}
