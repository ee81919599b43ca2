/*
 * Binds the activity's web view and progress view from a layout root and clears both on unbind.
 * Each lookup throws if its id is missing, and after unbind the activity's getters throw because
 * both fields are null.
 */
package com.valvolia.maven.screens.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvolia.maven.MavenAdvancedWebView;
import com.valvolia.whitelabel.uopeople.R;

public final class WebGatewayActivity_ViewBinding implements Unbinder {
    private WebGatewayActivity target;

    public WebGatewayActivity_ViewBinding(WebGatewayActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MavenAdvancedWebView.class);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind() {
        target.webView = null;
        target.progress = null;
        target = null;
    }
}
