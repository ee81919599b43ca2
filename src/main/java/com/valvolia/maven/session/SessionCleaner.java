package com.valvolia.maven.session;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

/**
 * Ends the web session on sign-out: the WebView's cookies and the pages' web storage are removed.
 */
public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clear(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }
}
