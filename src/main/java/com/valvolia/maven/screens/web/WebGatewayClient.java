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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;

public final class WebGatewayClient extends WebViewClient {

    private final WebGatewayView view;
    private final WebGatewayActivity activity;
    private final WebGatewayPresenter presenter;

    public SessionPreferences userPreference;

    public WebGatewayClient(WebGatewayActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MavenApplication.Companion.getAppComponent().injectWebFragment(this);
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
                if (StringsKt.contains(lowerCase, "sign_out", false)) {
                    getUserPreference().saveCookies(new String[0]);
                    SessionCleaner.clear(view.getContext());
                    WebGatewayView webGatewayView2 = this.view;
                    Intrinsics.checkNotNull(webGatewayView2);
                    webGatewayView2.loadHub();
                }

                if (isHttpScheme(scheme)) {
                    String urlString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(urlString, "uri.toString()");
                    if (StringsKt.contains(urlString, "linkedin", false)) {
                        view.loadUrl(url);
                        return true;
                    }
                }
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
                if (!StringsKt.contains(url, "influnet", false) || StringsKt.contains(url, "deeplink_redirect", false)) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    private static final void postUserCheck(WebView view, WebGatewayClient this$0) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        view.post(() -> evaluateCurrentContact(view, this$0));
    }

    private static final void evaluateCurrentContact(WebView $view, WebGatewayClient this$0) {
        Intrinsics.checkNotNullParameter($view, "$view");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $view.evaluateJavascript("window._infl.currentContact.id", value -> onCurrentContactResult(this$0, value));
    }

    private static final void onCurrentContactResult(WebGatewayClient this$0, String value) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(value, "value");
        boolean isNull = StringsKt.equals(value, "null", true);
        String str = "WebGateWayClient";
        if (isNull) {
            Log.e(str, "onPageFinished: current user is null");
            this$0.getUserPreference().setUserLoggedIn(Boolean.FALSE);
            return;
        }
        Log.e(str, "onPageFinished: " + value);
        Boolean isUserLoggedIn = this$0.getUserPreference().isUserLoggedIn();
        Intrinsics.checkNotNull(isUserLoggedIn);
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
        Intrinsics.throwUninitializedPropertyAccessException("userPreference");
        throw null;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configureWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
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
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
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
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String urlString = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(urlString, "request.url.toString()");
        if (StringsKt.contains(urlString, "discourse_player", false)) {
            this.activity.setSharingFromIframe(true);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri uri = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        return handleUrlLoading(view, uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        return handleUrlLoading(view, uri);
    }
}
