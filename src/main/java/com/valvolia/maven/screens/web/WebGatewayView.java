/*
 * Lists what the presenter and web client call on the screen: hub loading, push and badge
 * triggers, progress, sharing and the host Activity.
 */
package com.valvolia.maven.screens.web;

import android.app.Activity;
import android.net.Uri;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface WebGatewayView extends MvpView {
    void loadHub();

    void sendPushToken();

    void clearBadge();

    void showProgress();

    void hideProgress();

    void shareToFacebook(String text, Uri url);

    Activity getActivity();
}
