package com.valvolia.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvolia.maven.screens.web.WebGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The link and message are encoded so the query parses back intact. The expected text puts the
     * message above the link.
     */
    private static final String SHARE = "influnet://facebook?link=" + Uri.encode("http://localhost:8931/challenges/3")
            + "&message=" + Uri.encode("Join my challenge");
    private static final String PAGE_DONE = "javascript:socialShareView.shareToNetwork('facebook', $( \".facebook\")[0])";
    private static final String IFRAME_DONE = "javascript:socialShareView.shareToNetwork('facebook', "
            + "document.querySelector('[id^=\"challenge-iframe_\"]').contentWindow.document.documentElement"
            + ".getElementsByClassName('facebook')[0])";

    /** The page follows a link; gives the share sheet that it started, if any. */
    private static Intent follow(WebGatewayActivity activity, String link) {
        // Every link this helper follows must be taken over from the WebView. The share sheet,
        // when there is one, is the next activity started for a result.
        assertTrue(Gateway.client(activity).shouldOverrideUrlLoading(activity.getWebView(), link));
        var started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    private static String shareAndFinish(WebGatewayActivity activity, int resultCode) {
        // Feeds the sheet's result back to the activity and returns the WebView's last loaded URL.
        // That URL is either the done script or the unchanged previous URL.
        shadowOf(activity).receiveResult(follow(activity, SHARE), resultCode, null);
        return shadowOf(activity.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void shareLinkStartsTheShareSheetWithTheLinkAndTheMessage() {
        Intent sheet = follow(Gateway.open(Gateway.hubUrl()), SHARE);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join my challenge\nhttp://localhost:8931/challenges/3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void doneShareTellsThePageOrTheChallengeIframeAndACancelTellsNothing() {
        WebGatewayActivity activity = Gateway.open(Gateway.hubUrl());
        assertEquals(PAGE_DONE, shareAndFinish(activity, Activity.RESULT_OK));

        // Requesting the discourse_player embed makes the next done script reach into the
        // challenge iframe.
        Gateway.client(activity).shouldInterceptRequest(activity.getWebView(),
                Gateway.request("http://localhost:8931/discourse_player/embed?id=3"));
        assertEquals(IFRAME_DONE, shareAndFinish(activity, Activity.RESULT_OK));
        // This lasts for one share only: the following one targets the page again.
        assertEquals(PAGE_DONE, shareAndFinish(activity, Activity.RESULT_OK));

        // A fresh load sets the last URL, so a cancelled share, which loads nothing, leaves the
        // hub URL in place.
        activity.getWebView().loadUrl(Gateway.hubUrl());
        assertEquals(Gateway.hubUrl(), shareAndFinish(activity, Activity.RESULT_CANCELED));
    }

    @Test
    public void linkThatIsNoFacebookShareStartsNoShare() {
        // Another network's link is still taken over, but it starts no share sheet.
        assertNull(follow(Gateway.open(Gateway.hubUrl()), "influnet://twitter?link=x&message=y"));
    }
}
