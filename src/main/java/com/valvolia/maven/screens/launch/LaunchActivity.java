/*
 * Splash screen that waits two seconds, opens one web page in the web gateway screen, and then
 * finishes. onCreate picks the target: a challenge page built from notification parameters, a
 * deep-link URI, or otherwise the hub URL. All delayed opens go through one Handler, so
 * onNewIntent can cancel them when an incoming intent carries a "path" extra and open that path at
 * once instead.
 */
package com.valvolia.maven.screens.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.MavenApplication;
import com.valvolia.maven.base.BaseActivity;
import com.valvolia.maven.preferences.SessionPreferences;
import com.valvolia.maven.di.component.AppComponent;
import com.valvolia.whitelabel.uopeople.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class LaunchActivity extends BaseActivity<MvpView, LaunchViewModel> implements MvpView {
    /**
     * Set by the component through LaunchActivityInjector during injectDependencies.
     */
    public SessionPreferences sessionPreferences;
    /**
     * Runs the delayed navigation on the thread that created the activity. onNewIntent clears its
     * queue to cancel a pending splash target.
     */
    private final Handler handler = new Handler();
    /**
     * Opens the hub URL and serves every fallback branch in onCreate. It is assigned in the
     * constructor, where this refers to the activity.
     */
    private final Runnable hubRunnable;

    @Override
    protected void injectDependencies() {
        MavenApplication.Companion.getAppComponent().injectLaunchActivity(this);
    }

    @Override
    public LaunchViewModel createPresenter() {
        AppComponent component = MavenApplication.Companion.getAppComponent();
        return component.createLaunchViewModel();
    }

    /**
     * Opening the page and then finishing keeps the splash screen off the back stack; the other
     * open helpers do the same.
     */
    private static final void openChallengeUrl(LaunchActivity activity, String url) {
        activity.getNavigator().openWebUrl(activity, url);
        activity.finish();

    }

    private static final void openDeepLink(LaunchActivity activity, Uri data) {
        activity.getNavigator().openWebUrl(activity, data.toString());
        activity.finish();
    }

    private static final void openHub(LaunchActivity activity) {
        activity.getNavigator().openWebUrl(activity, activity.getString(R.string.current_hub_url));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        Intent intent = this.getIntent();
        final Uri data = intent.getData();
        final String params;
        // Each target page is opened after a two second splash delay
        if ((params = intent.getStringExtra("notification_params")) != null) {
            try {
                JSONObject paramsJSON = new JSONObject(params);
                // Case-sensitive substring match, so a type such as "new_challenge" also takes the
                // challenge branch. Any other type goes to the hub.
                if (StringsKt.contains(paramsJSON.getString("notification_type"), "challenge", false)) {
                    String format = "%s/challenges?challenge=%s&deeplink_redirect=true";
                    // With hub URL H and challenge_id 42, the result is
                    // H/challenges?challenge=42&deeplink_redirect=true.
                    final String challengeUrl = String.format(format, this.getString(R.string.current_hub_url), paramsJSON.getString("challenge_id"));
                    this.handler.postDelayed(() -> {
                        openChallengeUrl(this, challengeUrl);
                    }, 2000L);
                } else {
                    this.handler.postDelayed(this.hubRunnable, 2000L);
                }
            } catch (JSONException e) {
                if (e.getMessage() != null) {
                    Log.e("LaunchActivity", e.getMessage());
                } else {
                    e.printStackTrace();
                }
                this.handler.postDelayed(this.hubRunnable, 2000L);
            }
        } else if (intent.getExtras() != null && data != null) {
            this.handler.postDelayed(() -> {
                openDeepLink(this, data);
            }, 2000L);
        } else {
            this.handler.postDelayed(this.hubRunnable, 2000L);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String path;
            if ((path = extras != null ? extras.getString("path") : null) != null) {
                // Drops any pending splash navigation, so only the pushed path is opened.
                this.handler.removeCallbacksAndMessages(null);
                this.getNavigator().openWebUrl(this, path);
                this.finish();
            }

        }
    }

    public LaunchActivity() {
        this.hubRunnable = () -> {
            openHub(this);
        };
    }
}
