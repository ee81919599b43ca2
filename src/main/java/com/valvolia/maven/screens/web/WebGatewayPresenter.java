/*
 * Calls the hub's mobile API for the gateway screen and interprets share links. Every API call
 * first POSTs the web view's cookies to the hub's /token endpoint; only a 200 reply with an
 * application/jwt content type yields a JWT. That JWT is then sent as X_JWT_TOKEN on a PUT to
 * push_tokens or clear_badge. Push registration starts with an asynchronous Firebase token, which
 * PushTokenHandler pairs with the cookies of the web view's current URL. The PUT replies are not
 * read, and a failed JWT step is only logged.
 */
package com.valvolia.maven.screens.web;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.valvolia.maven.base.BaseViewModel;
import com.valvolia.maven.screens.web.share.ShareInfo;
import com.valvolia.whitelabel.uopeople.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class WebGatewayPresenter extends BaseViewModel<WebGatewayView> {


    public WebGatewayPresenter(
            Application application) {
        super(application);

    }

    /**
     * Builds the body with the token and device_os android and PUTs it once a JWT arrives; if the
     * JWT step fails, nothing is sent.
     */
    private final void updatePushToken(final String token, final String cookies) {
        requestJwt(new TokenCallback() {
            @Override
            public void onToken(String jwt) {
                final String url = getContextOf(WebGatewayPresenter.this).getString(R.string.current_hub_url) +
                        "/mobile_app_api/users/push_tokens";
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("device_os", "android");
                Ion.with(getContextOf(WebGatewayPresenter.this))
                        .load("PUT", url)
                        .setHeader("X_JWT_TOKEN", jwt)
                        .setHeader("X-INFL-PLATFORM", getContextOf(WebGatewayPresenter.this).getString(R.string.hub_id))
                        .setJsonObjectBody(jsonObject).asString();
            }
        }, cookies);


    }

    // Exchanges the web session cookies for a JWT used by the mobile API
    private final void requestJwt(final TokenCallback callback, final String cookies) {
        // The hub id header goes on the token request as well as on the API calls that follow it.
        final String url = getContext().getString(R.string.current_hub_url) + "/token";
        Ion.with(getContext())
                .load("POST", url)
                .setHeader("Cookie", cookies)
                .setHeader("X-INFL-PLATFORM", getContext().getString(R.string.hub_id))
                .asString().withResponse().setCallback((e, response) -> onJwtResponse(callback, e, response));
    }

    private static final void invokeCallback(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }


    /**
     * A 200 reply with Content-Type 'application/jwt; charset=utf-8' passes the prefix test and
     * its body goes to the callback. A 200 with application/json, any other status or a transport
     * error is only logged, and the callback never runs.
     */
    private static final void onJwtResponse(
            TokenCallback callback, Exception e, Response<String> response) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (e != null) {
            Log.e("WebGatewayPresenter", "failed to get JWT", e);
            return;
        }
        int statusCode = response.getHeaders().code();
        if (statusCode != 200) {
            Log.e("WebGatewayPresenter", "non-200 response: " + statusCode);
        } else {
            String contentType = response.getHeaders().getHeaders().get("Content-Type");
            if (contentType != null && StringsKt.startsWith(contentType, "application/jwt", false)) {
                callback.onToken(response.getResult());
                return;
            }
            Log.e("WebGatewayPresenter", "unexpected jwt content type: " + contentType);
        }
    }

    public final void clearBadge(final WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Without cookies for the page currently shown, no JWT is requested and the badge is left
        // as it is.
        String cookies = CookieManager.getInstance().getCookie(webView.getUrl());
        if (cookies != null) {
            requestJwt(new TokenCallback() {
                @Override
                public void onToken(String jwt) {
                    String url = getContextOf(WebGatewayPresenter.this).getString(R.string.current_hub_url) +
                            "/mobile_app_api/users/clear_badge";
                    Ion.with(getContextOf(WebGatewayPresenter.this))
                            .load("PUT", url)
                            .setHeader("X_JWT_TOKEN", jwt)
                            .setHeader("X-INFL-PLATFORM", getContextOf(WebGatewayPresenter.this).getString(R.string.hub_id))
                            .asString();
                }
            }, cookies);
        }
    }

    /**
     * A null uri yields a ShareInfo whose link and message are both null.
     */
    public final ShareInfo parseShareLink(Uri uri) {
        String link = null;
        String message = (uri == null) ? null : uri.getQueryParameter("message");
        if (uri != null) {
            link = uri.getQueryParameter("link");
        }

        ShareInfo info = new ShareInfo(null, null, 3, null);
        info.setLink(link);
        info.setMessage(message);
        return info;
    }

    public final boolean isFacebookLink(String str) {
        Pattern compile = Pattern.compile("influnet://facebook.*");
        if (str == null) {
            str = "";
        }
        return compile.matcher(str).find();
    }

    public final void registerPushToken(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // The token arrives asynchronously, and only the success path has a listener.
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        Function1 callback = new PushTokenHandler(webView, this);
        task.addOnSuccessListener(token -> invokeCallback(callback, token));
    }

    /**
     * Forwards to the screen only while it is attached; the screen then decides whether the text
     * is a share link.
     */
    public final void notifyShare(String text, Uri linkUrl) {
        if (isViewAttached()) {
            WebGatewayView view = getView();
            Intrinsics.checkNotNull(view);
            view.shareToFacebook(text, linkUrl);
        }
    }

    /**
     * These static accessors let the anonymous callbacks and PushTokenHandler reach the
     * presenter's context and its private updatePushToken.
     */
    public static final Context getContextOf(WebGatewayPresenter presenter) {
        return presenter.getContext();
    }

    public static final void updatePushTokenOf(WebGatewayPresenter presenter, String token, String cookies) {
        presenter.updatePushToken(token, cookies);
    }


    private interface TokenCallback {
        void onToken(String jwt);
    }

    /**
     * Function wrapper handed to the Firebase success listener; it keeps the web view so that
     * cookies are read when the token arrives rather than when registration began.
     */
    static final class PushTokenHandler extends Lambda<Unit> implements Function1<String, Unit> {
        final WebView webView;
        final WebGatewayPresenter presenter;

        PushTokenHandler(WebView webView, WebGatewayPresenter presenter) {
            super(1);
            this.webView = webView;
            this.presenter = presenter;
        }

        @Override
        public Unit invoke(String token) {
            handleToken(token);
            return Unit.INSTANCE;
        }

        public final void handleToken(String token) {
            String cookies = CookieManager.getInstance().getCookie(this.webView.getUrl());
            // An empty token or missing cookies means no request is sent.
            if (!TextUtils.isEmpty(token)) {
                if (cookies != null) {
                    updatePushTokenOf(presenter, token, cookies);
                }
            }
        }
    }
}
