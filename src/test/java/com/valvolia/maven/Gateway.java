/*
 * Test helpers that open WebGatewayActivity with its URL in the URL_EXTRA extra and reach its
 * WebViewClient through Robolectric's WebView shadow. Tests then call the client's callbacks by
 * hand, playing the WebView's part. hubUrl reads the hub address from the app's resources, so
 * tests compare against whatever the build configures.
 */
package com.valvolia.maven;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.valvolia.maven.screens.web.WebGatewayActivity;
import com.valvolia.whitelabel.uopeople.R;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens WebGatewayActivity as Navigator does, and plays the WebView's part for the tests. */
public final class Gateway {
    private Gateway() {
    }

    public static String hubUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.current_hub_url);
    }

    public static ActivityController<WebGatewayActivity> start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGatewayActivity.class)
                .putExtra("URL_EXTRA", url);
        // setup() runs the activity through create, start and resume before the controller is
        // returned.
        return Robolectric.buildActivity(WebGatewayActivity.class, intent).setup();
    }

    /**
     * Returns only the activity. Use start when a test must drive later lifecycle steps such as
     * pause and resume.
     */
    public static WebGatewayActivity open(String url) {
        return start(url).get();
    }

    public static WebViewClient client(WebGatewayActivity activity) {
        return shadowOf(activity.getWebView()).getWebViewClient();
    }

    /** Plays the WebView's part when the page has finished loading. */
    public static void finishPage(WebGatewayActivity activity) {
        // Passes the URL the shadow recorded last, so the finished page is the one the activity
        // loaded.
        client(activity).onPageFinished(activity.getWebView(), shadowOf(activity.getWebView()).getLastLoadedUrl());
    }

    /** A main-frame GET of the URL, as the WebView hands it to its client. */
    public static WebResourceRequest request(String url) {
        // A fixed request: it always claims the main frame, a user gesture, no redirect and no
        // headers. Only its URL varies.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
