/*
 * Starts the web gateway screen for a URL, passing the URL in the "URL_EXTRA" intent extra and
 * launching it from the caller's context.
 */
package com.valvolia.maven.navigation;

import android.content.Context;
import android.content.Intent;

import com.valvolia.maven.screens.web.WebGatewayActivity;

public final class Navigator {

    public final void openWebUrl(Context context, String url) {
        Intent webGatewayIntent = new Intent(context, WebGatewayActivity.class);
        webGatewayIntent.putExtra("URL_EXTRA", url);
        context.startActivity(webGatewayIntent);
    }

}
