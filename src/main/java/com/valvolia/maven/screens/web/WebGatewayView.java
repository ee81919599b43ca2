package com.valvolia.maven.screens.web;

import android.app.Activity;
import android.net.Uri;

import d.e.a.a.d_2;

public interface WebGatewayView extends d_2 {
    void loadHub();

    void sendPushToken();

    void clearBadge();

    void showProgress();

    void hideProgress();

    void shareToFacebook(String text, Uri url);

    Activity getActivity();
}
