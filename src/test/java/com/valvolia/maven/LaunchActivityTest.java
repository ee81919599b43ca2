/*
 * Tests where LaunchActivity sends the user. AppLauncher builds the intent that a launcher, a
 * notification or a browser would send. The tests read the URL_EXTRA of the next activity started,
 * or start that activity to check what its WebView loaded. Each launch is expected to finish
 * LaunchActivity once its target is chosen.
 */
package com.valvolia.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.valvolia.maven.screens.launch.LaunchActivity;
import com.valvolia.maven.screens.web.WebGatewayActivity;
import com.valvolia.whitelabel.uopeople.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Returns null when LaunchActivity has started nothing. Reading the next started activity also
     * takes it off Robolectric's queue.
     */
    private static String openedUrl(Activity launch) {
        Intent next = shadowOf(launch).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("URL_EXTRA");
    }

    @Test
    public void startOpensTheHubWithThePlatformHeaderAfterTheSplash() throws Exception {
        // An empty launch string is a plain launcher start.
        LaunchActivity launch = AppLauncher.launch("").get();
        assertTrue(launch.isFinishing());

        Activity opened = AppLauncher.startNext(launch);
        assertTrue(opened instanceof WebGatewayActivity);
        WebView webView = opened.findViewById(R.id.webView);
        assertEquals(Gateway.hubUrl(), shadowOf(webView).getLastLoadedUrl());
        // The hub's id travels as the X-INFL-PLATFORM header on the first load.
        assertEquals(opened.getString(R.string.hub_id),
                shadowOf(webView).getLastAdditionalHttpHeaders().get("X-INFL-PLATFORM"));
    }

    @Test
    public void notificationsOpenTheirChallengeOrTheHub() {
        LaunchActivity challenge =
                AppLauncher.launch("{\"notification_type\":\"challenge\",\"challenge_id\":\"77\"}").get();
        // A challenge notification opens the challenges page for its id, with deeplink_redirect
        // set.
        assertEquals(Gateway.hubUrl() + "/challenges?challenge=77&deeplink_redirect=true", openedUrl(challenge));
        assertTrue(challenge.isFinishing());

        LaunchActivity other = AppLauncher.launch("{\"notification_type\":\"comment\"}").get();
        // Any other notification type opens the hub root.
        assertEquals(Gateway.hubUrl(), openedUrl(other));
    }

    @Test
    public void notificationParamsThatAreNoJsonAreLoggedAndOpenTheHub() {
        LaunchActivity launch = AppLauncher.launch("{not json").get();
        assertEquals(Gateway.hubUrl(), openedUrl(launch));
        assertTrue(launch.isFinishing());
        // The parse failure is logged under the LaunchActivity tag.
        assertFalse(ShadowLog.getLogsForTag("LaunchActivity").isEmpty());
    }

    @Test
    public void deepLinkOpensItsUrl() {
        LaunchActivity launch = AppLauncher.launch("http://localhost:8931/events/5").get();
        assertEquals("http://localhost:8931/events/5", openedUrl(launch));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void pathWhileTheSplashWaitsOpensAtOnceAndCancelsTheHub() {
        ActivityController<LaunchActivity> controller =
                Robolectric.buildActivity(LaunchActivity.class, AppLauncher.launchIntent("")).setup();
        // A path extra that arrives through onNewIntent before the splash ends opens at once.
        controller.newIntent(new Intent().putExtra("path", "http://localhost:8931/inbox"));
        LaunchActivity launch = controller.get();
        assertEquals("http://localhost:8931/inbox", openedUrl(launch));
        assertTrue(launch.isFinishing());

        // Runs the looper past the splash, after which the hub must not open as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
