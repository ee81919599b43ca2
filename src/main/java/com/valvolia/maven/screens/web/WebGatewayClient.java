/*
 * Drives the gateway WebView's page events and navigation. Every navigation goes through
 * handleUrlLoading, which first passes the URL to the presenter as a possible share and then
 * decides whether the WebView loads it itself, this class loads it explicitly, or it is dropped.
 * Page start and finish toggle the screen's progress view. Four seconds after each finish the
 * page's current contact id is read to track the signed-in state in SessionPreferences, and a new
 * sign-in triggers push-token registration and a badge clear. Requests for discourse_player mark
 * the next share as coming from the iframe.
 */
package com.valvolia.maven.screens.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvolia.maven.MavenApplication;
import com.valvolia.maven.preferences.SessionPreferences;
import com.valvolia.maven.session.SessionCleaner;
import com.valvolia.whitelabel.uopeople.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;

public final class WebGatewayClient extends WebViewClient {

    /**
     * This is the screen as the presenter reports it, which can be null, hence the null checks
     * before each use.
     */
    private final WebGatewayView view;
    private final WebGatewayActivity activity;
    private final WebGatewayPresenter presenter;

    public SessionPreferences userPreference;

    /**
     * Injection runs first so that userPreference is set; the presenter must already exist on the
     * activity, since getView is called on it.
     */
    public WebGatewayClient(WebGatewayActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MavenApplication.Companion.getAppComponent().injectWebGatewayClient(this);
        this.presenter = activity.getPresenter();
        this.activity = activity;
        this.view = presenter.getView();
    }

    private boolean isHttpScheme(String scheme) {
        return (Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https"));
    }

    private boolean handleUrlLoading(WebView view, Uri uri) {
        if (presenter != null) {
            presenter.notifyShare(uri.toString(), uri);
        }
        configureWebView(view);
        String scheme = uri.getScheme();
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "uri.toString()");
        String host = uri.getHost();
        if (host == null || !Intrinsics.areEqual(host.toLowerCase(Locale.getDefault()), "www.facebook.com")) {
            String host2 = uri.getHost();
            if (host2 == null || !Intrinsics.areEqual(
                    host2.toLowerCase(Locale.getDefault()),
                    "www.facebook.com"
            )
            ) {
                String lowerCase = url.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // A sign_out anywhere in the lowercased URL wipes the stored cookies and the
                // session, then reloads the hub; the checks below still run on the same URL.
                if (StringsKt.contains(lowerCase, "sign_out", false)) {
                    getUserPreference().saveCookies(new String[0]);
                    SessionCleaner.clear(view.getContext());
                    Intrinsics.checkNotNull(this.view);
                    this.view.loadHub();
                }

                if (isHttpScheme(scheme)) {
                    String urlString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(urlString, "uri.toString()");
                    // An http(s) URL containing linkedin, matched case-sensitively, is loaded
                    // explicitly in this WebView and reported as handled.
                    if (StringsKt.contains(urlString, "linkedin", false)) {
                        view.loadUrl(url);
                        return true;
                    }
                }
                // Any other http(s) URL whose lowercased host differs from the current_company_url
                // string is left to the WebView's default loading.
                if (isHttpScheme(scheme)) {
                    String host3 = uri.getHost();
                    Intrinsics.checkNotNull(host3);
                    if (!Intrinsics.areEqual(
                            host3.toLowerCase(Locale.getDefault()),
                            activity.getString(R.string.current_company_url)
                    )
                    ) {
                        return false;
                    }
                }
                // Only non-http URLs and company-host URLs reach this point: those without
                // influnet, or with deeplink_redirect, are loaded explicitly, and the rest are
                // consumed without loading.
                if (!StringsKt.contains(url, "influnet", false) || StringsKt.contains(url, "deeplink_redirect", false)) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Posts to the WebView's message queue so that evaluateJavascript runs on the view's thread.
     */
    private static final void postUserCheck(WebView view, WebGatewayClient client) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(client, "client");
        view.post(() -> evaluateCurrentContact(view, client));
    }

    private static final void evaluateCurrentContact(WebView view, WebGatewayClient client) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(client, "client");
        view.evaluateJavascript("window._infl.currentContact.id", value -> onCurrentContactResult(client, value));
    }

    /**
     * A result equal to null, ignoring case, marks the user as signed out, so the next non-null
     * result counts as a new sign-in; while the flag is already true, nothing changes.
     */
    private static final void onCurrentContactResult(WebGatewayClient client, String value) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(value, "value");
        boolean isNull = StringsKt.equals(value, "null", true);
        String tag = "WebGateWayClient";
        if (isNull) {
            Log.e(tag, "onPageFinished: current user is null");
            client.getUserPreference().setUserLoggedIn(Boolean.FALSE);
            return;
        }
        Log.e(tag, "onPageFinished: " + value);
        Boolean isUserLoggedIn = client.getUserPreference().isUserLoggedIn();
        Intrinsics.checkNotNull(isUserLoggedIn);
        // First time a signed-in contact is seen: register for pushes and clear the badge
        if (!isUserLoggedIn.booleanValue()) {
            client.getUserPreference().setUserLoggedIn(Boolean.TRUE);
            if (client.view != null) {
                client.view.sendPushToken();
                client.view.clearBadge();
            }
        }
    }

    public final SessionPreferences getUserPreference() {
        SessionPreferences preferences = this.userPreference;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPreference");
        throw null;
    }

    /**
     * Reapplied on every navigation; the geolocation database goes under the activity's files
     * directory, or is set to null when the view or activity is unavailable.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configureWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        WebSettings settings = webView.getSettings();
        WebGatewayView webGatewayView = this.view;
        String databasePath = null;
        if (webGatewayView != null) {
            Activity viewActivity = webGatewayView.getActivity();
            if (viewActivity != null) {
                File filesDir = viewActivity.getFilesDir();
                if (filesDir != null) {
                    databasePath = filesDir.getPath();
                }
            }
        }
        settings.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        WebGatewayView webGatewayView = this.view;
        if (webGatewayView != null) {
            webGatewayView.hideProgress();
        }
        // Give the page time to set up its scripts before reading the current contact
        new Handler().postDelayed(() -> postUserCheck(view, this), 4000L);
        // The contact check is scheduled through a Handler on this thread, and then the storage
        // and camera permissions are requested after every finished page while any of them is
        // missing.
        WebGatewayActivity.Companion.requestPermissions(this.activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebGatewayView webGatewayView = this.view;
        if (webGatewayView != null) {
            webGatewayView.showProgress();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String urlString = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(urlString, "request.url.toString()");
        // Any request whose URL contains discourse_player sets the activity's iframe flag, which
        // only a successful iframe share resets; the request itself passes on unchanged.
        if (StringsKt.contains(urlString, "discourse_player", false)) {
            this.activity.setSharingFromIframe(true);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri uri = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        return handleUrlLoading(view, uri);
    }

    /**
     * Both overrides turn their input into a Uri and call handleUrlLoading, so the older and newer
     * WebView callbacks behave alike.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        return handleUrlLoading(view, uri);
    }
}
