/*
 * Tests how the gateway's presenter talks to a local hub server once the WebView session is known.
 * Each test signs in by setting the hub's session cookie, then drives the page's contact check,
 * the activity's lifecycle or the presenter directly. It then compares the requests the hub
 * logged, as method, path and status strings. await and awaitRequests alternate short sleeps with
 * runs of the main looper, so work that completes elsewhere and posts back to the main thread gets
 * to run.
 */
package com.valvolia.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valvolia.maven.preferences.SessionPreferences;
import com.valvolia.maven.screens.web.WebGatewayActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import hub.HubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HubAccountTest {
    /**
     * Hub log entries take the form of method, path and status code.
     */
    private static final String TOKEN = "POST /token 200";
    private static final String PUSH_TOKEN = "PUT /mobile_app_api/users/push_tokens 200";
    private static final String CLEAR_BADGE = "PUT /mobile_app_api/users/clear_badge 200";

    private HubServer hub;
    private SessionPreferences preferences;

    @Before
    public void startHub() throws Exception {
        hub = new HubServer(Gateway.hubUrl());
        preferences = new SessionPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopHub() {
        hub.close();
    }

    /** Runs the main thread until the condition holds, for a few seconds at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms cap the wait at about 5 s. The loop gives up silently, so it is the
        // caller's assertions that report a timeout.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the hub to see that many requests, then for any that would follow them. */
    private void awaitRequests(int count) throws InterruptedException {
        await(() -> hub.requests().size() >= count);
        // Once the count is reached, three more 100 ms rounds leave time for requests that should
        // not come. This is why a count of 0 still catches stray ones.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void signIn(String session) {
        // Puts the session cookie on the hub URL in the WebView cookie store, the only sign-in
        // state these tests create.
        CookieManager.getInstance().setCookie(Gateway.hubUrl(), HubServer.SESSION_COOKIE + "=" + session);
    }

    /** Finishes the page and lets the 4 s pass; gives the page's answer callback. */
    private static ValueCallback<String> contactCheck(WebGatewayActivity activity) {
        Gateway.finishPage(activity);
        // The contact check runs 4 s after the page finishes, so the looper is advanced that far
        // before the evaluated script is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("window._infl.currentContact.id",
                shadowOf(activity.getWebView()).getLastEvaluatedJavascript());
        return shadowOf(activity.getWebView()).getLastEvaluatedJavascriptCallback();
    }

    @Test
    public void firstContactSignsInRegistersThePushTokenAndClearsTheBadgeOnce() throws Exception {
        WebGatewayActivity activity = Gateway.open(Gateway.hubUrl());
        signIn("s1");
        ValueCallback<String> page = contactCheck(activity);
        // The page answers with a JSON-encoded string, as evaluateJavascript hands results back.
        page.onReceiveValue("\"42\"");
        awaitRequests(4);

        assertTrue(preferences.isUserLoggedIn());
        List<String> requests = hub.requests();
        // The requests are sorted because the order in which the four reach the hub is not fixed.
        assertEquals(List.of(TOKEN, TOKEN, CLEAR_BADGE, PUSH_TOKEN), requests.stream().sorted().toList());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), hub.pushToken("s1").getString("token"));
        assertEquals("android", hub.pushToken("s1").getString("device_os"));
        assertEquals(Integer.valueOf(0), hub.badge("s1"));

        // A second identical answer must add no request, so registration and badge clearing happen
        // on the first contact only.
        page.onReceiveValue("\"42\"");
        awaitRequests(0);
        assertEquals(requests, hub.requests());
    }

    @Test
    public void nullContactSignsOutAndSendsNothing() throws Exception {
        preferences.setUserLoggedIn(true);
        WebGatewayActivity activity = Gateway.open(Gateway.hubUrl());
        signIn("s2");
        // A null contact must sign out a session the preferences mark as signed in, without
        // calling the hub.
        contactCheck(activity).onReceiveValue("null");
        awaitRequests(0);
        assertFalse(preferences.isUserLoggedIn());
        assertTrue(hub.requests().isEmpty());
    }

    @Test
    public void resumeClearsTheBadgeOfASignedInSessionOnly() throws Exception {
        ActivityController<WebGatewayActivity> screen = Gateway.start(Gateway.hubUrl());
        // Without a session cookie, a resume sends nothing.
        screen.pause().resume();
        awaitRequests(0);
        assertTrue(hub.requests().isEmpty());

        signIn("s3");
        screen.pause().resume();
        // Once signed in, a resume costs one token post and then one clear-badge call.
        awaitRequests(2);
        assertEquals(List.of(TOKEN, CLEAR_BADGE), hub.requests());
        assertEquals(Integer.valueOf(0), hub.badge("s3"));
    }

    @Test
    public void noJwtNoFollowUpAndAHubThatIsDownIsLogged() throws Exception {
        WebGatewayActivity activity = Gateway.open(Gateway.hubUrl());
        // A cookie other than the session makes the token request end in 401, and no clear-badge
        // follows it.
        CookieManager.getInstance().setCookie(Gateway.hubUrl(), "locale=en");
        activity.getPresenter().clearBadge(activity.getWebView());
        awaitRequests(1);
        assertEquals(List.of("POST /token 401"), hub.requests());

        // With the hub closed, the token request cannot connect, and the presenter's log entry is
        // the only visible result.
        hub.close();
        activity.getPresenter().clearBadge(activity.getWebView());
        BooleanSupplier logged = () -> ShadowLog.getLogsForTag("WebGatewayPresenter").stream()
                .anyMatch(log -> log.msg.equals("failed to get JWT"));
        await(logged);
        assertTrue(logged.getAsBoolean());
    }
}
