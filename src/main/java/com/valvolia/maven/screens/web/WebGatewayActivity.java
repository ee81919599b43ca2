/*
 * Hosts the web gateway, a single full-screen WebView that loads a URL from the launching intent
 * and hands navigation, page events and sharing to a WebGatewayClient and a presenter. The client
 * calls back into this screen through the WebGatewayView methods to toggle the progress view,
 * reload the hub, register the push token and clear the badge. The presenter calls shareToFacebook
 * when a navigated URL is a share link. Facebook dialog results come back through onActivityResult
 * into one shared CallbackManager. A flag that the client sets decides which share button on the
 * page is told about a finished share.
 */
package com.valvolia.maven.screens.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.valvolia.maven.MavenAdvancedWebView;
import com.valvolia.maven.MavenApplication;
import com.valvolia.maven.base.BaseActivity;
import com.valvolia.maven.preferences.SessionPreferences;
import com.valvolia.maven.screens.web.share.ShareInfo;
import com.valvolia.whitelabel.uopeople.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebGatewayActivity
        extends BaseActivity<WebGatewayView, WebGatewayPresenter>
        implements WebGatewayView {

    /**
     * Companion.requestPermissions requests all three together whenever any one of them is
     * missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Every share dialog this screen opens registers on this manager, and onActivityResult feeds
     * it so that the registered callbacks fire.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    public static final Companion Companion = new Companion(null);

    private final Activity activity = this;
    public SessionPreferences userPreference;

    @BindView(R.id.webView)
    public MavenAdvancedWebView webView;
    @BindView(R.id.progress)
    public View progress;

    // Set when a share was started from inside the challenge iframe
    private boolean sharingFromIframe;

    /**
     * Reloads the hub's base URL from resources; the client calls this after a sign_out link has
     * wiped the session.
     */
    @Override
    public void loadHub() {
        getWebView().loadUrl(getString(R.string.current_hub_url));
    }

    /**
     * Does nothing without a presenter; otherwise the presenter fetches the push token and sends
     * it along with the web view's cookies.
     */
    @Override
    public void sendPushToken() {
        if (presenter != null) {
            Log.e(WebGatewayActivity.class
                    .toString(), "sendPushToken: method is called"
            );
            presenter.registerPushToken(getWebView());
        }
    }

    @Override
    public void clearBadge() {
        if (presenter != null) {
            Log.e(WebGatewayActivity.class
                    .toString(), "cleariOSBadge: method is called"
            );
            presenter.clearBadge(getWebView());
        }

    }

    @Override
    protected void injectDependencies() {
        MavenApplication.Companion.getAppComponent().injectWebGatewayActivity(this);
    }

    @Override
    public void showProgress() {
        getProgress().setVisibility(View.VISIBLE);
    }

    @Override
    public WebGatewayPresenter createPresenter() {
        return MavenApplication.Companion.getAppComponent().createWebViewModel();
    }

    @Override
    public void hideProgress() {
        getProgress().setVisibility(View.GONE);
    }

    /**
     * Throws the uninitialized-property exception instead of returning null when the view has not
     * been bound yet or has been unbound.
     */
    public final View getProgress() {
        View view = progress;
        if (view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
    }

    /**
     * Uses the same guard as getProgress; every WebView call in this class goes through it, so
     * using it before ButterKnife.bind in onCreate throws.
     */
    public final MavenAdvancedWebView getWebView() {
        MavenAdvancedWebView mavenAdvancedWebView = webView;
        if (mavenAdvancedWebView != null) {
            return mavenAdvancedWebView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    /**
     * Results go to the Facebook callback manager first, which drives the share callbacks
     * registered in shareToFacebook, and then to the web view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        getWebView().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back through the web view's history first; only when there is none does it hide the
     * action bar and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remote WebView debugging is switched on only for debuggable builds on KitKat or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        setContentView(R.layout.webview_gateway_activity_layout);
        ButterKnife.bind(this);
        // The progress view stays visible until the client's onPageFinished hides it.
        getProgress().setVisibility(View.VISIBLE);
        String url;
        // The URL_EXTRA string extra wins, and otherwise the intent's data URI is used; with
        // neither, nothing is loaded here.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            if (extras.getString("URL_EXTRA") != null) {
                url = extras.getString("URL_EXTRA");
            } else {
                url = getIntent().getDataString();
            }
        } else {
            url = getIntent().getDataString();
        }

        // The tag is appended and then every literal Android is removed, so 'Mozilla/5.0 (Linux;
        // Android 10)' becomes 'Mozilla/5.0 (Linux;  10) Mobile white-label'.
        String userAgent = getWebView().getSettings()
                .getUserAgentString() + " Mobile white-label";
        getWebView().getSettings().setUserAgentString(StringsKt.replace(userAgent, "Android", "", false));
        // The client's constructor calls getView on this activity's presenter, so the presenter
        // must exist by now; configureWebView applies storage, zoom and geolocation settings
        // before the first load.
        WebGatewayClient webGatewayClient = new WebGatewayClient(this);
        webGatewayClient.configureWebView(getWebView());
        getWebView().setWebViewClient(webGatewayClient);
        // Sends the hub id under the same platform header name that the presenter uses on its API
        // calls.
        getWebView().addHttpHeader("X-INFL-PLATFORM", getString(R.string.hub_id));
        if (url != null) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen asks the hub to clear the badge, provided a presenter exists.
        if (presenter != null) {
            presenter.clearBadge(getWebView());
        }
    }

    public final void setSharingFromIframe(boolean sharingFromIframe) {
        this.sharingFromIframe = sharingFromIframe;
    }

    @Override
    public void shareToFacebook(String message, Uri uri) {
        if (presenter != null) {
            if (presenter.isFacebookLink(message)) {
                ShareInfo shareInfo = presenter.parseShareLink(uri);

                ShareDialog shareDialog = new ShareDialog(this);
                FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

                    // Cancel and error do nothing, so the page is not told and the iframe flag
                    // keeps its value.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException fbException) {
                        Intrinsics.checkNotNullParameter(fbException, "error");
                    }

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Tell the page which share button finished, inside the iframe or on the page itself
                        if (isSharingFromIframe(WebGatewayActivity.this)) {
                            // Targets the facebook element inside the first iframe whose id starts
                            // with challenge-iframe_, then resets the flag so that the next share
                            // goes to the page's own button.
                            getWebView()
                                    .loadUrl("javascript:socialShareView.shareToNetwork('facebook', document.querySelector('[id^=\"challenge-iframe_\"]').contentWindow.document.documentElement.getElementsByClassName('facebook')[0])"
                                    );
                            setSharingFromIframe(false);
                        } else {
                            // The page-level case uses the first element with class facebook,
                            // found through jQuery.
                            getWebView().loadUrl("javascript:socialShareView.shareToNetwork('facebook', $( \".facebook\")[0])");
                        }
                    }
                };
                // Registering on the shared manager is what lets onActivityResult deliver this
                // dialog's outcome.
                shareDialog.registerCallback(callbackManager, shareCallback);

                ShareLinkContent.Builder shareLinkContent = new ShareLinkContent.Builder();
                shareLinkContent.setContentUrl(Uri.parse(shareInfo.getLink()));
                shareLinkContent.setQuote(shareInfo.getMessage());
                shareDialog.show(shareLinkContent.build());
            }
        }

    }

    public final void setProgress(View progress) {
        Intrinsics.checkNotNullParameter(progress, "<set-?>");
        this.progress = progress;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    public static final boolean isSharingFromIframe(WebGatewayActivity activity) {
        return activity.sharingFromIframe;
    }

    public static final String[] getPermissions() {
        return PERMISSIONS;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks all three permissions and, if any is not granted, requests the whole set with
         * request code 1; the client calls this after every finished page.
         */
        public final void requestPermissions(Activity activity) {
            Intrinsics.checkNotNull(activity);
            int writePermissions = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
            int readPermissions = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.READ_EXTERNAL_STORAGE
            );
            int cameraPermissions = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
            );
            if (!(writePermissions == PackageManager.PERMISSION_GRANTED && readPermissions == PackageManager.PERMISSION_GRANTED
                    && cameraPermissions == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(activity, WebGatewayActivity.getPermissions(), 1);
            }
        }

    }
}
