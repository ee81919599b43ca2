package com.valvolia.maven.screens.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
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

import h.b0.d.k;

import java.io.File;
import java.util.Locale;

public final class WebGatewayClient extends WebViewClient {

    private final WebGatewayView view;
    private final WebGatewayActivity activity;
    private final WebGatewayPresenter presenter;

    public SessionPreferences userPreference;

    public WebGatewayClient(WebGatewayActivity activity) {
        k.f(activity, "activity");
        MavenApplication.Companion.getAppComponent().injectWebFragment(this);
        this.presenter = activity.q();
        this.activity = activity;
        this.view = presenter.c();
    }

    private boolean isHttpScheme(String scheme) {
        return (k.a(scheme, "http") || k.a(scheme, "https"));
    }

    private boolean handleUrlLoading(WebView view, Uri uri) {
        if (presenter != null) {
            presenter.notifyShare(uri.toString(), uri);
        }
        configureWebView(view);
        String scheme = uri.getScheme();
        String url = uri.toString();
        k.e(url, "uri.toString()");
        String host = uri.getHost();
        if (host == null || !k.a(host.toLowerCase(Locale.getDefault()), "www.facebook.com")) {
            String host2 = uri.getHost();
            if (host2 == null || !k.a(
                    host2.toLowerCase(Locale.getDefault()),
                    "www.facebook.com"
            )
            ) {
                String lowerCase = url.toLowerCase(Locale.getDefault());
                k.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (h.g0.g_2.t(lowerCase, "sign_out", false, 2, null)) {
                    getUserPreference().saveCookies(new String[0]);
                    SessionCleaner.clear(view.getContext());
                    WebGatewayView webGatewayView2 = this.view;
                    k.c(webGatewayView2);
                    webGatewayView2.loadHub();
                }

                if (isHttpScheme(scheme)) {
                    String urlString = uri.toString();
                    k.e(urlString, "uri.toString()");
                    if (h.g0.g_2.t(urlString, "linkedin", false, 2, null)) {
                        view.loadUrl(url);
                        return true;
                    }
                }
                if (isHttpScheme(scheme)) {
                    String host3 = uri.getHost();
                    k.c(host3);
                    if (!k.a(
                            host3.toLowerCase(Locale.getDefault()),
                            activity.getString(R.string.current_company_url)
                    )
                    ) {
                        return false;
                    }
                }
                if (!h.g0.g_2.t(
                        url,
                        "influnet",
                        false,
                        2,
                        null
                ) || h.g0.g_2.t(url, "deeplink_redirect", false, 2, null)
                ) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    private static final void postUserCheck(WebView view, WebGatewayClient this$0) {
        k.f(view, "$view");
        k.f(this$0, "this$0");
        view.post(() -> evaluateCurrentContact(view, this$0));
    }

    private static final void evaluateCurrentContact(WebView $view, WebGatewayClient this$0) {
        k.f($view, "$view");
        k.f(this$0, "this$0");
        $view.evaluateJavascript("window._infl.currentContact.id", value -> onCurrentContactResult(this$0, value));
    }

    private static final void onCurrentContactResult(WebGatewayClient this$0, String value) {
        k.f(this$0, "this$0");
        k.f(value, "value");
        boolean isNull = h.g0.g_2.i(value, "null", true);
        String str = "WebGateWayClient";
        if (isNull) {
            Log.e(str, "onPageFinished: current user is null");
            this$0.getUserPreference().setUserLoggedIn(Boolean.FALSE);
            return;
        }
        Log.e(str, "onPageFinished: " + value);
        Boolean isUserLoggedIn = this$0.getUserPreference().isUserLoggedIn();
        k.c(isUserLoggedIn);
        // First time a signed-in contact is seen: register for pushes and clear the badge
        if (!isUserLoggedIn.booleanValue()) {
            this$0.getUserPreference().setUserLoggedIn(Boolean.TRUE);
            WebGatewayView webGatewayView = this$0.view;
            if (webGatewayView != null) {
                webGatewayView.sendPushToken();
            }
            WebGatewayView webGatewayView2 = this$0.view;
            if (webGatewayView2 != null) {
                webGatewayView2.clearBadge();
            }
        }
    }

    public final SessionPreferences getUserPreference() {
        SessionPreferences sharedPreferences = this.userPreference;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        k.s("userPreference");
        throw null;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configureWebView(WebView webView) {
        k.f(webView, "webView");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        WebSettings settings = webView.getSettings();
        WebGatewayView webGatewayView = this.view;
        String str = null;
        if (webGatewayView != null) {
            Activity activity2 = webGatewayView.getActivity();
            if (activity2 != null) {
                File filesDir = activity2.getFilesDir();
                if (filesDir != null) {
                    str = filesDir.getPath();
                }
            }
        }
        settings.setGeolocationDatabasePath(str);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        k.f(view, "view");
        k.f(url, "url");
        WebGatewayView webGatewayView = this.view;
        if (webGatewayView != null) {
            webGatewayView.hideProgress();
        }
        WebGatewayClient client = this;
        // Give the page time to set up its scripts before reading the current contact
        new Handler().postDelayed(() -> postUserCheck(view, client), 4000L);
        WebGatewayActivity.Companion.requestPermissions(this.activity);
    }

    @Override
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        WebGatewayView webGatewayView = this.view;
        if (webGatewayView != null) {
            webGatewayView.showProgress();
        }
    }

    @Override
    @TargetApi(24)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        k.f(view, "view");
        k.f(request, "request");
        String urlString = request.getUrl().toString();
        k.e(urlString, "request.url.toString()");
        if (h.g0.g_2.h(urlString, "discourse_player", false, 2, null)) {
            this.activity.setSharingFromIframe(true);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        k.f(view, "view");
        k.f(request, "request");
        Uri uri = request.getUrl();
        k.e(uri, "uri");
        return handleUrlLoading(view, uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        k.f(view, "view");
        k.f(url, "url");
        Uri uri = Uri.parse(url);
        k.e(uri, "uri");
        return handleUrlLoading(view, uri);
    }
}
