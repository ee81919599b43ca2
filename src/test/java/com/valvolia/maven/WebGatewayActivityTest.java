/*
 * Tests WebGatewayActivity against Robolectric's WebView shadow. The tests cover the URL it loads,
 * the header and user agent it sets, how its WebViewClient routes links, sign-out, permission
 * requests after a page, back navigation and the file chooser. BaseActivity's fragment hosting is
 * tested through a minimal subclass. The shadow records loads, scripts and clients, so each test
 * calls client callbacks directly and asserts on what was recorded.
 */
package com.valvolia.maven;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.base.BaseActivity;
import com.valvolia.maven.screens.web.WebGatewayActivity;
import com.valvolia.whitelabel.uopeople.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebGatewayActivityTest {
    private static final String HUB_PAGE = "http://localhost:8931/feed";

    /** Keeps whether the app let connected tools inspect its WebViews. */
    @Implements(WebView.class)
    public static class DebuggingShadow extends ShadowWebView {
        /**
         * Static, since the method it records is static. It stays false until the app calls that
         * method.
         */
        static boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingShadow.class)
    public void loadsTheIntentsUrlWithPlatformHeaderAndMobileUserAgent() {
        Intent withData = new Intent(Intent.ACTION_VIEW, Uri.parse(HUB_PAGE));
        // Here the URL comes from the intent's data rather than from URL_EXTRA.
        WebGatewayActivity activity =
                Robolectric.buildActivity(WebGatewayActivity.class, withData).setup().get();
        ShadowWebView webView = shadowOf(activity.getWebView());
        assertEquals(HUB_PAGE, webView.getLastLoadedUrl());
        assertEquals(activity.getString(R.string.hub_id), webView.getLastAdditionalHttpHeaders().get("X-INFL-PLATFORM"));
        String userAgent = activity.getWebView().getSettings().getUserAgentString();
        // The user agent must end with the white-label suffix and must drop the Android token.
        assertTrue(userAgent, userAgent.endsWith(" Mobile white-label"));
        assertFalse(userAgent, userAgent.contains("Android"));
        // Content debugging is expected to stay off.
        assertFalse(DebuggingShadow.debugging);

        Gateway.finishPage(activity);
        // A finished page hides the progress view, and a started one shows it again.
        assertEquals(View.GONE, activity.getProgress().getVisibility());
        Gateway.client(activity).onPageStarted(activity.getWebView(), HUB_PAGE, null);
        assertEquals(View.VISIBLE, activity.getProgress().getVisibility());
    }

    /**
     * Asks both overloads of shouldOverrideUrlLoading, the string one and the request one, so a
     * test checks that they agree.
     */
    private static boolean[] route(WebGatewayActivity activity, String url) {
        WebViewClient client = Gateway.client(activity);
        return new boolean[]{
                client.shouldOverrideUrlLoading(activity.getWebView(), url),
                client.shouldOverrideUrlLoading(activity.getWebView(), Gateway.request(url))};
    }

    @Test
    public void routesLinks() {
        WebGatewayActivity activity = Gateway.open(Gateway.hubUrl());
        ShadowWebView webView = shadowOf(activity.getWebView());
        boolean[] neither = {false, false};
        boolean[] both = {true, true};

        // Facebook and other outside pages are not taken over, so the WebView loads them itself.
        assertArrayEquals(neither, route(activity, "https://www.facebook.com/groups/x"));
        assertArrayEquals(neither, route(activity, "https://example.org/page"));
        // Custom-scheme and mail links are taken over by the app.
        assertArrayEquals(both, route(activity, "influnet://profile?id=4"));
        assertArrayEquals(both, route(activity, "mailto:help@example.org"));
        assertArrayEquals(both, route(activity, "https://www.linkedin.com/shareArticle?url=x"));
        // A LinkedIn share is taken over and then loaded by the app itself.
        assertEquals("https://www.linkedin.com/shareArticle?url=x", webView.getLastLoadedUrl());
        assertArrayEquals(both, route(activity, HUB_PAGE));
        // Hub pages are likewise taken over and reloaded by the app.
        assertEquals(HUB_PAGE, webView.getLastLoadedUrl());
    }

    @Test
    public void signOutLinkEndsTheSessionAndReloadsTheHub() {
        WebGatewayActivity activity = Gateway.open(HUB_PAGE);
        CookieManager.getInstance().setCookie(Gateway.hubUrl(), "_hub_session=abc");
        // A sign_out URL ends the session even though it is not on the hub's host.
        Gateway.client(activity).shouldOverrideUrlLoading(activity.getWebView(), "https://accounts.example.org/sign_out");
        assertNull(CookieManager.getInstance().getCookie(Gateway.hubUrl()));
        assertEquals(Gateway.hubUrl(), shadowOf(activity.getWebView()).getLastLoadedUrl());
        // The cookies saved in USER_PREFERENCES are set to an empty string rather than removed.
        assertEquals("", activity.getSharedPreferences("USER_PREFERENCES", 0).getString("COOKIES", null));
    }

    @Test
    public void asksForTheMissingPermissionsAfterAPageFinishes() {
        WebGatewayActivity activity = Gateway.open(HUB_PAGE);
        Gateway.finishPage(activity);
        // With no permission granted, the whole getPermissions list is requested in one go.
        assertArrayEquals(WebGatewayActivity.getPermissions(),
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        WebGatewayActivity granted = Gateway.open(HUB_PAGE);
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gateway.finishPage(granted);
        // With camera and both storage permissions granted, no request follows.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void backAndTheHomeItemGoBackInTheWebViewElseLeave() {
        WebGatewayActivity activity = Gateway.open(HUB_PAGE);
        ShadowWebView webView = shadowOf(activity.getWebView());
        webView.setCanGoBack(true);
        activity.onBackPressed();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Both back and the home item call goBack while the WebView has history.
        assertEquals(2, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        webView.setCanGoBack(false);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Without history, the home item finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChosenForAPageReachesItAndACancelGivesNoFile() {
        WebGatewayActivity activity = Gateway.open(HUB_PAGE);
        WebChromeClient chrome = shadowOf(activity.getWebView()).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        // Records each value the page's callback receives, null included.
        ValueCallback<Uri[]> page = received::add;
        Uri file = Uri.parse("content://media/external/images/1");

        chrome.onShowFileChooser(activity.getWebView(), page, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chosen file reaches the page as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        // The second request comes after the first was answered, so no null is sent for a pending
        // callback first.
        chrome.onShowFileChooser(activity.getWebView(), page, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        // Exactly two values arrive: the file, then null for the cancel.
        assertEquals(2, received.size());
        assertArrayEquals(new Uri[]{file}, received.get(0));
        assertNull(received.get(1));
    }

    /** A caller's screen that keeps BaseActivity's layout, and its fragment. */
    public static class HostActivity extends BaseActivity<MvpView, MvpBasePresenter<MvpView>> {
        /**
         * There is nothing to inject, because the presenter is built directly.
         */
        @Override
        protected void injectDependencies() {
        }

        @Override
        public MvpBasePresenter<MvpView> createPresenter() {
            return new MvpBasePresenter<>();
        }
    }

    public static class PageFragment extends androidx.fragment.app.Fragment {
    }

    @Test
    @SuppressWarnings("deprecation")
    public void baseActivityShowsTheNamedFragmentAndBackPopsItsStackFirst() {
        Bundle args = new Bundle();
        args.putString("page", "terms");
        // The fragment is named by class in name.fragment.extra and receives args.fragment.extra
        // as its arguments.
        Intent intent = new Intent().putExtra("name.fragment.extra", PageFragment.class.getName())
                .putExtra("args.fragment.extra", args);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getFragmentManager();
        // The shown fragment is looked up in the framework FragmentManager, in R.id.container.
        android.app.Fragment shown = fragments.findFragmentById(R.id.container);
        assertTrue(shown instanceof PageFragment);
        assertEquals("terms", shown.getArguments().getString("page"));

        // Pushes a second fragment onto the back stack, so the first back press has something to
        // pop.
        fragments.beginTransaction().replace(R.id.container, new PageFragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        activity.onBackPressed();
        // The first back press pops the stack and keeps the activity open; the second one finishes
        // it.
        assertEquals(0, fragments.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
